// Stand-in for Room's CursorUtil (androidx.room.util.CursorUtil): column lookup by name.
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor c, String name) {
        return c.getColumnIndexOrThrow(name);
    }
}
