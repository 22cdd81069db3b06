// Stand-in for androidx.activity.result.ActivityResultLauncher: starts the contract's request for a result.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public class ActivityResultLauncher<I> {
    public final Activity activity;
    public final int requestCode;
    public final ActivityResultContract<I, Object> contract;
    public final ActivityResultCallback<Object> callback;

    @SuppressWarnings("unchecked")
    public <O> ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = (ActivityResultContract<I, Object>) contract;
        this.callback = (ActivityResultCallback<Object>) callback;
    }

    /** Starts the request; one that cannot be sent comes back as cancelled. */
    public void launch(I input) {
        // Any exception delivers RESULT_CANCELED synchronously with null data; the library posts
        // that result with an Intent carrying the send exception.
        try {
            contract.start(activity, requestCode, input);
        } catch (Exception e) {
            deliver(Activity.RESULT_CANCELED, null);
        }
    }

    public void deliver(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
