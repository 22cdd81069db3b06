// Stand-in for androidx.appcompat.app.AlertDialog (+ Builder), built on the framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController mAlert = new AlertController(this);

    public AlertDialog(Context context) {
        super(context);
    }

    /** Stand-in for AlertDialog.Builder: collects the params, create() makes the dialog from them. */
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext);
            P.apply(dialog);
            return dialog;
        }
    }
}
