/*
 * Storage operations for sticker packs: insert, read all, delete.
 */
package sticker.pack.db;

import java.util.List;

public interface StickerPackDao {
    void insert(StickerPack pack);

    List<StickerPack> getAll();

    void delete(StickerPack pack);



}
