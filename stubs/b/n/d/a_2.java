// Stand-in for androidx.fragment.app.BackStackRecord: the transaction the code creates on a manager.
package b.n.d;

public class a_2 extends l0 {
    public a_2(c0 manager) {
        super(manager);
    }
}
