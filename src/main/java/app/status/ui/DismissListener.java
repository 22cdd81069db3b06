/*
 * Dialog button handler that only dismisses its dialog; the constructor ignores the fragment
 * passed in.
 */
package app.status.ui;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
     public DismissListener(SavedFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
