/*
 * Shows AppItem entries as image tiles in a RecyclerView, one tile per entry of the list it was
 * given, which it keeps by reference rather than copying.
 */
package com.fast.hdvideo.converter.pstr.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fast.hdvideo.converter.pstr.utils.AppItem;
import com.ikm.all.video.converter.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<AppItem> apps;
    private final Context context;

    public AppListAdapter(ArrayList<AppItem> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The app_item layout's root must be an ImageView, since onBindViewHolder casts itemView
        // to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item, parent, false)) {
        };
    }

    // Loads the logo in the background; a tap opens the app's link.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppItem app = apps.get(position);
        ImageView logo = (ImageView) holder.itemView;
        // Network reads must stay off the main thread, so the download runs on its own thread and
        // only setImageBitmap is posted back to the view's thread.
        new Thread(() -> {
            try (InputStream in = new URL(app.getLogo()).openStream()) {
                // decodeStream gives null for data it cannot decode, and setting a null bitmap
                // leaves the tile without an image.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                logo.post(() -> logo.setImageBitmap(bitmap));
            } catch (IOException e) {
                // A failed download is only logged; the tile keeps whatever image it already had.
                Log.d("AppListAdapter", e.toString());
            }
        }).start();
        // The lambda captures this position's item, so a tap opens the link of the entry bound
        // most recently to this view.
        logo.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink()))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
