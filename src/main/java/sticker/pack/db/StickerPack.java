package sticker.pack.db;

import java.util.List;

/**
 * One sticker pack: a row of the StickerPackContainer table (see StickerPackDaoImpl) and the JSON
 * handed to StickerContentProvider. The stickers are full file paths inside the folder named after
 * identifier; trayImageFile is only a file name in that folder.
 */
public class StickerPack {
    public long ID;
    public String identifier;
    public String name;
    public String publisher;
    public String trayImageFile;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;
    public String packPrivacy;
    public String iosAppStoreLink;
    public String androidPlayStoreLink;
    public String imageDataVersion;
    public boolean avoidCache;
    public boolean isWhitelisted;
    public List<String> stickers;
    public long totalSize;
    public boolean customPack;
}
