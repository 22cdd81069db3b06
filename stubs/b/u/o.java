// Stand-in for Room's RoomDatabase (obfuscated b.u.o) over the framework's SQLite.
package b.u;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;
import android.os.Looper;

import b.w.a.f_2;

/**
 * A subclass passes its file name and version and creates its tables in onCreate. With
 * allowMainThreadQueries false, b() refuses to run on the main thread.
 */
public abstract class o {
    private final SQLiteOpenHelper helper;
    private final boolean allowMainThreadQueries;

    protected o(Context context, String name, int version, boolean allowMainThreadQueries) {
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                o.this.onCreate(db);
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

    /** assertNotMainThread */
    public void b() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    /** beginTransaction */
    public void c() {
        getDatabase().beginTransaction();
    }

    /** endTransaction */
    public void f() {
        getDatabase().endTransaction();
    }

    /** setTransactionSuccessful */
    public void r() {
        getDatabase().setTransactionSuccessful();
    }

    public f_2 compileStatement(String sql) {
        return new f_2(getDatabase().compileStatement(sql));
    }

    public Cursor query(q query, CancellationSignal signal) {
        return getDatabase().rawQuery(query.sql, null, signal);
    }
}
