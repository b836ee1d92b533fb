/*
 * Checks that a video in the TRIMMED_VIDEO folder is listed by VideoList and opens in
 * VideoPlayerActivity with its path. There it is converted into an mp3 named after its whole file
 * name, even though Common.audioFolder does not exist yet. A press made while another command
 * holds the encoder must be refused first.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming.VideoList;
import com.jalrano.videotomp3.videotomp3converter.mp3converter.VideoTrimming.VideoTrimming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TrimmedVideosTest {

    @Test
    public void trimmedVideoIsListedPlayedAndConvertedIntoAMissingFolder() throws Exception {
        File video = Media.make(new File(Environment.getExternalStorageDirectory(), VideoTrimming.TRIMMED_VIDEO), "cut.mp4");
        // The expected name keeps the extension and appends .mp3, so cut.mp4 gives cut.mp4.mp3.
        File mp3 = new File(Common.audioFolder, "cut.mp4.mp3");
        // The folder is shared by the tests of one run: empty it so that the player must create it.
        for (File old : Common.listFiles(Common.audioFolder, "")) {
            old.delete();
        }
        // File.delete removes only an empty folder, hence the loop above.
        Common.audioFolder.delete();

        VideoList list = Robolectric.buildActivity(VideoList.class).setup().get();
        Media.tapRow(list.getWindow().getDecorView(), 0);
        Intent play = shadowOf(list).getNextStartedActivity();
        MediaInfo info = play.getParcelableExtra(VideoPlayerActivity.EXTRA_MEDIA_INFO);
        assertEquals(video.getPath(), info.getPath());

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        Media.convertWhileBusy(player.findViewById(R.id.buttonConvertAudio));
        player.findViewById(R.id.buttonConvertAudio).performClick();
        // The player reports the saved file's path in a toast, so waiting for that text marks the
        // conversion as done.
        Media.idleUntil(() -> mp3.getPath().equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("mp3", Media.codec(mp3));
    }
}
