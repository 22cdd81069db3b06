/*
 * Fills a two-column grid of status videos. onCreateView binds the views, records which of three
 * messenger packages are installed, reads the ad interval from AppPrefs and calls loadVideos,
 * which onRefresh calls again. loadVideos picks the folder for AdUtils.selectedMessenger, scans it
 * on an AsyncTask, then on the main thread interleaves ad placeholders and installs a
 * StatusAdapter. When the folder is missing it shows a message that depends on whether the
 * matching package is installed.
 */
package app.status.ui;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdUtils;
import app.ads.AppPrefs;
import app.ads.CountStore;
import app.adapters.StatusAdapter;
import app.status.model.MediaEntry;

import java.io.File;
import java.util.ArrayList;

import status.saver.whatsapp.R;

/**
 * Lists the .mp4 files in the status folder chosen by AdUtils.selectedMessenger. A pull-to-refresh
 * reloads the whole list.
 */
public class VideosFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public ArrayList<MediaEntry> videoList;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyText;
    /**
     * Set from selectedMessenger on each load; it must end with a path separator, since file names
     * are appended to it directly.
     */
    public String folderPath;
    /**
     * Spacing of ad placeholders in the grid; 8 only until onCreateView reads the stored value.
     */
    public int adInterval = 8;
    /**
     * All three flags stay true until onCreateView checks the packages.
     */
    public boolean whatsAppInstalled=true;
    public boolean businessInstalled=true;
    public boolean gbWhatsAppInstalled=true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_videos, container, false);
        progressBar = rootView.findViewById(R.id.prg);
        recyclerView = rootView.findViewById(R.id.rv_status);
        swipeRefresh = rootView.findViewById(R.id.contentView);
        swipeRefresh.setOnRefreshListener(this);
        emptyText = rootView.findViewById(R.id.textView);
        // Fixed size lets RecyclerView skip re-measuring itself when its items change.
        recyclerView.setHasFixedSize(true);
        whatsAppInstalled = AdUtils.isPackageInstalled(getContext(), "com.whatsapp");
        businessInstalled = AdUtils.isPackageInstalled(getContext(), "com.whatsapp.w4b");
        gbWhatsAppInstalled = AdUtils.isPackageInstalled(getContext(), "com.gbwhatsapp");
        adInterval = AppPrefs.getAdPosition();
        loadVideos();
        return rootView;
    }

    @SuppressLint("StaticFieldLeak")
    public void loadVideos() {
        // Clearing the message first lets a refresh that finds videos hide an earlier empty
        // notice.
        emptyText.setVisibility(View.GONE);
        // The task below fills this local list, so a refresh started meanwhile gets its own.
        ArrayList<MediaEntry> videoList = new ArrayList<>();
        this.videoList = videoList;
        // Values 1, 2 and 3 pick the three folders; any other value leaves folderPath as it was,
        // null on the first load.
        if (AdUtils.selectedMessenger == 1) {
            folderPath = CountStore.whatsAppPath;
        }
        if (AdUtils.selectedMessenger == 2) {
            folderPath = CountStore.gbWhatsAppPath;

        }if (AdUtils.selectedMessenger == 3) {
            folderPath = CountStore.businessPath;

        }

        File directory = new File(folderPath);


        if (directory.exists()) {
            File[] listed = directory.listFiles();
            // A folder that can't be listed shows as an empty one.
            final File[] files = listed != null ? listed : new File[0];
            Log.d("Files", "Size: " + files.length);
            // The file list is taken on the calling thread; only the name filtering runs in the
            // background, and the results are applied in onPostExecute on the main thread.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                protected Void doInBackground(Void... voids) {
                    for (int i = 0; i < files.length; i++) {
                        Log.d("Files", "FileName:" + files[i].getName());

                        Log.d("Files", "FileName:" + files[i].getName().substring(0, files[i].getName().length() - 4));

                        // Only names ending in .mp4 are kept, matched case-sensitively, so
                        // CLIP.MP4 is skipped.
                        if (files[i].getName().endsWith(".mp4")) {
                            String path = folderPath + files[i].getName();
                            // The name minus its last four characters is the title, e.g. clip.mp4
                            // gives clip, and the type is selectedMessenger minus one, so 1, 2 and
                            // 3 map to 0, 1 and 2.
                            MediaEntry media = new MediaEntry(path, files[i].getName().substring(0, files[i].getName().length() - 4), AdUtils.selectedMessenger - 1);
                            videoList.add(media);

                        }
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    progressBar.setVisibility(View.GONE);

                    // The empty notice shows but the grid is still rebuilt, with an empty adapter.
                    if (videoList.isEmpty()) {
                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText("No Video Available \n Check Out some Status & come back again...");
                    }
                    // A placeholder entry goes in front of every adInterval videos.
                    ArrayList<MediaEntry> gridItems = new ArrayList<>();
                    // With adInterval 8 and 10 videos, placeholders land at positions 0 and 9,
                    // giving 12 entries.
                    for (int i = 0; i < videoList.size(); i++) {
                        if (i % adInterval == 0) {
                            // Placeholders carry a fixed path and type 0 instead of a real file.
                            MediaEntry placeholder = new MediaEntry("paths[0]", "", 0);
                            gridItems.add(placeholder);
                        }
                        gridItems.add(videoList.get(i));

                    }
                    StatusAdapter adapter = new StatusAdapter(getActivity(), gridItems);
                    recyclerView.setAdapter(adapter);
                    // Two columns; span sizes come from AdapterSpanSizeLookup, built with this
                    // task object and the adapter.
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                    mLayoutManager.mSpanSizeLookup = new AdapterSpanSizeLookup(this, adapter);
                    recyclerView.setLayoutManager(mLayoutManager);
                }
            }.execute();

          } else {

            emptyText.setVisibility(View.VISIBLE);

            // Installed package but no folder gives the no-videos text; a missing package names
            // the absent app instead.
            if(AdUtils.selectedMessenger == 1){
                if(whatsAppInstalled){
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText("No Video Available \n Check Out some Status & come back again...");
                }
                else
                {
                    emptyText.setText("WhatsApp Not Installed");
                }

            }
            if(AdUtils.selectedMessenger == 2){
                if(gbWhatsAppInstalled){
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText("No Video Available \n Check Out some Status & come back again...");
                }
                else{
                    emptyText.setText("GB WhatsApp Not Installed");
                }

            }

            if(AdUtils.selectedMessenger == 3){
                if(businessInstalled){
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText("No Video Available \n Check Out some Status & come back again...");
                }
                else{
                    emptyText.setText("WhatsApp Business Not Installed");
                }

            }

        }
        // Runs right after the task is started, not when it finishes, so the refresh spinner stops
        // before the list is filled.
        swipeRefresh.setRefreshing(false);
    }



    @Override
    public void onRefresh() {
        // A pull reruns the full load, replacing videoList and the adapter.
        loadVideos();
    }



}
