/*
 * Copies a chosen image off the main thread into the current sticker pack's folder as a 512×512
 * PNG. When the copy succeeds, it opens the sticker editor on the saved file. The pack id and pack
 * name come from the launching AddPackActivity. The folder root comes from
 * StickerFiles.stickerDir, which must already be set.
 */
package app.sticker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import app.ads.FileUtils;
import app.ui.dialog.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import status.saver.whatsapp.whatsticker.AddPackActivity;
import status.saver.whatsapp.whatsticker.StickerEditActivity;

public class StickerSaveTask extends AsyncTask<Void, Void, Void> {
    public final Uri imageUri;
    public final AddPackActivity activity;
    public String resultPath;

    public StickerSaveTask(AddPackActivity activity, Uri uri) {
        this.activity = activity;
        this.imageUri = uri;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        new LoadingDialog(activity);

    }


    @Override
    public Void doInBackground(Void... voids) {
        String packId = activity.stickerPack.identifier;

        // Each pack gets its own subfolder, named by the pack's identifier.
        File packFolder = new File(StickerFiles.stickerDir.getAbsolutePath() + "/" + packId);
        if (!packFolder.exists()) {
            packFolder.mkdirs();
        }
        File tempSticker = new File(packFolder, StickerFiles.generateRandomName() + ".png");


        // The URI is resolved to a file path before decoding. If the file cannot be decoded, the
        // bitmap is null and the task ends without a result.
        Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getPath(activity, imageUri));
        if (bitmap == null) {
            return null;
        }
        try (FileOutputStream outputStream = new FileOutputStream(tempSticker)) {
            // Scales to exactly 512×512 whatever the source's aspect ratio, so non-square images
            // are stretched. Passing true turns on filtering while scaling.
            bitmap = Bitmap.createScaledBitmap(bitmap, 512, 512, true);
            // PNG is lossless, so the quality value 100 has no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // The path is recorded only once the file is written; otherwise it stays null and no
        // editor opens.
        resultPath = tempSticker.getAbsolutePath();
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (resultPath == null) {
            return;
        }
        // Request code 555 identifies this editor's result when it returns to the activity.
        activity.startActivityForResult(
                new Intent(activity, StickerEditActivity.class)
                        .putExtra("image", resultPath)
                        .putExtra("packName", activity.packName), 555);

    }

}
