/*
 * Starts the video-to-mp3 flow and lists its results. A button opens the system picker for a
 * video, whose Uri becomes a file path for VideoToAudio, and a list shows the .mp3 files of
 * Common.audioFolder, which open in an outside audio player when tapped. onResume refills the one
 * list in place and notifies the adapter, so onItemClicked positions index the files the rows came
 * from.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a video to convert to mp3, and lists the mp3 files already converted; a tap plays one.
 */
public class Mp3_SelectionMedium extends AppCompatActivity implements View.OnClickListener, Mp3Adapter.ClickListener {
    /**
     * Final and only cleared and refilled, so the object handed to Mp3Adapter stays the one that
     * gets reloaded.
     */
    private final List<File> mp3Files = new ArrayList<>();
    private Mp3Adapter mp3Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp3__selection_medium);

        findViewById(R.id.videoPick_id).setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView_id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mp3Adapter = new Mp3Adapter(this, mp3Files, this);
        recyclerView.setAdapter(mp3Adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return, so an mp3 converted meanwhile shows up.
        mp3Files.clear();
        mp3Files.addAll(Common.listFiles(Common.audioFolder, ".mp3"));
        mp3Adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        Intent videoPickerIntent = new Intent(Intent.ACTION_PICK);
        videoPickerIntent.setType("video/*");
        // Request code 1 is not checked in onActivityResult, which acts on any RESULT_OK.
        startActivityForResult(videoPickerIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent(this, VideoToAudio.class);
            // PathUtils gives null for a Uri it cannot resolve, and the extra is then null.
            intent.putExtra(MainActivity.PATH, PathUtils.getPath(this, data.getData()));
            startActivity(intent);
        }
    }

    @Override
    public void onItemClicked(int itemPosition) {
        if (itemPosition >= 0 && itemPosition < mp3Files.size()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(mp3Files.get(itemPosition)), "audio/*");
            startActivity(intent);
        }
    }
}
