/*
 * Shows video files as a scrolling list of thumbnails and reports taps to its owner. RecyclerView
 * inflates each row, binds the file path at that position through Glide, and the holder forwards
 * each tap with its current adapter position.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.R;

import java.io.File;
import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoViewHolder> {
    private static final String TAG = VideosAdapter.class.getSimpleName();

    private ClickListener clickListener;
    private Context context;
    private List<File> mediaInfoList;

    public VideosAdapter(Context context, List<File> mediaInfoList,
                         ClickListener itemClickListener) {
        this.context = context;
        this.mediaInfoList = mediaInfoList;
        this.clickListener = itemClickListener;
    }

    @NonNull
    @Override
    public VideosAdapter.VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here, since RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_video_item, parent, false);

        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideosAdapter.VideoViewHolder holder, int position) {
        // Glide loads asynchronously from the file path and replaces any earlier request on this
        // recycled view.
        Glide.with(context)
                .load(mediaInfoList.get(position).getPath())
                .into(holder.imageView_thumbnail);
    }


    @Override
    public int getItemCount() {
        // The size comes straight from the caller's list, so the caller must notify the adapter
        // after changing it.
        return mediaInfoList.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView_thumbnail;

        VideoViewHolder(View itemView) {
            super(itemView);

            imageView_thumbnail = itemView.findViewById(R.id.imageView_thumbnail);
            // A clickable child consumes its own taps, so the thumbnail needs its own listener for
            // image taps to reach onClick.
            imageView_thumbnail.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time so it stays correct after items move; it can be
            // NO_POSITION while the holder is being removed.
            clickListener.onItemClicked(getAdapterPosition());
            Toast.makeText(context, "clicked", Toast.LENGTH_SHORT).show();
        }

    }

    public interface ClickListener {
        void onItemClicked(int position);
    }
}
