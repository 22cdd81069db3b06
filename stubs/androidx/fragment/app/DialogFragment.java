// Stand-in for androidx.fragment.app.DialogFragment: shows the dialog from onCreateDialog while the fragment is started.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public Dialog dialog;
    public boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    /** Adds this fragment; the dialog appears when it starts. */
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        FragmentTransaction transaction = new BackStackRecord(manager);
        transaction.doAddOp(0, this, tag, 1);
        transaction.commit();
    }

    /** Closes the dialog and removes the fragment, once. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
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
            dialog = onCreateDialog(null);
            dialog.setOnDismissListener(d -> dismissInternal(true, true));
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
