/*
 * Runs the video-to-mp3 flow end to end. A picked content Uri is resolved to the video's path and
 * handed to VideoToAudio, which converts it into Common.audioFolder as clip.mp4.mp3 and refuses a
 * second conversion of the same file. The new mp3 then appears in Mp3_SelectionMedium's list and
 * opens as audio when tapped.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VideoToMp3Test {

    @Test
    public void pickedVideoIsConvertedOnceAndListed() throws Exception {
        File video = Media.make(Environment.getExternalStorageDirectory(), "clip.mp4");
        // The controller is kept so the screen can be paused and resumed later, which reloads its
        // list.
        ActivityController<Mp3_SelectionMedium> controller = Robolectric.buildActivity(Mp3_SelectionMedium.class).setup();
        Mp3_SelectionMedium selection = controller.get();

        // The picker answers with a content Uri, which PathUtils turns into the file's path.
        Uri picked = Uri.parse("content://gallery/video/7");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Collections.singletonList(MediaStore.MediaColumns.DATA));
        row.setResults(new Object[][]{{video.getPath()}});
        // Registers the fake row for exactly this Uri, so that PathUtils' query of the DATA column
        // returns the video's path.
        shadowOf(selection.getContentResolver()).setCursor(picked, row);
        selection.findViewById(R.id.videoPick_id).performClick();
        Intent pick = shadowOf(selection).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        shadowOf(selection).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent open = shadowOf(selection).getNextStartedActivity();
        assertEquals(video.getPath(), open.getStringExtra(MainActivity.PATH));

        VideoToAudio converter = Robolectric.buildActivity(VideoToAudio.class, open).setup().get();
        File mp3 = new File(Common.audioFolder, "clip.mp4.mp3");
        // Deleted first, so the first conversion starts with no output file in place.
        mp3.delete();
        Media.convertWhileBusy(converter.findViewById(R.id.convert_id));
        converter.findViewById(R.id.convert_id).performClick();
        Media.idleUntil(() -> mp3.getPath().equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("mp3", Media.codec(mp3));
        converter.findViewById(R.id.convert_id).performClick();
        assertEquals("File already converted", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming runs onResume, which re-reads the folder so that the new mp3 gets a
        // row.
        controller.pause().resume();
        Media.tapRow(selection.getWindow().getDecorView(),
                Common.listFiles(Common.audioFolder, ".mp3").indexOf(mp3));
        Intent play = shadowOf(selection).getNextStartedActivity();
        assertEquals(Uri.fromFile(mp3), play.getData());
        assertEquals("audio/*", play.getType());
    }
}
