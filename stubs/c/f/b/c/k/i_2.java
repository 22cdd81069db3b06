// Stand-in for the Play services Task: a finished result; listeners run on the main thread.
package c.f.b.c.k;

import android.os.Handler;
import android.os.Looper;

public class i_2<T> {

    public final boolean successful;
    public final T result;

    public i_2(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    /** isSuccessful. */
    public boolean k() {
        return successful;
    }

    /** addOnCompleteListener. */
    public i_2<T> a(final d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}
