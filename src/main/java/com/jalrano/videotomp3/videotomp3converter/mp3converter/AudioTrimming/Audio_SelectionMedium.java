/*
 * Shows the .mp3 files of Common.audioFolder, sorted by name, in a RecyclerView, and opens
 * VideoTrimming on the tapped one with its path under MainActivity.PATH. The list is read once in
 * onCreate, so a file added later appears only when the activity is created again.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter.AudioTrimming;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jalrano.videotomp3.videotomp3converter.mp3converter.Common;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.MainActivity;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.R;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming.VideoTrimming;

import java.io.File;
import java.util.List;

/**
 * Lists the converted mp3 files; a tap opens the trimmer on that file.
 */
public class Audio_SelectionMedium extends AppCompatActivity implements AudioTrimAdapter.ClickListener {
    /**
     * Passed to the adapter as it is, and read again by onItemClicked to turn a row position into
     * a file.
     */
    private List<File> audioFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio__selection_medium);

        audioFiles = Common.listFiles(Common.audioFolder, ".mp3");
        RecyclerView recyclerView = findViewById(R.id.recyclerView_id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AudioTrimAdapter(this, audioFiles, this));
    }

    @Override
    public void onItemClicked(int position) {
        // The bounds check ignores a position outside the list, such as a negative one, instead of
        // throwing.
        if (position >= 0 && position < audioFiles.size()) {
            Intent intent = new Intent(this, VideoTrimming.class);
            intent.putExtra(MainActivity.PATH, audioFiles.get(position).getPath());
            startActivity(intent);
        }
    }
}
