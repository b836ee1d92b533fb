/*
 * Lists every regular file in the TRIMMED_VIDEO folder under external storage, sorted by name, and
 * opens VideoPlayerActivity on the tapped one with a MediaInfo holding its path and name. The list
 * is read once in onCreate, so a video trimmed later appears only when the screen is created
 * again.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jalrano.videotomp3.videotomp3converter.mp3converter.Common;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.MediaInfo;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.R;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoPlayerActivity;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming.adapters.VideosAdapter;

import java.io.File;
import java.util.List;

/**
 * Lists the trimmed videos; a tap plays one in VideoPlayerActivity.
 */
public class VideoList extends AppCompatActivity implements VideosAdapter.ClickListener {
    private List<File> videoFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        // An empty suffix matches any file name, so no extension filter applies; a missing folder
        // gives an empty list.
        videoFiles = Common.listFiles(new File(Environment.getExternalStorageDirectory(), VideoTrimming.TRIMMED_VIDEO), "");
        RecyclerView recyclerView = findViewById(R.id.recyclerView_id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new VideosAdapter(this, videoFiles, this));
    }

    @Override
    public void onItemClicked(int position) {
        if (position >= 0 && position < videoFiles.size()) {
            File video = videoFiles.get(position);
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            // File.getName gives the last part of the path, e.g. cut.mp4 for a path ending in
            // /cut.mp4.
            intent.putExtra(VideoPlayerActivity.EXTRA_MEDIA_INFO, new MediaInfo(video.getPath(), video.getName()));
            startActivity(intent);
        }
    }
}
