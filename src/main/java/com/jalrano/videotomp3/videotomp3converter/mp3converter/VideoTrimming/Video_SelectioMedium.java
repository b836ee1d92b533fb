/*
 * Entry screen with two buttons and a banner ad. One button opens VideoList. The other starts a
 * system picker for any video. When the picker returns RESULT_OK, onActivityResult turns the
 * chosen Uri into a path through PathUtils and starts VideoTrimming with that path under the PATH
 * extra.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.PathUtils;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.R;

public class Video_SelectioMedium extends AppCompatActivity implements View.OnClickListener {

    private AdView mAdView;

    /**
     * Extra key under which the picked video's path is sent to VideoTrimming.
     */
    public static final String PATH = "PATH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video__selectio_medium);

        Button videoTrimBtn = findViewById(R.id.videoTrimBtn_id);
        Button trimVdOut = findViewById(R.id.trimVdout_id);


        videoTrimBtn.setOnClickListener(this);
        trimVdOut.setOnClickListener(this);


        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(String.valueOf(R.string.banner_id));
        // The banner on screen is the layout's adView, which is loaded here with a default
        // AdRequest.
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent intent;
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick goes on to trimming; a cancelled picker does nothing. The request
        // code is not checked, and 1 is the only code this screen starts.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();

            // PathUtils.getPath turns the picked Uri into the path string that VideoTrimming later
            // parses back into a Uri.
            String path = PathUtils.getPath(this, uri);

            Log.i("TAG", "path to send  : " + path);

            intent = new Intent(Video_SelectioMedium.this, VideoTrimming.class);
            intent.putExtra(PATH, path);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trimVdout_id:
                Intent trimVdout = new Intent(Video_SelectioMedium.this, VideoList.class);
                startActivity(trimVdout);
                break;
            case R.id.videoTrimBtn_id:
                Intent videopickerIntentTrim = new Intent(Intent.ACTION_PICK);
                videopickerIntentTrim.setType("video/*");
                startActivityForResult(videopickerIntentTrim, 1);
                break;

            default:
                break;
        }
    }
}
