package com.fast.hdvideo.converter.pstr.ui;

import a.a.a.a.e_2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.o;
import com.b.a.a.s;
import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.adapter.AppListAdapter;
import com.fast.hdvideo.converter.pstr.data.AppCache;
import com.fast.hdvideo.converter.pstr.utils.AppItem;
import com.fast.hdvideo.converter.pstr.utils.MediaUtils;
import com.fast.hdvideo.converter.pstr.utils.StartupHelper;
import com.ikm.all.video.converter.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends android.support.v7.a.d implements View.OnClickListener {

    private ImageView convertButton, myVideoButton;
    private Toolbar toolbar;
    private RecyclerView appsRecycler;
    private AppListAdapter appsAdapter;
    ArrayList<AppItem> apps;

    // Shows the first half of the cached app list.
    private void loadApps() {
        apps = new ArrayList<AppItem>();
        for (int i = 0; i < AppCache.apps.size(); i++) {
            // AppCache.apps must be non-null here. With 4 entries, 4 / 2 is 2, so indices 0 and 1
            // are shown.
            if (i < AppCache.apps.size() / 2)
                apps.add(AppCache.apps.get(i));
        }
        appsRecycler = (RecyclerView) findViewById(R.id.main_app_recycler);
        appsRecycler.setHasFixedSize(true);
        appsRecycler.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.grid_column_count)));
        appsAdapter = new AppListAdapter(apps, this);
        appsRecycler.setAdapter(appsAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so any successful result is treated as the video picked with
        // request code 4.
        if (resultCode == Activity.RESULT_OK) {
            Uri selectedVideoUri = data.getData();
            // The path is resolved by MediaUtils.getPath and made absolute before being stored
            // app-wide, where ExtensionFragment reads it back.
            String path = new File(MediaUtils.getPath(this, selectedVideoUri)).getAbsolutePath();
            FastVideoConverterApp.setVideoPath(path);
            startActivity(new Intent(MainActivity.this, TabClassicSample.class));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_convert:
                // Loads the interstitial with the application context before launching the picker.
                InterstitialAds.loadInterstitial(getApplicationContext());
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, 4);
                break;

            case R.id.my_video:
                startActivity(new Intent(MainActivity.this, MyVideoActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The sender string is both the preferences file name and the key GcmRegistrar uses for
        // its one-time flag.
        GcmRegistrar.register(this, "ikmHdVCon", "HD Video Converter (Example)");

        convertButton = (ImageView) findViewById(R.id.start_convert);
        myVideoButton = (ImageView) findViewById(R.id.my_video);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        convertButton.setOnClickListener(this);
        myVideoButton.setOnClickListener(this);

        a(toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StartupHelper.init(this);
        // Fetches only while the cache is empty and the device is online. With a cache, the list
        // is rebuilt from memory; offline with no cache, nothing is shown.
        if (AppCache.apps == null && MediaUtils.isOnline(this)) {
            com.b.a.a.a_2 client = new com.b.a.a.a_2();
            o params = new o();
            params.a("categoryName", "ExampleStudio");
            client.a("http://catalog.example/Moreapps/json.php", params, new s() {
                @Override
                public void a(int statusCode, e_2[] headers, String responseBody) {
                    try {
                        JSONObject jobj = new JSONObject(responseBody);
                        // Expects a top-level frontlink array whose entries carry logo and
                        // link_path strings.
                        JSONArray jsonArray = jobj.getJSONArray("frontlink");
                        // The cache is assigned before it is filled, so the catch below resets it
                        // to null. Otherwise a half-built list would stop the next onResume from
                        // refetching.
                        AppCache.apps = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            AppItem appItem = new AppItem();
                            appItem.setLogo(jsonObject.getString("logo"));
                            appItem.setLink(jsonObject.getString("link_path"));
                            AppCache.apps.add(appItem);
                        }
                        loadApps();
                    } catch (Exception e) {
                        AppCache.apps = null;
                        Log.d("Exception", e.toString());
                    }
                }

                @Override
                public void a(int statusCode, e_2[] headers, String responseBody, Throwable error) {

                }
            });
        } else if (AppCache.apps != null) loadApps();
    }

}
