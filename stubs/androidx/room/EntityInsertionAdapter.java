// Stand-in for Room's EntityInsertionAdapter (androidx.room.EntityInsertionAdapter).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /** Writes the entity's columns into the statement. */
    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            // release here closes the statement, while Room keeps it for reuse.
            release(stmt);
        }
    }
}
