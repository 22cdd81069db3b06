// Stand-in for Room's SharedSQLiteStatement: one compiled statement per adapter, reused while free.
package b.u;

import b.w.a.f_2;

public abstract class s {
    protected final o database;
    private f_2 statement;
    private boolean inUse;

    public s(o database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String c();

    /** acquire */
    public synchronized f_2 a() {
        database.b();
        if (inUse) {
            return database.compileStatement(c());
        }
        inUse = true;
        if (statement == null) {
            statement = database.compileStatement(c());
        }
        return statement;
    }

    /** release */
    public synchronized void d(f_2 stmt) {
        if (stmt == statement) {
            inUse = false;
        } else {
            stmt.close();
        }
    }
}
