package app.sticker.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropRequest;

import java.io.ByteArrayOutputStream;

import status.saver.whatsapp.R;
import status.saver.whatsapp.whatsticker.StickerEditActivity;

public class CropFragment extends Fragment {

    public Bitmap bitmap;

    public StickerEditActivity activity;

    public CropImageView cropView;

    public CropFragment(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Used when the system re-creates the fragment; the bitmap is then the editor's own. */
    public CropFragment() {
    }

    /**
     * Each call inserts a new entry into the device's shared media store and returns its URI, or
     * null when the insert fails; the crop then reads the bitmap shown.
     */
    public Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.WEBP, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);

        activity = ((StickerEditActivity) getActivity());
        if (bitmap == null) {
            bitmap = activity.bitmap;
        }

        cropView = view.findViewById(R.id.cropImageView);

        // FREE mode lets the crop frame take any aspect ratio.
        cropView.setCropMode(CropImageView.CropMode.FREE);
        cropView.setImageBitmap(bitmap);

        view.findViewById(R.id.done).setOnClickListener(this::onDoneClicked);
        view.findViewById(R.id.back).setOnClickListener(v -> activity.onBackPressed());

        return view;
    }

    public void onDoneClicked(View view) {
        // The full, uncropped bitmap is stored first; its URI goes to CropRequest together with
        // the crop view.
        Uri uri = saveBitmapToUri(activity, bitmap);
        new CropRequest(cropView, uri).execute(new CropSaveListener(this));
    }
}
