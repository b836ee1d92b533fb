/*
 * Plays a trimmed video whose Uri arrives in the VideoTrimming.IN_URI extra, and lets the user go
 * back to the main screen. onCreate reads the Uri, hands its path to the VideoView and starts
 * playback right away. The save button opens MainActivity, finishes this screen, then asks the app
 * object to clear its back stack.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import com.jalrano.videotomp3.videotomp3converter.mp3converter.ConvertorApp;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.MainActivity;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.R;

public class ConvertedVideoTrim extends AppCompatActivity implements View.OnClickListener {
    private String inputPath;
    private Uri pathIn, pathInUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_converted_video_trim);

        Button saveToStorage = findViewById(R.id.saveTrimVideo);
        VideoView trimmedVideo = findViewById(R.id.trimmedVideo_id);
        saveToStorage.setOnClickListener(this);


        Intent intent = getIntent();
        // The launching intent must carry a Uri under IN_URI, as VideoTrimming.getResult supplies
        // it.
        pathInUri = intent.getParcelableExtra(VideoTrimming.IN_URI);
        Log.i("TAG8", "Intent : " + intent + "  Input File path is : " + inputPath);

        // Only the path part of the Uri is used, and setVideoPath treats it as a filesystem path,
        // so the Uri must point at a local file.
        trimmedVideo.setVideoPath(pathInUri.getPath());

        // Focus is requested before start so the view can take playback input at once.
        trimmedVideo.requestFocus();
        trimmedVideo.start();


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.saveTrimVideo:
                // The new screen is started first, then this one finishes, and only then does the
                // app object clear the activities that VideoTrimming registered with addActivity.
                Intent homeIntent = new Intent(ConvertedVideoTrim.this, MainActivity.class);
                startActivity(homeIntent);
                finish();
                ConvertorApp.getApp().killBackStack();
                break;
            default:
                break;
        }

    }
}
