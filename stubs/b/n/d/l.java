// Stand-in for androidx.fragment.app.DialogFragment: shows the dialog from M0 while the fragment is started.
package b.n.d;

import androidx.fragment.app.Fragment;

import android.app.Dialog;
import android.os.Bundle;

public class l extends Fragment {
    public Dialog dialog;
    public boolean dismissed;

    /** onCreateDialog */
    public Dialog M0(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    /** show(manager, tag): adds this fragment; the dialog appears when it starts. */
    public void N0(c0 manager, String tag) {
        dismissed = false;
        l0 transaction = new a_2(manager);
        transaction.f(0, this, tag, 1);
        transaction.c();
    }

    /** dismissInternal: closes the dialog and removes the fragment, once. */
    public void L0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = M0(null);
            dialog.setOnDismissListener(d -> L0(true, true));
        }
        if (!dismissed) {
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null && !dismissed) {
            dialog.hide();
        }
    }
}
