/*
 * Turns the JSON text stored in the pack's stickers column back into a list of strings. It uses
 * the shared gson that StickerPackDaoImpl also uses for writing, and a null column becomes an
 * empty immutable list.
 */
package sticker.pack.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class StickerListConverter {

    public static Gson gson = new Gson();

    public static List<String> toStringList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<String>>() {}.getType();
        return gson.fromJson(data, listType);
    }

}
