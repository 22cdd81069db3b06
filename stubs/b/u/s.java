// Stand-in for Room's SharedSQLiteStatement (obfuscated b.u.s): the statement of an adapter's query, compiled on acquire.
package b.u;

import b.w.a.f_2;

public abstract class s {
    protected final o database;

    public s(o database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String c();

    /** acquire */
    public f_2 a() {
        database.b();
        return database.compileStatement(c());
    }

    /** release */
    public void d(f_2 stmt) {
        stmt.close();
    }
}
