package sticker.pack.db;

import c.f.e.f0.a_2;
import c.f.e.j;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class StickerListConverter {

    public static j gson = new j();

    /**
     * Null input gives an immutable empty list, so callers must not add to it.
     */
    public static List<String> toStringList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new a_2<List<String>>() {}.b;
        return (List<String>) gson.b(data, listType);
    }

}
