// Stand-in for androidx.appcompat.app.AlertController (+ AlertParams), handing on to the framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public final android.app.AlertDialog dialog;

    public AlertController(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setIcon(int iconId) {
        dialog.setIcon(iconId);
    }

    /** Stand-in for AlertController.AlertParams. */
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        public boolean mCancelable = true;

        public AlertParams(Context context) {
            mContext = context;
        }

        /** Puts the collected params on the dialog. */
        public void apply(android.app.AlertDialog dialog) {
            // Only the message, the positive and neutral buttons and cancelable are applied; the
            // library's params also carry a title, a negative button, items and a custom view.
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            }
            if (mNeutralButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, mNeutralButtonText, mNeutralButtonListener);
            }
            dialog.setCancelable(mCancelable);
        }
    }
}
