/*
 * Shows the current image and acts as the hub of the sticker editor. Each tool row opens its
 * editor fragment with the image through the activity's replaceFragment. EraserFragment comes back
 * here the same way, with its result passed to a new instance. Save writes the image to the
 * activity's imagePath and finishes the activity with that path as its result.
 */
package app.sticker.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import status.saver.whatsapp.R;
import status.saver.whatsapp.whatsticker.StickerEditActivity;

public class MainEditFragment extends Fragment {

    /**
     * currentBitmap starts as originalBitmap and is the image each tool receives.
     */
    public Bitmap originalBitmap, currentBitmap;
    public StickerEditActivity editActivity;
    public TextView saveImageView;
    public LinearLayout cropLayout, stickerLayout, eraserLayout, textLayout;
    public ImageView previewImageView;


    /**
     * Takes the image to show and to save.
     */
    public MainEditFragment(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    /** Used when the system re-creates the fragment; the bitmap is then the editor's own. */
    public MainEditFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_main, container, false);
        editActivity = (StickerEditActivity) getActivity();
        // A fragment created without arguments falls back to the activity's bitmap.
        if (originalBitmap == null) {
            originalBitmap = editActivity.bitmap;
        }
        saveImageView = view.findViewById(R.id.saveImageIV);
        cropLayout = view.findViewById(R.id.cropLL);
        stickerLayout = view.findViewById(R.id.stickerLL);
        eraserLayout = view.findViewById(R.id.eraserLL);
        textLayout = view.findViewById(R.id.textLL);
        previewImageView = view.findViewById(R.id.preview);
        currentBitmap = originalBitmap;
        previewImageView.setImageBitmap(currentBitmap);

        cropLayout.setOnClickListener(this::onCropClick);
        stickerLayout.setOnClickListener(this::onStickerClick);
        eraserLayout.setOnClickListener(this::onEraserClick);
        textLayout.setOnClickListener(this::onTextClick);

        view.findViewById(R.id.back).setOnClickListener(v -> {
            editActivity.finish();
        });
        view.findViewById(R.id.back).setOnClickListener(v -> {
            editActivity.onBackPressed();
        });

        saveImageView.setOnClickListener(this::onSaveClick);

        return view;
    }

    /**
     * Each tool handler passes currentBitmap to a new editor fragment and lets the activity swap
     * it in.
     */
    public void onCropClick(View view) {
        editActivity.replaceFragment(new CropFragment(currentBitmap));
    }

    public void onStickerClick(View view) {
        editActivity.replaceFragment(new AddStickerFragment(currentBitmap));
    }

    public void onEraserClick(View view) {
        editActivity.replaceFragment(new EraserFragment(currentBitmap));
    }

    public void onTextClick(View view) {
        editActivity.replaceFragment(new AddTextFragment(currentBitmap));
    }

    /**
     * Deletes any existing file first, then writes originalBitmap as WEBP at quality 100 to
     * editActivity.imagePath. Only a written file is returned; when writing fails the editor stays.
     */
    public void onSaveClick(View view) {
        File file = new File(editActivity.imagePath);
        // FileOutputStream truncates an existing file anyway, so writing goes ahead even if delete
        // fails.
        if (file.exists()) {
            file.delete();
        }
        // try-with-resources closes the stream before the result is set, so the file is complete
        // when the caller reads it.
        try (FileOutputStream stream = new FileOutputStream(editActivity.imagePath)) {
            if (!originalBitmap.compress(Bitmap.CompressFormat.WEBP, 100, stream)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The intent carries only the path, and the image itself reaches the caller through the
        // file.
        Intent intent = new Intent();
        intent.putExtra("return_image", editActivity.imagePath);
        // The caller reads the path from the "return_image" extra.
        editActivity.setResult(Activity.RESULT_OK, intent);
        editActivity.finish();
    }
}
