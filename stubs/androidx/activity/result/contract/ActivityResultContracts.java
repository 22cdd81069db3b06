// Stand-in for androidx.activity.result.contract.ActivityResultContracts (StartIntentSenderForResult).
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public final class ActivityResultContracts {
    public static final class StartIntentSenderForResult extends ActivityResultContract<IntentSenderRequest, ActivityResult> {
        @Override
        public void start(Activity activity, int requestCode, IntentSenderRequest request)
                throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(request.intentSender, requestCode, null,
                    request.flagsMask, request.flagsValues, 0);
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent data) {
            // Drops the data Intent; the library's result keeps it, readable through getData().
            return new ActivityResult(resultCode);
        }
    }
}
