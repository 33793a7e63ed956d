/*
 * Lists video files by name: each row's root view, which must be a TextView, shows the last
 * segment of one stored path.
 */
package com.fast.hdvideo.converter.pstr.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ikm.all.video.converter.R;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<String> videoPaths;

    public VideoListAdapter(ArrayList<String> videoPaths) {
        this.videoPaths = videoPaths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter needs no Context of its own.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false)) {
        };
    }

    /**
     * Example: /sdcard/HDVideoConverter/a.mp4 is shown as a.mp4; File.getName does not check that
     * the file exists.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(new File(videoPaths.get(position)).getName());
    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }
}
