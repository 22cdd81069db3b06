// Stand-in for androidx.fragment.app.BackStackRecord: the transaction the code creates on a manager.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }
}
