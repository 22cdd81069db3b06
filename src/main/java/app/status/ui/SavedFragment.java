package app.status.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdUtils;
import app.ads.AppPrefs;
import app.adapters.SavedMediaAdapter;
import app.status.model.MediaEntry;

import status.saver.whatsapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists saved media for the state picked by AdUtils.selectedMessenger. Several items can be selected
 * through actionMode for sharing or deleting.
 */
public class SavedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, SavedMediaAdapter.SelectionCallback {
  public int adInterval = 8;
  public ProgressBar progressBar;
  public RecyclerView recyclerView;
  public TextView emptyText;
  public SavedMediaAdapter savedAdapter;
  /**
   * Filled by insertAdPlaceholders from statusFiles, placeholders included. This is the list
   * handed to the adapter, so adapter positions index into it.
   */
  public ArrayList<MediaEntry> savedFiles;
  public SwipeRefreshLayout refreshLayout;
  public Intent shareIntent;

  public boolean whatsAppInstalled = true;
  public boolean businessInstalled = true;
  public boolean gbWhatsAppInstalled = true;

    public SavedActionCallback actionCallback;

  public ArrayList<MediaEntry> statusFiles;
    public String savedPath = "";

  public SavedFragment() {
    // Required empty public constructor
  }

  /**
   * Flips the selection of one adapter position. The first selection creates actionMode. When the
   * count falls to zero, actionMode is set to null so the next toggle creates a new one.
   */
  public final void toggleSelection(int adapterPosition) {
    if (actionMode == null) {
      actionMode = ((AppCompatActivity) getActivity()).getDelegate().startSupportActionMode(actionCallback);
    }

    SavedMediaAdapter adapter = savedAdapter;
    if (adapter.selectedPositions.get(adapterPosition, false)) {
      adapter.selectedPositions.delete(adapterPosition);
    } else {
      adapter.selectedPositions.put(adapterPosition, true);
    }
    adapter.notifyItemChanged(adapterPosition);
    int selectedCount = savedAdapter.selectedPositions.size();
    if (selectedCount == 0) {
      actionMode.finish();
      actionMode = null;
    } else {
      // The number of selected positions is passed as text, for example "2" after selecting
      // positions 3 and 5.
      actionMode.setTitle(String.valueOf(selectedCount));
      actionMode.invalidate();
    }
  }

    // loads the saved statuses from storage
  @SuppressLint("StaticFieldLeak")
  public void loadSavedStatuses() {

      if (actionMode != null) {
          actionMode.finish();
      }
    emptyText.setVisibility(View.GONE);
    // The task below fills this local list, so a refresh started meanwhile gets its own.
    ArrayList<MediaEntry> statusFiles = new ArrayList<>();
    this.statusFiles = statusFiles;


    if (AdUtils.selectedMessenger==1){
      // Each path ends with a separator, because file paths are built by plain concatenation.
      // Values other than 1, 2 or 3 keep the previous savedPath, which starts empty.
      savedPath = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsApp/";
    }
    if (AdUtils.selectedMessenger==2){
      savedPath = "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
    }
    if (AdUtils.selectedMessenger==3){
      savedPath = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsAppBusiness/";
    }

    File directory = new File(savedPath);

    if (directory.exists()) {

      File[] listed = directory.listFiles();
      // A folder that can't be listed shows as an empty one.
      File[] files = listed != null ? listed : new File[0];
      Log.d("Files", "Size: " + files.length);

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
            // Unlike the images list, .mp4 files are accepted here too.
            if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith("gif") || files[i].getName().endsWith(".mp4")) {
              String path = savedPath + files[i].getName();
              // The title drops the last four characters, so "clip.mp4" becomes "clip".
              MediaEntry status = new MediaEntry(path, files[i].getName().substring(0, files[i].getName().length() - 4), 0);
              statusFiles.add(status);
            }
          }
          return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
          super.onPostExecute(aVoid);

          progressBar.setVisibility(View.GONE);

          // This checks statusFiles. The adapter is still created below when it is empty.
          if (statusFiles.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("No Saved Status Available \n Saved some status & come back again...");
          }

          // This must run before the adapter is built, because savedFiles is only filled here.
          // It reads the field, which a later refresh may have replaced meanwhile.
          SavedFragment.this.statusFiles = statusFiles;
          insertAdPlaceholders();

          savedAdapter = new SavedMediaAdapter(getActivity(), savedFiles, SavedFragment.this);
          recyclerView.setAdapter(savedAdapter);

          GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
          manager.setSpanSizeLookup(new SavedSpanSizeLookup(SavedFragment.this));
          recyclerView.setLayoutManager(manager);


        }
      }.execute();
    } else {

      emptyText.setVisibility(View.VISIBLE);

      if (AdUtils.selectedMessenger==1){
        if (whatsAppInstalled){
          emptyText.setVisibility(View.VISIBLE);
          emptyText.setText("No Saved Status Foundilable \n Saved some status & come back again...");
        }else {
          emptyText.setText("WhatsApp Not Installed");
        }
      }
      if (AdUtils.selectedMessenger==2){
        if (gbWhatsAppInstalled){
          emptyText.setVisibility(View.VISIBLE);
          emptyText.setText("No Saved Status Foundilable \n Saved some status & come back again...");
        }else {
          emptyText.setText("GB WhatsApp Not Installed");
        }
      }
      if (AdUtils.selectedMessenger==3){
        if (businessInstalled){
          emptyText.setVisibility(View.VISIBLE);
          emptyText.setText("No Saved Status Foundilable \n Saved some status & come back again...");
        }else {
          emptyText.setText("WhatsApp Business Not Installed");
        }
      }

    }

    // This runs as soon as the task is started, before any files are listed.
    refreshLayout.setRefreshing(false);
  }

  // puts a placeholder entry in front of every adInterval statuses
  private void insertAdPlaceholders() {
     // A new list on every call, so entries from an earlier load never carry over. With adInterval
     // 4 and 9 statuses, placeholders go before statuses 0, 4 and 8, giving 12 entries.
     savedFiles = new ArrayList<>();

      for (int j=0;j<statusFiles.size();j++){


          if (j%adInterval==0){
            MediaEntry placeholder = new MediaEntry("paths[0]","", 0);
            savedFiles.add(placeholder);
          }
              savedFiles.add(statusFiles.get(j));
      }

  }

    @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_saved, container, false);
      // DeleteConfirmListener reloads through this field once the last saved file is removed. It always
      // points at the fragment whose view was created last.
      instance = this;

      progressBar = view.findViewById(R.id.prg);
      recyclerView = view.findViewById(R.id.rv_status);
      refreshLayout = view.findViewById(R.id.contentView);
      refreshLayout.setOnRefreshListener(this);
      emptyText = view.findViewById(R.id. textView);


      whatsAppInstalled = AdUtils.isPackageInstalled(getContext(), "com.whatsapp");
      businessInstalled = AdUtils.isPackageInstalled(getContext(), "com.whatsapp.w4b");
      gbWhatsAppInstalled = AdUtils.isPackageInstalled(getContext(), "com.gbwhatsapp");

        recyclerView.setHasFixedSize(true);
      // Created before loadSavedStatuses, so toggleSelection always has a callback to pass when it
      // creates actionMode.
      actionCallback = new SavedActionCallback();

      adInterval = AppPrefs.getAdPosition();

      loadSavedStatuses();

    return view;
  }

    public static SavedFragment instance;
    public ActionMode actionMode;

    /**
     * Holds the colour saved in onCreateActionMode so that onDestroyActionMode can restore it.
     */
    public int statusBarColor;

    @Override
    public void onRefresh() {
        loadSavedStatuses();
    }

    /*
    Callback for the share, delete, select-all and save-all actions
 */
    public class SavedActionCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_action_mode, menu);
            // Reading and setting the status bar colour needs API 21 (Lollipop), hence the guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Saved before it is replaced, so b can put it back.
                statusBarColor = getActivity().getWindow().getStatusBarColor();
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            }
            return true;
        }


        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }


        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            Log.d("API123", "here");

            switch (item.getItemId()) {
                case R.id.action_select_all: {
                    SavedMediaAdapter adapter = savedAdapter;
                    // Marks every adapter position from 0 to getItemCount() - 1, except the
                    // placeholder entries in savedFiles.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (!adapter.mediaItems.get(i).path.equals("paths[0]")) {
                            adapter.selectedPositions.put(i, true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    int selectedCount = savedAdapter.selectedPositions.size();
                    // The count is zero only when the adapter has no saved files.
                    if (selectedCount == 0) {
                        actionMode.finish();
                    } else {
                        actionMode.setTitle(String.valueOf(selectedCount));
                        actionMode.invalidate();
                    }


                    return true;
                }

                case R.id.action_delete:
                    delete();

                    return true;

                case R.id.action_share:
                    try {
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND_MULTIPLE);

                        share.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                        share.setType("*/*");
                        ArrayList<Uri> uris = new ArrayList<>();
                        List<Integer> selectedList = savedAdapter.getSelectedItems();
                        for (int i = selectedList.size() - 1; i >= 0; i--) {
                            try{
                                File file = new File(savedAdapter.mediaItems.get(selectedList.get(i)).path);
                                // The authority must match a FileProvider declared under this
                                // name. getUriForFile throws for files outside its configured
                                // paths, and this catch skips only that file.
                                Uri uri = FileProvider.getUriForFile(getContext(),
                                        getContext().getPackageName() + ".my.package.name.provider", file);

                                uris.add(uri);
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        // The list may be empty if every file failed.
                        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

                        startActivity(share);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // This runs whether or not building the share intent threw.
                    mode.finish();
                    return true;
                case R.id.action_saveall:
                    mode.finish();
                    return true;
            }
            return false;
        }
/**
 * Asks for confirmation before the selected items are deleted
 */
        private void delete() {

            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            // Not cancelable, so only the Delete or dismiss button closes it.
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Are you sure want to delete?");
            alertDialog.mAlert.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"Delete",
                    new DeleteConfirmListener(SavedFragment.this));


            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getResources().getString(R.string.dismiss),
                    new DismissListener(SavedFragment.this));

            alertDialog.show();
        }


        /**
         * Restores the status bar color and deselects all selected items
         */

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Same API 21 guard as in onCreateActionMode. After restoring the colour, the selection is
            // cleared and actionMode is dropped so the next toggle starts a new one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(statusBarColor);
            }
            SavedMediaAdapter adapter = savedAdapter;
            adapter.selectedPositions.clear();
            adapter.notifyDataSetChanged();
            actionMode = null;
        }
    }

}
