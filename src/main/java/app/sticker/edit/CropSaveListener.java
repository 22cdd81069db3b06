package app.sticker.edit;

import android.graphics.Bitmap;
import android.util.Log;

import com.isseiaoki.simplecropview.callback.CropCallback;

/**
 * Takes the finished crop back to the editor hub of the CropFragment that started it.
 */
public class CropSaveListener implements CropCallback {

    public final CropFragment fragment;

    public CropSaveListener(CropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bitmap cropped) {
        fragment.activity.replaceFragment(new MainEditFragment(cropped));
    }

    @Override
    public void onError(Throwable e) {
        Log.e("CropSaveListener", "crop failed", e);
    }
}
