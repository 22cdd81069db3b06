// Stand-in for Room's RoomSQLiteQuery (obfuscated b.u.q): a query text; the project's queries take no arguments.
package b.u;

public class q {
    public final String sql;

    private q(String sql) {
        this.sql = sql;
    }

    /** acquire */
    public static q d(String sql, int argCount) {
        return new q(sql);
    }

    /** release */
    public void i() {
    }
}
