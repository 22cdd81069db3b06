/*
 * Scans the status folder of the messenger chosen by AdUtils.selectedMessenger for images and
 * shows them in a two-column grid. onCreateView finds the views, checks which messenger packages
 * are installed and reads the ad interval before the first loadImages call, and swipe-to-refresh
 * calls loadImages again. loadImages lists the folder on the calling thread and filters the names
 * in an AsyncTask. On the main thread it then inserts placeholder entries and installs a new
 * MediaGridAdapter and GridLayoutManager. ImageSpanSizeLookup reads the adapter field on every
 * call, so it follows whichever adapter was set last.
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
import app.adapters.MediaGridAdapter;
import app.status.model.MediaEntry;

import status.saver.whatsapp.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists .jpg and gif files from the folder chosen by AdUtils.selectedMessenger. It shows them in a
 * two-column grid, with a placeholder entry before each group of adInterval images.
 */
public class ImagesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

  public RecyclerView recyclerView;
  public ProgressBar progressBar;
  public MediaGridAdapter adapter;
  public SwipeRefreshLayout refreshLayout;
  public TextView emptyText;
  public String currentPath;
  /**
   * Replaced by AppPrefs.getAdPosition() in onCreateView before the first load.
   */
  public int adInterval = 8;


  /**
   * These stay true until onCreateView checks the packages. They only choose the message shown when
   * the folder is missing.
   */
  public boolean whatsAppInstalled = true;
  public boolean businessInstalled = true;
  public boolean gbWhatsAppInstalled = true;
  /**
   * Latest image list, without placeholders; each loadImages call replaces it before its task
   * starts.
   */
  public ArrayList<MediaEntry> images;

  public ImagesFragment() {
    // Required empty public constructor
  }

  /**
   * Needs the views set up by onCreateView, since it uses emptyText, progressBar and refreshLayout
   * directly. Each call starts its own task, and whichever task finishes last sets the adapter.
   */
  @SuppressLint("StaticFieldLeak")
  public void loadImages() {


    emptyText.setVisibility(View.GONE);
    // The task below fills this local list, so a refresh started meanwhile gets its own.
    ArrayList<MediaEntry> images = new ArrayList<>();
    // The field and the background task share this list, so it grows as the scan proceeds.
    this.images = images;


    // currentPath keeps its previous value when selectedMessenger is none of 1, 2 or 3.
    if (AdUtils.selectedMessenger==1){
      currentPath = CountStore.whatsAppPath;
    }
    if (AdUtils.selectedMessenger==2){
      currentPath = CountStore.gbWhatsAppPath;
    }
    if (AdUtils.selectedMessenger==3){
      currentPath = CountStore.businessPath;
    }

    File directory = new File(currentPath);
    Log.e("directory...", "" + directory.exists() + "path......" + currentPath + ".." + directory.isHidden());

    // A missing folder skips the scan and only shows a message.
    if (directory.exists()) {

      File[] listed = directory.listFiles();
      // A folder that can't be listed shows as an empty one.
      File[] files = listed != null ? listed : new File[0];
      Log.d("Files...", "Size: " + files.length);

      // onPreExecute and onPostExecute run on the main thread and doInBackground on a worker
      // thread, so the views are changed only in the first two.
      new AsyncTask<Void, Void, Void>() {
        @Override
        protected void onPreExecute() {

          super.onPreExecute();
          progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected Void doInBackground(Void... params) {
          for (int i = 0; i < files.length; i++) {
            Log.d("Files", "FileName:" + files[i].getName());
            Log.d("Files", "FileName:" + files[i].getName().substring(0, files[i].getName().length() - 4));
            if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith("gif")) {
              String path = currentPath + files[i].getName();
              // The title drops the last four characters of the name, so photo.jpg gives photo;
              // the type index is selectedMessenger minus one, mapping 1, 2, 3 to 0, 1, 2. The
              // path joins currentPath and the name directly.
              MediaEntry status = new MediaEntry(path, files[i].getName().substring(0, files[i].getName().length() - 4), AdUtils.selectedMessenger - 1);
              images.add(status);
            }
          }
          return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
          super.onPostExecute(aVoid);

          progressBar.setVisibility(View.GONE);

          // An empty result still builds an empty adapter below, so the grid is cleared instead of
          // keeping the previous load.
          if (images.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("No Images Availableilable \n Check Out some Status & come back again...");
          }

          ArrayList<MediaEntry> gridItems=new ArrayList<MediaEntry>();

          // a placeholder entry is put in front of every adInterval images
          for (int j=0;j<images.size();j++){
            // With adInterval 8 and 20 images, placeholders go before j = 0, 8 and 16, giving 23
            // grid entries. adInterval is a divisor here, so it has to be positive.
            if (j%adInterval==0){
              MediaEntry placeholder = new MediaEntry("paths[0]","", 0);
              gridItems.add(placeholder);
            }

            gridItems.add(images.get(j));


          }

          Log.e("data...",""+images.size());
          Log.e("data1...",""+gridItems.size());

          adapter = new MediaGridAdapter(getActivity(), gridItems, new ImageItemListener(ImagesFragment.this));
          recyclerView.setAdapter(adapter);


          // Items of view type 0 take one of the two columns, and items of other types take a full
          // row.
          GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
          manager.setSpanSizeLookup(new ImageSpanSizeLookup(ImagesFragment.this));
          recyclerView.setLayoutManager(manager);
        }
      }.execute();
    } else {
      // The message depends on the install flags from onCreateView: an installed app with no
      // folder gets the no-images text, and an app that is not installed gets a not-installed
      // text. Any other selectedMessenger value leaves the text as it was.
      emptyText.setVisibility(View.VISIBLE);
      if (AdUtils.selectedMessenger==1){
        if (whatsAppInstalled){
          emptyText.setVisibility(View.VISIBLE);
          emptyText.setText("No Images Availableilable \n Check Out some Status & come back again...");
        }else {
          emptyText.setText("WhatsApp Not Installed");
        }
      }
      if (AdUtils.selectedMessenger==2){
        if (gbWhatsAppInstalled){
          emptyText.setVisibility(View.VISIBLE);
          emptyText.setText("No Images Availableilable \n Check Out some Status & come back again...");
        }else {
          emptyText.setText("GB WhatsApp Not Installed");
        }
      }
      if (AdUtils.selectedMessenger==3){
        if (businessInstalled){
          emptyText.setVisibility(View.VISIBLE);
          emptyText.setText("No Images Availableilable \n Check Out some Status & come back again...");
        }else {
          emptyText.setText("WhatsApp Business Not Installed");
        }
      }
    }

    // Stops the refresh spinner at once, before the background scan finishes; progressBar shows
    // that wait instead.
    refreshLayout.setRefreshing(false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_images, container, false);
    recyclerView = view.findViewById(R.id.rv_status);
    progressBar = view.findViewById(R.id.prg);
    refreshLayout = view.findViewById(R.id.contentView);
    refreshLayout.setOnRefreshListener(this);
    emptyText = view.findViewById(R.id. textView);
    recyclerView.setHasFixedSize(true);

    // Checked before loadImages so that the missing-folder messages use current values.
    whatsAppInstalled = AdUtils.isPackageInstalled(getContext(), "com.whatsapp");
    businessInstalled = AdUtils.isPackageInstalled(getContext(), "com.whatsapp.w4b");
    gbWhatsAppInstalled = AdUtils.isPackageInstalled(getContext(), "com.gbwhatsapp");

    Log.e("whatsappFound",""+ whatsAppInstalled);

    adInterval  = AppPrefs.getAdPosition();
    loadImages();
    return view;
  }

  /**
   * Rescans with the current settings; the install flags and adInterval are not read again.
   */
  @Override
  public void onRefresh() {
    loadImages();
  }

  }
