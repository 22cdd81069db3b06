package status.saver.whatsapp.whatsticker.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import sticker.pack.db.StickerPackDao;
import sticker.pack.db.StickerPackDaoImpl;

/**
 * The app's one sticker database. Its queries are allowed on the main thread, where the screens
 * run them.
 */
public class RoomDB extends RoomDatabase {
    public static RoomDB instance;

    public RoomDB(Context context) {
        super(context, "sticker_pack_db", 1, true);
    }

    public static synchronized RoomDB getInstance(Context context) {
        if (instance == null) {
            instance = new RoomDB(context.getApplicationContext());
        }
        return instance;
    }

    public StickerPackDao stickerPackDao() {
        return new StickerPackDaoImpl(this);
    }

    /** The columns StickerPackDaoImpl binds and reads; ID is given out by SQLite. */
    @Override
    protected void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `StickerPackContainer` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`androidPlayStoreLink` TEXT, `avoidCache` INTEGER NOT NULL, `identifier` TEXT, `imageDataVersion` TEXT, "
                + "`iosAppStoreLink` TEXT, `isWhitelisted` INTEGER NOT NULL, `licenseAgreementWebsite` TEXT, `name` TEXT, "
                + "`packPrivacy` TEXT, `privacyPolicyWebsite` TEXT, `publisher` TEXT, `publisherEmail` TEXT, "
                + "`publisherWebsite` TEXT, `stickers` TEXT, `totalSize` INTEGER NOT NULL, `trayImageFile` TEXT)");
    }
}
