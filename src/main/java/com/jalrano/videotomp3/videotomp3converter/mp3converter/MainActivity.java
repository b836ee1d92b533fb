/*
 * Main menu screen that starts the converter, video trimming and audio trimming screens, shares a
 * store link to the app, and shows an exit dialog on back press. Each of the three feature buttons
 * goes through the one shared interstitial ad: if an ad is ready it is shown and the screen opens
 * when it closes, otherwise the screen opens at once. onCreate must run before any click, since it
 * builds the dialog, wires every button to onClick and creates the ad. A content path returned to
 * onActivityResult is passed on under the PATH key to VideoToAudio or VideoTrimming, chosen by
 * switchMode.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.AudioTrimming.Audio_SelectionMedium;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming.VideoTrimming;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming.Video_SelectioMedium;

import java.io.File;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code passed with the storage permission request in checkStoragePermission.
     */
    public static final int MY_PERMISSIONS_REQUEST_STORAGE = 99;
    private  String SEPARATOR = "/";
    /**
     * Extra key under which a file path is sent; VideoToAudio reads its input path with this same
     * key.
     */
    public static final String PATH = "PATH";
    private File folderName;
    private List<String> myList;
    private String inputPath;
    /**
     * Picks the target in onActivityResult: 0 opens VideoToAudio, anything else opens
     * VideoTrimming; as an int field it starts at 0.
     */
    private int switchMode ;
    private AdView mAdView;
    /**
     * One ad object is shared by onCreate and every button, and its listener is replaced on each
     * click, so only the last listener set reacts to ad events.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Exit dialog, built once in onCreate and reused by every back press.
     */
    Dialog dialog;

    /**
     * Loading is asynchronous; the outcome arrives through whichever listener is set on
     * mInterstitialAd at that time.
     */
    private void requestNewInterstitial(){
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        dialog = new Dialog(this);
        dialog.setContentView(R.layout.backpressdialog);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button exitBtn= dialog.findViewById(R.id.exit_id);
        Button moreAppsdial= dialog.findViewById(R.id.more_apps);
        Button installButton1= dialog.findViewById(R.id.vpnInstallBtn_id);
        Button installButton2= dialog.findViewById(R.id.cvInstallBtn_id);


        // The dialog's buttons share this activity's onClick with the main buttons, so their ids
        // must not clash with the main layout's ids.
        exitBtn.setOnClickListener(this);
        moreAppsdial.setOnClickListener(this);
        installButton1.setOnClickListener(this);
        installButton2.setOnClickListener(this);

        Button gallerybtn =  findViewById(R.id.galleryOpen_id);
        Button trimVideobtn =  findViewById(R.id.videoTrim_id);
        Button trimAudiobtn =  findViewById(R.id.trimAudio_id);
        Button shareBtn = findViewById(R.id.share_id);

        gallerybtn.setOnClickListener(this);
        trimVideobtn.setOnClickListener(this);
        trimAudiobtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);



        //request permission for writing
        checkStoragePermission();
        // The ad unit id comes from a string resource, so the unit can change without touching
        // this code.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.test_id));
        requestNewInterstitial();
        // This first listener shows the ad as soon as it loads, so the opening ad appears without
        // a click; a later button click replaces it.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                if (mInterstitialAd.isLoaded()){
                    Log.i("ADDS" , "INTERTITIAL ADDS LOADED");
                    mInterstitialAd.show();
                }
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Code to be executed when an ad request fails.
                Log.i("ADDS" , "INTERTITIAL ADDS failed");

            }
            @Override
            public void onAdOpened() {
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onBackPressed(){
        dialog.show();
    }

    /**
     * Runtime permission requests exist only from API 23 (M) on; on older versions the manifest
     * grant applies and nothing is asked.
     */
    public void checkStoragePermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_STORAGE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exit_id:
                finish();
                break;

            /*
           * video trimming
           * */
            case R.id.videoTrim_id:

                // With an ad ready, it is shown first and the launch is deferred to onAdClosed, so
                // the feature screen opens only after the user dismisses the ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // Setting the listener right after show() still works because onAdClosed can
                    // only fire once the user closes the ad.
                    mInterstitialAd.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            startVideoTrimIntent();
                        }
                    });}else {
                    // With no ad ready, the next one is requested and the screen opens at once, so
                    // the user is never blocked by a missing ad. The launch listener is dropped
                    // first, so that the new ad does not show itself over the opened screen.
                    mInterstitialAd.setAdListener(new AdListener(){});
                    requestNewInterstitial();
                    startVideoTrimIntent();
                }
                break;

            case R.id.trimAudio_id:

                // Same ad-gating pattern as video trimming, ending in the audio trimming screen.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            startAudioTrimIntent();
                        }
                    });}else {
                    mInterstitialAd.setAdListener(new AdListener(){});
                    requestNewInterstitial();
                    startAudioTrimIntent();
                }
                break;
            case R.id.share_id:
                share();
                break;


            case R.id.galleryOpen_id:

                // Same ad-gating pattern again, ending in the mp3 conversion selection screen.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            startVideo_Mp3Intent();
                        }
                    });}else {
                    mInterstitialAd.setAdListener(new AdListener(){});
                    requestNewInterstitial();
                    startVideo_Mp3Intent();
                }
                break;

            case R.id.more_apps:
                // The three store buttons each open a fixed web address with ACTION_VIEW, so the
                // system picks the app that handles it.
                Uri uri_more_apps = Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en/");
                Intent intent_more_apps = new Intent(Intent.ACTION_VIEW, uri_more_apps);
                startActivity(intent_more_apps);
                break;

            case R.id.vpnInstallBtn_id:
                Uri uri_vpn = Uri.parse("https://play.google.com/store/apps/details?id=con.vpn.proxy.supervpn.vpnproxy");
                Intent intent_vpn = new Intent(Intent.ACTION_VIEW, uri_vpn);
                startActivity(intent_vpn);

                break;

            case R.id.cvInstallBtn_id:
                Uri uri_cv = Uri.parse("https://play.google.com/store/apps/details?id=com.example.cvmaker");
                Intent intent_cv = new Intent(Intent.ACTION_VIEW, uri_cv);
                startActivity(intent_cv);

                break;

        }
    }




    private void startVideo_Mp3Intent() {
        //mp3 converter
        startActivity(new Intent(this , Mp3_SelectionMedium.class));
    }

    private void startVideoTrimIntent() {
        //video trim
        startActivity(new Intent(this , Video_SelectioMedium.class));
    }


    private void startAudioTrimIntent() {
        //audio trim
        startActivity(new Intent(this , Audio_SelectionMedium.class));
    }

    /**
     * Sends a plain-text recommendation through the system chooser; the chooser lets the user pick
     * any app that accepts ACTION_SEND with text/plain.
     */
    private void share() {
        try
        {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String sAux = "\nLet me recommend you this application\n\n";
            // The link is built from getPackageName(), so it follows the installed package id
            // rather than a hard-coded one.
            sAux = sAux + "https://play.google.com/store/apps/details?id=" +getPackageName()+" \n\n";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "choose one"));
        }
        catch(Exception e)
        {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so a result from any request code is handled the same
        // way; a cancelled pick does nothing.
        if(resultCode == RESULT_OK)
        {
            Uri uri = data.getData();
            // The content Uri is turned into a file path by PathUtils, and that path string is
            // what the next screen receives.
            String path = PathUtils.getPath(this, uri);
            Log.i("TAG", "path to send  : " + path);

            if(switchMode == 0){

                //mp3 converter
                Intent i = new Intent(this, VideoToAudio.class);
                i.putExtra(MainActivity.PATH , path);
                startActivity(i);
            }
            else{
                Intent intentUri = new Intent(this, VideoTrimming.class);
                intentUri.putExtra(PATH , path);
                startActivity(intentUri);
            }

        }
    }
}
