// Stand-in for androidx.appcompat.app.AlertDialog (+ Builder), built on the framework AlertDialog.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class i_2 extends AlertDialog {
    /** mAlert */
    public final AlertController c = new AlertController(this);

    public i_2(Context context) {
        super(context);
    }

    /** setButton */
    public void d(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(which, text, listener);
    }

    /** Stand-in for AlertDialog.Builder: collects the params, a() creates the dialog from them. */
    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        /** create */
        public i_2 a() {
            i_2 dialog = new i_2(a.a);
            a.apply(dialog);
            return dialog;
        }
    }
}
