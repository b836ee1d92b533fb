/*
 * Checks MainActivity's home screen. Launching it asks for permission to write external storage,
 * and its three feature buttons start Mp3_SelectionMedium, Video_SelectioMedium and
 * Audio_SelectionMedium. Back opens a dialog whose buttons open a play.google.com page and finish
 * the activity, and share sends the store link through a chooser.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.jalrano.videotomp3.videotomp3converter.mp3converter.AudioTrimming.Audio_SelectionMedium;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming.Video_SelectioMedium;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Built anew for each test method, since JUnit creates a new test instance for each.
     */
    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Returns the intent that the click started, or null if it started none;
     * getNextStartedActivity also takes it off the queue, so the next click sees only its own.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void launchAsksForStorageAndFeatureButtonsOpenTheirScreens() {
        // getLastRequestedPermission holds the request that MainActivity made while it was being
        // set up.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(Mp3_SelectionMedium.class.getName(), click(R.id.galleryOpen_id).getComponent().getClassName());
        assertEquals(Video_SelectioMedium.class.getName(), click(R.id.videoTrim_id).getComponent().getClassName());
        assertEquals(Audio_SelectionMedium.class.getName(), click(R.id.trimAudio_id).getComponent().getClassName());
    }

    @Test
    public void backShowsExitDialogWhoseButtonsOpenStoreAndExit() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.vpnInstallBtn_id).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());

        dialog.findViewById(R.id.exit_id).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareOpensChooserWithThePackageName() {
        Intent chooser = click(R.id.share_id);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The store link must name the package as it is, with nothing around it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + home.getPackageName() + " "));
    }
}
