/*
 * Plays the video at a path received under MainActivity.PATH and converts it to an mp3 with ffmpeg
 * on the convert button. The path string is read once in onCreate and kept in inputPath, which
 * convertToAudio uses both as the ffmpeg input and to name the output. Conversion skips files
 * already present, shows a non-cancelable progress dialog, and closes it from the ffmpeg callbacks
 * or when a run is already in progress.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.VideoView;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import java.io.File;

public class VideoToAudio extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "TAG";
    private static final String SEPARATOR = "/";
    private Uri pathIn;
    private String inputPath;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_conversion);

       VideoView videoView = findViewById(R.id.videoView_id);
       Button convertbtn =  findViewById(R.id.convert_id);
       convertbtn.setOnClickListener(this);

        Intent intent = getIntent();
        inputPath = intent.getStringExtra(MainActivity.PATH);
        // The path string is parsed as a Uri only for playback; conversion uses the raw inputPath
        // string.
        pathIn = Uri.parse(inputPath);
        Log.i(TAG, "receive path  : " + pathIn);


        // A bad path is caught and printed, and the screen stays open without a playing video.
        try {
            // set the uri of the video to be played

            videoView.setVideoPath(pathIn.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        videoView.requestFocus();
        videoView.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.convert_id:
                convertToAudio();
                break;
        }
        }


    private void convertToAudio() {
        Common.mkDirs();
        File inputFile = new File(inputPath);

        // The input's full file name, extension included, gets ".mp3" added; e.g. input
        // "/x/clip.mp4" gives "clip.mp4.mp3" in the audio folder.
        final String outputPath = Common.audioFolder.getPath() + SEPARATOR + inputFile.getName() + ".mp3";

        final File outputFile = new File(outputPath);

       // An existing output means the video was already converted, so ffmpeg is not run and the
       // file is left unchanged.
       if (outputFile.exists()) {

            Toast.makeText(this, "File already converted", Toast.LENGTH_SHORT).show();
        }
        else {
            progress = new ProgressDialog(this);
            progress.setTitle("extracting Mp3");
            progress.setMessage("Please wait...");
            progress.setCancelable(false);
            progress.show();
            FFmpeg ffmpeg = FFmpeg.getInstance(this);
            Log.i(TAG, "Output Path : " + outputPath);
            // Same ffmpeg arguments as the player screen: mp3 format at 192 kbit/s with the video
            // stream dropped.
            String[] cmd = {"-i", inputPath, "-f", "mp3", "-ab", "192000", "-vn", outputPath};
            try {
                ffmpeg.execute(cmd, new ExecuteBinaryResponseHandler() {
                    @Override
                    public void onStart() {
                        Log.i(TAG, "onStart");
                    }

                    @Override
                    public void onProgress(String message) {
                        Log.i(TAG, "onProgress : " + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.i(TAG, "onFailure : " + message);
                        // Removing a partial output keeps a failed run from being taken as
                        // "already converted" on the next try.
                        outputFile.delete();
                    }

                    @Override
                    public void onSuccess(String message) {
                        Log.i(TAG, "onSuccess : " + message);
                        dismissProgressDialog();
                        Toast.makeText(VideoToAudio.this, outputPath, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        Log.i(TAG, "onFinish");
                        // Dismissing here closes the dialog on the failure path too, since
                        // onFailure does not do it.
                        dismissProgressDialog();
                    }
                });
            } catch (FFmpegCommandAlreadyRunningException e) {
                // Only one ffmpeg command runs at a time; the dialog just shown is closed and the
                // user is told to wait.
                dismissProgressDialog();
                Toast.makeText(this, "Another conversion is still running", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void dismissProgressDialog() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }
}
