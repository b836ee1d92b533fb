/*
 * Plays a video passed in as a MediaInfo extra and converts it to an mp3 with ffmpeg when the
 * convert button is pressed. onCreate starts playback only if the file exists, and
 * onPause/onResume save and restore the playback position through stopPosition. convertToAudio
 * builds the output path from the shared audio folder, skips files already converted, and runs
 * ffmpeg with a progress dialog that is closed through dismissProgressDialog from several
 * callbacks.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import java.io.File;

public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_MEDIA_INFO = "EXTRA_MEDIA_INFO";
    private static final String TAG = "TAG";
    private static final String SEPARATOR = "/";

    /**
     * Read from the EXTRA_MEDIA_INFO extra; it supplies both the input path and the base name of
     * the output file.
     */
    private MediaInfo mediaInfo;
    private boolean statusDownloader;
    private VideoView videoView;
    /**
     * Playback position in milliseconds, saved on pause and restored on resume.
     */
    private int stopPosition = 0;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Make sure to pass correct parcelable data
        mediaInfo = getIntent().getParcelableExtra(EXTRA_MEDIA_INFO);

        // A missing file only logs; videoView then stays null, which is why onPause and onResume
        // check for null.
        File videoFile = new File(mediaInfo.getPath());
        if (!videoFile.exists()) {
            Log.i(TAG, "Video doesn't exists");
        } else {
            videoView = findViewById(R.id.videoView);
            videoView.setVideoPath(videoFile.getPath());
            videoView.requestFocus();
            videoView.start();
        }

        // The convert button is wired even when the video is missing, so conversion is still
        // attempted on the stored path.
        findViewById(R.id.buttonConvertAudio).setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // no player when the video file was missing
        if (videoView == null) {
            return;
        }
        stopPosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView == null) {
            return;
        }
        // If playback had reached the end, the position is reset so resuming replays from the
        // start; e.g. a 60000 ms video paused at 60000 restarts at 0.
        if (stopPosition == videoView.getDuration()) {
            stopPosition = 0;
        }
        videoView.seekTo(stopPosition);
        videoView.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonConvertAudio: {
                convertToAudio();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Any progress dialog still showing is closed as the activity finishes.
        super.onBackPressed();
        dismissProgressDialog();
    }

    private void convertToAudio() {
        // The output folder is created first, as VideoToAudio does, so ffmpeg has a place to write to.
        Common.mkDirs();
        String inputFile = mediaInfo.getPath();
        // The name comes from getMediaFileName() with ".mp3" added, under the common audio folder.
        final String outputPath = Common.audioFolder.getPath() + SEPARATOR + mediaInfo.getMediaFileName() + ".mp3";
        final File outputFile = new File(outputPath);
        // An existing output file is treated as already converted, so no ffmpeg run starts and the
        // file is not overwritten.
        if (outputFile.exists()) {
            Toast.makeText(this, "File already converted", Toast.LENGTH_SHORT).show();
        } else {
            progress = new ProgressDialog(this);
            progress.setMessage("Please wait...");
            // Not cancelable, so the user cannot dismiss it while ffmpeg is writing the file.
            progress.setCancelable(false);
            progress.show();
            FFmpeg ffmpeg = FFmpeg.getInstance(this);
            Log.i(TAG, "Output Path : " + outputPath);
            // ffmpeg arguments: read the input, force mp3 output, set the audio bitrate to 192000
            // bit/s (192 kbit/s), drop the video stream with -vn, and write to outputPath.
            String[] cmd = {"-i", inputFile, "-f", "mp3", "-ab", "192000", "-vn", outputPath};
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
                        // A failed run may leave a partial file; deleting it keeps the exists()
                        // check above from treating it as converted next time.
                        outputFile.delete();
                    }

                    @Override
                    public void onSuccess(String message) {
                        Log.i(TAG, "onSuccess : " + message);
                        dismissProgressDialog();
                        Toast.makeText(VideoPlayerActivity.this, outputPath, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        Log.i(TAG, "onFinish");
                        // Closing the dialog here as well covers the failure path, where onFailure
                        // itself does not dismiss it.
                        dismissProgressDialog();
                    }
                });
            } catch (FFmpegCommandAlreadyRunningException e) {
                // The ffmpeg instance runs one command at a time; if one is already running, the
                // dialog just shown is closed and the user is told.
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
