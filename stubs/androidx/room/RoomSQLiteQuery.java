// Stand-in for Room's RoomSQLiteQuery (androidx.room.RoomSQLiteQuery): a query text; the project's queries take no arguments.
package androidx.room;

public class RoomSQLiteQuery {
    private final String sql;

    private RoomSQLiteQuery(String sql) {
        this.sql = sql;
    }

    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query);
    }

    public String getSql() {
        return sql;
    }

    public void release() {
    }
}
