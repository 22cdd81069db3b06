// Stand-in for Room's EntityDeletionOrUpdateAdapter (obfuscated b.u.i_2); the DAO binds and runs the statement itself.
package b.u;

public abstract class i_2<T> extends s {
    public i_2(o database) {
        super(database);
    }
}
