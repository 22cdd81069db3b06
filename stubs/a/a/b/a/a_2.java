// Stand-in for Room's DBUtil.query and CursorUtil.getColumnIndexOrThrow, merged into one class (obfuscated a.a.b.a.a_2).
package a.a.b.a;

import android.database.Cursor;
import android.os.CancellationSignal;

import b.u.o;
import b.u.q;

public class a_2 {
    /** DBUtil.query */
    public static Cursor l0(o db, q query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }

    /** CursorUtil.getColumnIndexOrThrow */
    public static int E(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
