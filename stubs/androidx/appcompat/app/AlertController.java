// Stand-in for androidx.appcompat.app.AlertController (+ AlertParams b_2), handing on to the framework AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public final AlertDialog dialog;

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** setIcon */
    public void f(int iconId) {
        dialog.setIcon(iconId);
    }

    /** Stand-in for AlertController.AlertParams. */
    public static class b_2 {
        /** mContext */
        public final Context a;
        /** mMessage */
        public CharSequence h;
        /** positive button text and listener */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** neutral button text and listener */
        public CharSequence m;
        public DialogInterface.OnClickListener n;
        /** mCancelable */
        public boolean o = true;

        public b_2(Context context) {
            a = context;
        }

        /** Puts the collected params on the dialog. */
        public void apply(AlertDialog dialog) {
            if (h != null) {
                dialog.setMessage(h);
            }
            if (i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, i, j);
            }
            if (m != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, m, n);
            }
            dialog.setCancelable(o);
        }
    }
}
