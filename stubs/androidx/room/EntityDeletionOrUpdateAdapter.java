// Stand-in for Room's EntityDeletionOrUpdateAdapter (androidx.room.EntityDeletionOrUpdateAdapter); the DAO binds and runs the statement itself.
package androidx.room;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
