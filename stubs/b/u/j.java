// Stand-in for Room's EntityInsertionAdapter (obfuscated b.u.j).
package b.u;

import b.w.a.f_2;

public abstract class j<T> extends s {
    public j(o database) {
        super(database);
    }

    /** bind: writes the entity's columns into the statement. */
    public abstract void e(f_2 stmt, T entity);

    /** insert */
    public final void f(T entity) {
        f_2 stmt = a();
        try {
            e(stmt, entity);
            stmt.executeInsert();
        } finally {
            d(stmt);
        }
    }
}
