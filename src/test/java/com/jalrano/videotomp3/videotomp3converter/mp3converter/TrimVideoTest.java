/*
 * Runs the video trim flow end to end. A picked video goes from Video_SelectioMedium to
 * VideoTrimming, whose Save makes the cut and opens ConvertedVideoTrim with the result's Uri. That
 * screen's save button returns to MainActivity and finishes. The cut must lie in the TRIMMED_VIDEO
 * folder and hold an mpeg4 stream, as read by the machine's ffprobe.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming.ConvertedVideoTrim;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming.VideoTrimming;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming.Video_SelectioMedium;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TrimVideoTest {

    @Test
    public void pickedVideoIsTrimmedAndSavedBackToHome() throws Exception {
        // A 2 second test video made by the machine's ffmpeg, so the trim works on real media.
        File video = Media.make(Environment.getExternalStorageDirectory(), "holiday.mp4");
        Video_SelectioMedium selection = Robolectric.buildActivity(Video_SelectioMedium.class).setup().get();
        selection.findViewById(R.id.videoTrimBtn_id).performClick();
        Intent pick = shadowOf(selection).getNextStartedActivityForResult().intent;
        // Answers the picker request as if the user had chosen that video.
        shadowOf(selection).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent open = shadowOf(selection).getNextStartedActivity();
        assertEquals(VideoTrimming.class.getName(), open.getComponent().getClassName());

        VideoTrimming trimming = Robolectric.buildActivity(VideoTrimming.class, open).setup().get();
        ArrayList<View> save = new ArrayList<>();
        // The Save control is found by its text inside the timeline view, not by an id.
        trimming.findViewById(R.id.timeLine).findViewsWithText(save, "Save", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        // Runs the main looper, for at most 60 seconds, until the trim's callback finishes
        // VideoTrimming.
        Media.idleUntil(trimming::isFinishing);
        Intent result = shadowOf(trimming).getNextStartedActivity();
        File cut = new File(((Uri) result.getParcelableExtra(VideoTrimming.IN_URI)).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), VideoTrimming.TRIMMED_VIDEO), cut.getParentFile());
        assertTrue(Media.codec(cut).startsWith("mpeg4"));

        ConvertedVideoTrim trimmed = Robolectric.buildActivity(ConvertedVideoTrim.class, result).setup().get();
        trimmed.findViewById(R.id.saveTrimVideo).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(trimmed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(trimmed.isFinishing());
    }
}
