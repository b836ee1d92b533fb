/*
 * Adapter that shows a list of files as rows with just each file's name, and reports taps to a
 * caller-supplied ClickListener by row position. The list and listener are given once in the
 * constructor; the adapter keeps the caller's list reference, so what a row shows depends on that
 * list's contents at bind time.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.List;

public class Mp3Adapter extends RecyclerView.Adapter<Mp3Adapter.VideoViewHolder> {

    private static final String TAG = Mp3Adapter.class.getSimpleName();
    private Context context;
    private List<File> mediaInfoList;
    private ClickListener clickListener;

    public Mp3Adapter(Context context, List<File> mediaInfoList, ClickListener itemClickListener) {
        this.context = context;
        this.mediaInfoList = mediaInfoList;
        this.clickListener = itemClickListener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        holder.textView.setText(mediaInfoList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mediaInfoList.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textView;

        /**
         * Both the name view and the whole row get this holder as click listener, so a tap
         * anywhere on the row reports the same position.
         */
        VideoViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.audio_name);
            textView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or relaid out, so the receiver should check the value before indexing the
            // list.
            clickListener.onItemClicked(getAdapterPosition());
        }
    }

    public interface ClickListener {
        void onItemClicked(int itemPosition);
    }
}
