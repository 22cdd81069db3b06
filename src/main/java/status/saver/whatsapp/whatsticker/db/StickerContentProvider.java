/*
 * Answers a messenger's queries from the Room sticker database. Every query reloads all packs
 * through the DAO; single-pack URIs take the first pack with a matching identifier. Metadata and
 * sticker rows are built in memory as MatrixCursors. openAssetFile resolves file names against the
 * folder of the pack's first sticker. insert parses the pack from Gson JSON and is the only method
 * that writes; delete and update throw.
 */
package status.saver.whatsapp.whatsticker.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.List;

import sticker.pack.db.StickerPack;

/**
 * Hands the stored sticker packs to a messenger, which asks for metadata (every pack),
 * metadata/&lt;identifier&gt; (one pack), stickers/&lt;identifier&gt; (its sticker files) and opens
 * stickers_asset/&lt;identifier&gt;/&lt;file name&gt; (a sticker or the tray image). The app inserts each
 * new pack into metadataUri as {"stickerPack": JSON}.
 */
public class StickerContentProvider extends ContentProvider {
    public static final String AUTHORITY = "status.saver.whatsapp.stickercontentprovider";
    public static Uri metadataUri = Uri.parse("content://" + AUTHORITY + "/metadata");
    /**
     * These are MATCHER's result codes; an unmatched URI gives NO_MATCH, which query, getType and
     * openAssetFile reject.
     */
    static final int METADATA = 1, METADATA_SINGLE_PACK = 2, STICKERS = 3, STICKERS_ASSET = 4;
    static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * query adds each pack's values by position in this same order, so the two must change
     * together.
     */
    static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
            "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website",
            "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"};
    static final String[] STICKER_COLUMNS = {"sticker_file_name", "sticker_emoji"};
    /** Packs keep no emojis; the messenger wants one for each sticker. */
    static final String DEFAULT_EMOJI = "\uD83D\uDE00";

    static {
        // Each * matches a single path segment, so stickers_asset needs exactly an identifier and
        // a file name.
        MATCHER.addURI(AUTHORITY, "metadata", METADATA);
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Nothing is cached: each call reads the whole table, so every findPack lookup costs a full
     * load.
     */
    List<StickerPack> packs() {
        return RoomDB.getInstance(getContext()).stickerPackDao().getAll();
    }

    StickerPack findPack(String identifier) {
        for (StickerPack pack : packs()) {
            if (identifier.equals(pack.identifier)) {
                return pack;
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == METADATA || match == METADATA_SINGLE_PACK) {
            // For a single pack, an unknown identifier gives an empty cursor rather than an error.
            StickerPack one = match == METADATA ? null : findPack(uri.getLastPathSegment());
            List<StickerPack> packs = match == METADATA ? packs() : one == null ? Collections.emptyList() : Collections.singletonList(one);
            MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
            for (StickerPack pack : packs) {
                // Booleans go out as 1 or 0, the animated flag is always 0, and the tray image
                // file name fills sticker_pack_icon.
                cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                        pack.androidPlayStoreLink, pack.iosAppStoreLink, pack.publisherEmail, pack.publisherWebsite,
                        pack.privacyPolicyWebsite, pack.licenseAgreementWebsite, pack.imageDataVersion,
                        pack.avoidCache ? 1 : 0, 0});
            }
            return cursor;
        }
        if (match == STICKERS) {
            StickerPack pack = findPack(uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(STICKER_COLUMNS);
            if (pack != null && pack.stickers != null) {
                for (String path : pack.stickers) {
                    // Only the file name is exposed; the full path stays in the database, and
                    // openAssetFile rebuilds it from the name.
                    cursor.addRow(new Object[]{new File(path).getName(), DEFAULT_EMOJI});
                }
            }
            return cursor;
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    /** Only the pack's own stickers and tray image, which lie in one folder, can be opened. */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        // The path segments are stickers_asset, the identifier and the file name, so index 1 picks
        // the pack and index 2 the file.
        StickerPack pack = MATCHER.match(uri) == STICKERS_ASSET ? findPack(segments.get(1)) : null;
        if (pack == null || pack.stickers == null || pack.stickers.isEmpty()) {
            throw new FileNotFoundException(uri.toString());
        }
        String fileName = segments.get(2);
        // The folder comes from the first sticker's path, which is why a pack with no stickers was
        // refused just above.
        File file = new File(new File(pack.stickers.get(0)).getParentFile(), fileName);
        // The tray image is accepted by name alone; any other name must rebuild a path stored in
        // pack.stickers. For example, with stickers [/d/a.webp, /d/b.webp], b.webp becomes
        // /d/b.webp and is served, while c.webp is refused.
        if (!fileName.equals(pack.trayImageFile) && !pack.stickers.contains(file.getAbsolutePath())) {
            throw new FileNotFoundException(uri.toString());
        }
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0,
                AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case METADATA_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case STICKERS_ASSET:
                // Only a name ending in .png gets image/png; every other asset name is reported as
                // image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * Takes a pack the app has created: stores it unless a stored pack has its identifier, and
     * tells the messenger's observers that the packs changed.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // values must carry the pack as JSON under the key stickerPack.
        StickerPack pack = new Gson().fromJson(values.getAsString("stickerPack"), StickerPack.class);
        // A pack whose identifier is already stored is not stored again, yet observers are still
        // notified and the same URI is returned either way.
        if (findPack(pack.identifier) == null) {
            RoomDB.getInstance(getContext()).stickerPackDao().insert(pack);
        }
        getContext().getContentResolver().notifyChange(metadataUri, null);
        // The returned URI is metadata/<identifier>, which query answers as a single pack.
        return Uri.withAppendedPath(metadataUri, pack.identifier);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
