/*
 * Lets the user trim a video with the K4LVideoTrimmer widget and passes the result on. onCreate
 * reads a path string from the MainActivity.PATH extra and parses it into a Uri. It then sets up
 * the trimmer with a maximum duration, this activity as both listeners, an output folder on
 * external storage, and the source video. The trimmer then drives the flow through callbacks.
 * onTrimStarted shows a progress dialog. getResult closes it, opens ConvertedVideoTrim with the
 * result Uri, registers this activity with the app object and finishes. cancelAction and onError
 * also close the dialog.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;
import android.widget.VideoView;

import com.jalrano.videotomp3.videotomp3converter.mp3converter.ConvertorApp;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.MainActivity;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.R;

import java.io.File;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class VideoTrimming extends AppCompatActivity implements OnTrimVideoListener, OnK4LVideoListener {
    private static final String TAG = "TAG";
    private String inputPath;
    private Uri pathIn;
    /**
     * Extra key shared with ConvertedVideoTrim, which reads the trimmed video's Uri under it.
     */
    public static final String IN_URI = "IN_URI";
    private ProgressDialog mProgressDialog;
    private K4LVideoTrimmer mVideoTrimmer;
    /**
     * Folder name for the trimmer's output, used to build the destination path below.
     */
    public static final String TRIMMED_VIDEO = "Trimmed Video";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimming);

        final VideoView videoView = findViewById(R.id.videoViewTrim_id);
        mProgressDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user; only getResult, cancelAction or onError
        // close it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Trimming Video...");

        Intent intent = getIntent();
        inputPath = intent.getStringExtra(MainActivity.PATH);
        Log.i("TAG9", "This is path recived in Video Trimming class" + inputPath);

        // For a plain file path such as /sdcard/a.mp4, Uri.parse gives a Uri with no scheme whose
        // path is that same string.
        pathIn = Uri.parse(inputPath);

        Log.i("TAG1", "path  from reciving side is : " + inputPath + " and Uri is  : " + pathIn);

        mVideoTrimmer = findViewById(R.id.timeLine);
        // findViewById returns null if the layout has no timeLine view; in that case no trimmer is
        // set up and none of the callbacks below will fire.
        if (mVideoTrimmer != null) {
            mVideoTrimmer.setMaxDuration(100);
            mVideoTrimmer.setOnTrimVideoListener(this);
            mVideoTrimmer.setOnK4LVideoListener(this);
            // Output goes to a "Trimmed Video" folder at the root of external storage, and the
            // path is built to end with a separator.
            mVideoTrimmer.setDestinationPath(Environment.getExternalStorageDirectory().getPath() + File.separator + TRIMMED_VIDEO + File.separator);
            mVideoTrimmer.setVideoURI(pathIn);
            mVideoTrimmer.setVideoInformationVisibility(true);
        }
    }

    @Override
    public void onTrimStarted() {
        mProgressDialog.show();
    }

    @Override
    public void getResult(final Uri uri) {

        mProgressDialog.cancel();
        Intent trimmedVideoIntent = new Intent(VideoTrimming.this, ConvertedVideoTrim.class);
        Log.i("TAG9", "uri to send from second intent VideoTrimming class :" + uri);
        trimmedVideoIntent.putExtra(IN_URI, uri);
        startActivity(trimmedVideoIntent);
        // The app object now holds this activity; ConvertedVideoTrim later calls killBackStack on
        // the same object.
        ConvertorApp.getApp().addActivity(VideoTrimming.this);
        Log.i("TAG9", "whole intent to send from second intent VideoTrimming class :" + trimmedVideoIntent + " Uri to send : " + uri);
        finish();

    }

    @Override
    public void cancelAction() {
        mProgressDialog.cancel();
        // The trimmer is released before the activity finishes, which only happens when the user
        // cancels.
        mVideoTrimmer.destroy();
        finish();
    }

    @Override
    public void onError(final String message) {
        mProgressDialog.cancel();

        // The Toast is posted with runOnUiThread, so this works whether the trimmer calls back on
        // the main thread or on a worker thread. The activity stays open so the user can try
        // again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(VideoTrimming.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onVideoPrepared() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
