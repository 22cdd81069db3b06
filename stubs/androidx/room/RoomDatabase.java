// Stand-in for Room's RoomDatabase (androidx.room.RoomDatabase) over the framework's SQLite.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A subclass passes its file name and version and creates its tables in onCreate. With
 * allowMainThreadQueries false, assertNotMainThread() refuses to run on the main thread.
 */
public abstract class RoomDatabase {
    private final SQLiteOpenHelper helper;
    private final boolean allowMainThreadQueries;

    protected RoomDatabase(Context context, String name, int version, boolean allowMainThreadQueries) {
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                RoomDatabase.this.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Creates the tables of a new database file. */
    protected abstract void onCreate(SQLiteDatabase db);

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(getDatabase().compileStatement(sql));
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return getDatabase().rawQuery(query.getSql(), null, signal);
    }
}
