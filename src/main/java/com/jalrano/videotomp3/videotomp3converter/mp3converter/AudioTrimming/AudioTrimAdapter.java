/*
 * Shows a list of files in a RecyclerView, one row per file with its name, and reports taps back
 * as adapter positions through the ClickListener given at construction. Each row is inflated from
 * audio_item. Each holder routes taps on both its text view and its whole row to one onClick,
 * which passes getAdapterPosition() to the listener. The list is held by reference, so its
 * contents at bind time decide what each row shows.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter.AudioTrimming;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrano.videotomp3.videotomp3converter.mp3converter.R;

import java.io.File;
import java.util.List;

public class AudioTrimAdapter extends RecyclerView.Adapter<AudioTrimAdapter.VideoViewHolder> {
    private static final String TAG = AudioTrimAdapter.class.getSimpleName();
    private List<File> mediaInfoList;
    private ClickListener clickListener;
    private Context context;

    /**
     * The caller keeps ownership of the list; if it changes the list, it must notify the adapter
     * so rows and getItemCount stay in step.
     */
    public AudioTrimAdapter(Context context, List<File> mediaInfoList, ClickListener itemClickListener) {
        this.context = context;
        this.mediaInfoList = mediaInfoList;
        this.clickListener = itemClickListener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // getName gives only the last path segment, for example "song.mp3" for
        // /sdcard/Music/song.mp3.
        holder.textView.setText(mediaInfoList.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return mediaInfoList.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textView;

        VideoViewHolder(final View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.audio_name);
            // Both the text view and the row forward to the same handler, so a tap anywhere on the
            // row reports the same position.
            textView.setOnClickListener(this);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed or not yet laid out, and the listener receives that value as is.
            clickListener.onItemClicked(getAdapterPosition());
        }
    }


    public interface ClickListener {
        void onItemClicked(int position);
    }
}
