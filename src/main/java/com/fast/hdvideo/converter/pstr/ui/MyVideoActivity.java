/*
 * Lists the files in a folder on external storage, named by the folder_name string, in a grid, and
 * reloads them on every onResume. onCreate loads an interstitial only while AdGate.shouldShowAd is
 * set, clearing the flag first so the ad loads once per setting.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.fast.hdvideo.converter.pstr.adapter.VideoListAdapter;
import com.fast.hdvideo.converter.pstr.utils.DialogUtils;
import com.ikm.all.video.converter.R;

import java.io.File;
import java.util.ArrayList;

public class MyVideoActivity extends android.support.v7.a.d {
    RecyclerView videosRecycler;
    VideoListAdapter videosAdapter;
    private Toolbar toolbar;
    private ArrayList<String> videoPaths = new ArrayList<>();

    private void bindViews(Activity activity) {
        videosRecycler = (RecyclerView) activity.findViewById(R.id.my_videos_recycler);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    private void loadVideos() {
        // Cleared first because refreshVideos runs on every resume and reuses this list.
        videoPaths.clear();

        try {
            File storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + getResources().getString(R.string.folder_name));
            // listFiles returns null when the folder is missing or is not a directory, so
            // files.length then throws the NullPointerException caught below.
            File[] files = storageDir.listFiles();

            // An empty folder is handled the same way as a missing one.
            if(files.length == 0)
                throw new NullPointerException();

            for (int i = 0; i < files.length; i++) {
                // Subfolders are skipped; a folder holding only subfolders gives an empty grid
                // without the dialog.
                if (!files[i].isDirectory()) {
                    videoPaths.add(files[i].getAbsolutePath());
                }
            }
        }
        catch (NullPointerException e) {
            DialogUtils.showNoVideosDialog(MyVideoActivity.this);
        }

    }

    public void refreshVideos() {
        loadVideos();
        videosRecycler.setHasFixedSize(true);
        videosRecycler.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.grid_column_count)));
        // A new adapter over the same videoPaths list is set on every refresh.
        videosAdapter = new VideoListAdapter(videoPaths);
        videosRecycler.setAdapter(videosAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        bindViews(this);
        if (AdGate.shouldShowAd) {
            AdGate.shouldShowAd = false;
            InterstitialAds.loadInterstitial(getApplicationContext());
        }
        a(toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshVideos();
    }
}
