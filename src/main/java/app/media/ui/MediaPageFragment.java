/*
 * Shows one status file from a list at a given position, either as a zoomable image loaded with
 * Glide or as a video layout. It also wires a save button and a share button. Saving goes from
 * copyRecursively to copyFile, which copies into a folder chosen by the selected messenger setting
 * and never overwrites an existing target. After a successful copy it shows a loading dialog and
 * asks the saved list to reload. When the framework re-creates the page, the list comes from the
 * shared slider items and the position comes from the saved state.
 */
package app.media.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;

import app.ads.AdUtils;
import app.status.model.MediaEntry;
import app.status.ui.SavedFragment;

import status.saver.whatsapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class MediaPageFragment extends Fragment {
    public Context context;
    public ArrayList<MediaEntry> items;
    /**
     * Index into items of the file shown on this page; it is written to the saved state under
     * "pos".
     */
    public int position;

    public MediaPageFragment() {
    }

    /**
     * The no-arg constructor, used when the framework re-creates the page, leaves context and items
     * null; onCreateView then takes the pager's list and the position saved in onSaveInstanceState.
     */
    public MediaPageFragment(Context context, ArrayList<MediaEntry> items, int position) {
        this.items = items;
        this.context = context;
        this.position = position;
    }

    /**
     * Decides only from the file name's extension, without opening the file. A name whose
     * extension maps to a "video/..." type gives true, and an unknown extension yields null and so
     * false.
     */
    public static boolean isVideo(String file) {
        String contentType = URLConnection.guessContentTypeFromName(file);
        return contentType != null && contentType.startsWith("video");
    }

    /**
     * An existing target is never overwritten; instead a toast says the item is already saved. The
     * video or image wording is picked from the target's extension.
     */
    public void copyFile(File source, File dest) throws IOException {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        // Missing parent folders are created first so that createNewFile and the output stream can
        // open the target.
        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        if (!dest.exists()) {
            dest.createNewFile();
            try {
                inputChannel = new FileInputStream(source).getChannel();
                outputChannel = new FileOutputStream(dest).getChannel();
                // Copies the whole source, from position 0 for the input channel's full size.
                outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
                // The dialog and the saved-list reload run only after the transfer returns without
                // an exception.
                AdUtils.showLoadingDialog(this.context);
                if (SavedFragment.instance != null) {
                    SavedFragment.instance.loadSavedStatuses();
                }
            } catch (IOException e) {
                // A failed copy removes the target, so a later save tries again.
                dest.delete();
                throw e;
            } finally {
                // Both channels are closed whether the copy succeeded or failed.
                if (inputChannel != null) {
                    inputChannel.close();
                }
                if (outputChannel != null) {
                    outputChannel.close();
                }
            }
        } else if (isVideo(dest.getAbsolutePath())) {
            Toast.makeText(getContext(), "Video Already Saved", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Image Already Saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Places the source under toPath with its own name. For example, ".../a.jpg" copied to a
     * folder F becomes F/a.jpg, and a directory D becomes F/D with its children copied inside it.
     * Each call catches its own exceptions and shows "Status Not Saved", so one failing child does
     * not stop its siblings.
     */
    public void copyRecursively(String fromPath, String toPath) {
        try {
            File fromFile = new File(fromPath);
            File toFile = new File(toPath, fromFile.getName());
            if (fromFile.isDirectory()) {
                // list() can return null for an unreadable directory; the resulting exception
                // lands in the catch below.
                String[] files = fromFile.list();
                for (int i = 0; i < files.length; i++) {
                    copyRecursively(new File(fromFile, files[i]).getPath(), toFile.getPath());
                }
                return;
            }
            copyFile(fromFile, toFile);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Status Not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View pageView = inflater.inflate(R.layout.pager_item, container, false);
        try {
            // Null items means the page was re-created through the no-arg constructor. If
            // savedInstanceState is also null here, the exception is caught and the inflated view
            // is returned without its image or listeners set up.
            if (this.items == null) {
                this.items = AdUtils.sliderItems;
                this.context = getContext();
                this.position = savedInstanceState.getInt("pos");
            }
            ImageView imageView = pageView.findViewById(R.id.ivImage);
            ImageView btnDownload = pageView.findViewById(R.id.btnDownload);
            ImageView btnShare = pageView.findViewById(R.id.btnShare);
            // Lets the user pinch and drag to zoom the image.
            imageView.setOnTouchListener(new ImageMatrixTouchHandler(getContext()));
            LinearLayout llImage = pageView.findViewById(R.id.llImage);
            LinearLayout llVideo = pageView.findViewById(R.id.llVideo);
            // The download button is hidden only while sliderSource equals 3.
            if (AdUtils.sliderSource == 3) {
                btnDownload.setVisibility(View.GONE);
            }
            // A video only switches layouts; Glide is used only for images.
            if (isVideo(this.items.get(this.position).path)) {
                llVideo.setVisibility(View.VISIBLE);
                llImage.setVisibility(View.GONE);
            } else {
                llVideo.setVisibility(View.GONE);
                llImage.setVisibility(View.VISIBLE);
                Glide.with(this.context).load(this.items.get(this.position).path).into(imageView);
            }
            btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Target folder depends on which messenger variant is selected
                    String folder = "";
                    if (AdUtils.selectedMessenger == 1) {
                        folder = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsApp/";
                    } else if (AdUtils.selectedMessenger == 2) {
                        folder = "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
                    } else if (AdUtils.selectedMessenger == 3) {
                        folder = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsAppBusiness/";
                    }
                    // Items and position are read when the button is clicked, so the copy always
                    // uses the page's current entry.
                    copyRecursively(items.get(position).path, folder);
                }
            });
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares this page's file through the same provider as SelectdFileSlider.
                    try {
                        File file = new File(items.get(position).path);
                        // The authority string must match a FileProvider the app declares, or
                        // getUriForFile throws. Any such exception is caught below.
                        Uri uri = FileProvider.getUriForFile(getContext(), "status.saver.whatsapp.provider", file);
                        if (file.exists()) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            // The wildcard type and the read grant let any receiving app open the
                            // content URI for the duration of the share.
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(intent, "Share Via"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pageView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This position is read back in onCreateView when the page is rebuilt without its
        // constructor arguments.
        outState.putInt("pos", this.position);
    }
}
