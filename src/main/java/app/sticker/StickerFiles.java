/*
 * Locates the folder that holds sticker packs and makes random file names for saved stickers.
 * createStickerDir must run before StickerSaveTask, because the task reads the static stickerDir
 * that this method sets.
 */
package app.sticker;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.Random;

public class StickerFiles {
    /**
     * Null until createStickerDir has run.
     */
    public static File stickerDir;

    /**
     * getExternalFilesDir returns null when shared storage is unavailable; the app's own files
     * folder then holds the packs.
     */
    public static String createStickerDir(Context context) {
        stickerDir = context.getExternalFilesDir("Packs/Stickers");
        if (stickerDir == null) {
            stickerDir = new File(context.getFilesDir(), "Packs/Stickers");
        }
        Log.d("Sticker_Handler", "createStickerDir: " + stickerDir.getAbsolutePath());
        return stickerDir.getAbsolutePath();
    }

    /**
     * Builds 20 characters, each drawn from 36 symbols (26 lowercase letters and 10 digits). The
     * result has no extension, so callers append one, as StickerSaveTask appends ".png".
     */
    public static String generateRandomName() {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < 20; i++) {
            int randomIndex = random.nextInt(alphabet.length());
            builder.append(alphabet.charAt(randomIndex));
        }

        return builder.toString();
    }
}
