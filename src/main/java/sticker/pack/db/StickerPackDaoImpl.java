/*
 * Stores StickerPack objects in the StickerPackContainer table through a RoomDatabase. insert
 * binds the pack's 17 fields positionally into an INSERT OR REPLACE inside a transaction. delete
 * removes the row matching the pack's ID, also inside a transaction. getAll reads every row, finds
 * each column by name and rebuilds a StickerPack, turning the stickers JSON back into a list with
 * StickerListConverter. Every method first asserts that it is not running on the main thread, and
 * booleans are stored as 1 or 0.
 */
package sticker.pack.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StickerPackDaoImpl implements StickerPackDao {
  /**
   * The database that all three operations run against and open their transactions on.
   */
  public final RoomDatabase __db;

  /**
   * Prepares and binds the insert statement once per use; its bind method defines the column
   * order.
   */
  public final EntityInsertionAdapter<StickerPack> __insertionAdapterOfStickerPack;

  /**
   * Holds the delete-by-ID statement, which is acquired and released around each delete call.
   */
  public final EntityDeletionOrUpdateAdapter<StickerPack> __deletionAdapterOfStickerPack;

  public StickerPackDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are positional: 1 is androidPlayStoreLink through 17 trayImageFile, and bind
    // binds in exactly that order, so a new column means changing both.
    this.__insertionAdapterOfStickerPack = new EntityInsertionAdapter<StickerPack>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an ID of 0 as NULL, while any other ID is written as given. Under OR
        // REPLACE, a row that conflicts on a unique key is deleted and the new one is stored in
        // its place.
        return "INSERT OR REPLACE INTO `StickerPackContainer` (`androidPlayStoreLink`,`avoidCache`,`ID`,`identifier`,`imageDataVersion`,`iosAppStoreLink`,`isWhitelisted`,`licenseAgreementWebsite`,`name`,`packPrivacy`,`privacyPolicyWebsite`,`publisher`,`publisherEmail`,`publisherWebsite`,`stickers`,`totalSize`,`trayImageFile`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final StickerPack value) {
        if (value.androidPlayStoreLink == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.androidPlayStoreLink);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. getAll treats any nonzero value as true.
        _tmp = value.avoidCache ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A long is always bound here; the SQL, not this code, turns 0 into NULL.
        stmt.bindLong(3, value.ID);
        if (value.identifier == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.identifier);
        }
        if (value.imageDataVersion == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imageDataVersion);
        }
        if (value.iosAppStoreLink == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.iosAppStoreLink);
        }
        final int _tmp_1;
        _tmp_1 = value.isWhitelisted ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.licenseAgreementWebsite == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.licenseAgreementWebsite);
        }
        if (value.name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.name);
        }
        if (value.packPrivacy == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.packPrivacy);
        }
        if (value.privacyPolicyWebsite == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.privacyPolicyWebsite);
        }
        if (value.publisher == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.publisher);
        }
        if (value.publisherEmail == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.publisherEmail);
        }
        if (value.publisherWebsite == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.publisherWebsite);
        }
        // The whole sticker list goes into one text column. A null string from gson.toJson is
        // written as NULL, which getAll turns into an empty list rather than null.
        final String _tmp_2;
        _tmp_2 = StickerListConverter.gson.toJson(value.stickers);
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        // totalSize is never null when written, because it is bound directly as a long.
        stmt.bindLong(16, value.totalSize);
        if (value.trayImageFile == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.trayImageFile);
        }
      }
    };
    // The delete matches on ID alone; the pack's other fields play no part in which row is
    // removed.
    this.__deletionAdapterOfStickerPack = new EntityDeletionOrUpdateAdapter<StickerPack>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StickerPackContainer` WHERE `ID` = ?";
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insert(final StickerPack pack) {
    // setTransactionSuccessful() is reached only when the insert returns normally;
    // endTransaction() in finally runs either way, so a thrown insert skips
    // setTransactionSuccessful() but still gets endTransaction().
    __db.assertNotMainThread();
    // The insert runs in its own transaction, so a pack is written completely or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerPack.insert(pack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StickerPack pack) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The statement is borrowed from the adapter, and release hands it back for the next delete.
      final SupportSQLiteStatement _stmt = __deletionAdapterOfStickerPack.acquire();
      // The inner finally hands the statement to release even when the update throws, before the
      // outer endTransaction() runs.
      try {
        _stmt.bindLong(1, pack.ID);
        // The count of affected rows is ignored, so deleting an ID that is not stored changes
        // nothing and does not throw.
        _stmt.executeUpdateDelete();
      } finally {
        __deletionAdapterOfStickerPack.release(_stmt);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StickerPack> getAll() {
    // SQLite table names are case-insensitive, so this lowercase name reads the same table that
    // insert and delete write.
    final String _sql = "SELECT * FROM stickerpackcontainer";
    // The 0 means the query has no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    // The arguments are false for copying the cursor and null for having no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved before any row is read. A missing column throws
      // IllegalArgumentException here and returns no partial list.
      final int _cursorIndexOfAndroidPlayStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "androidPlayStoreLink");
      final int _cursorIndexOfAvoidCache = CursorUtil.getColumnIndexOrThrow(_cursor, "avoidCache");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfImageDataVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDataVersion");
      final int _cursorIndexOfIosAppStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "iosAppStoreLink");
      final int _cursorIndexOfIsWhitelisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isWhitelisted");
      final int _cursorIndexOfLicenseAgreementWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseAgreementWebsite");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "packPrivacy");
      final int _cursorIndexOfPrivacyPolicyWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyPolicyWebsite");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfPublisherEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherEmail");
      final int _cursorIndexOfPublisherWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherWebsite");
      final int _cursorIndexOfStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfTrayImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "trayImageFile");
      // The list is pre-sized from the row count; when the table is empty, an empty list is
      // returned, not null.
      final List<StickerPack> _result = new ArrayList<StickerPack>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StickerPack _item;
        _item = new StickerPack();
        final String _tmpAndroidPlayStoreLink;
        if (_cursor.isNull(_cursorIndexOfAndroidPlayStoreLink)) {
          _tmpAndroidPlayStoreLink = null;
        } else {
          _tmpAndroidPlayStoreLink = _cursor.getString(_cursorIndexOfAndroidPlayStoreLink);
        }
        _item.androidPlayStoreLink = _tmpAndroidPlayStoreLink;
        final boolean _tmpAvoidCache;
        // Any nonzero stored value reads back as true, which mirrors the 1/0 written by insert.
        _tmpAvoidCache = _cursor.getInt(_cursorIndexOfAvoidCache) != 0;
        _item.avoidCache = _tmpAvoidCache;
        _item.ID = _cursor.getLong(_cursorIndexOfId);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        _item.identifier = _tmpIdentifier;
        final String _tmpImageDataVersion;
        if (_cursor.isNull(_cursorIndexOfImageDataVersion)) {
          _tmpImageDataVersion = null;
        } else {
          _tmpImageDataVersion = _cursor.getString(_cursorIndexOfImageDataVersion);
        }
        _item.imageDataVersion = _tmpImageDataVersion;
        final String _tmpIosAppStoreLink;
        if (_cursor.isNull(_cursorIndexOfIosAppStoreLink)) {
          _tmpIosAppStoreLink = null;
        } else {
          _tmpIosAppStoreLink = _cursor.getString(_cursorIndexOfIosAppStoreLink);
        }
        _item.iosAppStoreLink = _tmpIosAppStoreLink;
        final boolean _tmpIsWhitelisted;
        _tmpIsWhitelisted = _cursor.getInt(_cursorIndexOfIsWhitelisted) != 0;
        _item.isWhitelisted = _tmpIsWhitelisted;
        final String _tmpLicenseAgreementWebsite;
        if (_cursor.isNull(_cursorIndexOfLicenseAgreementWebsite)) {
          _tmpLicenseAgreementWebsite = null;
        } else {
          _tmpLicenseAgreementWebsite = _cursor.getString(_cursorIndexOfLicenseAgreementWebsite);
        }
        _item.licenseAgreementWebsite = _tmpLicenseAgreementWebsite;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpPackPrivacy;
        if (_cursor.isNull(_cursorIndexOfPackPrivacy)) {
          _tmpPackPrivacy = null;
        } else {
          _tmpPackPrivacy = _cursor.getString(_cursorIndexOfPackPrivacy);
        }
        _item.packPrivacy = _tmpPackPrivacy;
        final String _tmpPrivacyPolicyWebsite;
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyWebsite)) {
          _tmpPrivacyPolicyWebsite = null;
        } else {
          _tmpPrivacyPolicyWebsite = _cursor.getString(_cursorIndexOfPrivacyPolicyWebsite);
        }
        _item.privacyPolicyWebsite = _tmpPrivacyPolicyWebsite;
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        _item.publisher = _tmpPublisher;
        final String _tmpPublisherEmail;
        if (_cursor.isNull(_cursorIndexOfPublisherEmail)) {
          _tmpPublisherEmail = null;
        } else {
          _tmpPublisherEmail = _cursor.getString(_cursorIndexOfPublisherEmail);
        }
        _item.publisherEmail = _tmpPublisherEmail;
        final String _tmpPublisherWebsite;
        if (_cursor.isNull(_cursorIndexOfPublisherWebsite)) {
          _tmpPublisherWebsite = null;
        } else {
          _tmpPublisherWebsite = _cursor.getString(_cursorIndexOfPublisherWebsite);
        }
        _item.publisherWebsite = _tmpPublisherWebsite;
        final List<String> _tmpStickers;
        final String _tmp;
        // A NULL stickers column reaches toStringList as null and becomes an empty list, so the
        // item's stickers field is not left null on that path.
        if (_cursor.isNull(_cursorIndexOfStickers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStickers);
        }
        _tmpStickers = StickerListConverter.toStringList(_tmp);
        _item.stickers = _tmpStickers;
        _item.totalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final String _tmpTrayImageFile;
        if (_cursor.isNull(_cursorIndexOfTrayImageFile)) {
          _tmpTrayImageFile = null;
        } else {
          _tmpTrayImageFile = _cursor.getString(_cursorIndexOfTrayImageFile);
        }
        _item.trayImageFile = _tmpTrayImageFile;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
