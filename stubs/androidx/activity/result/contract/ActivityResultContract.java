// Stand-in for androidx.activity.result.contract.ActivityResultContract: how to start a request and read its result.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract void start(Activity activity, int requestCode, I input) throws Exception;

    public abstract O parseResult(int resultCode, Intent data);
}
