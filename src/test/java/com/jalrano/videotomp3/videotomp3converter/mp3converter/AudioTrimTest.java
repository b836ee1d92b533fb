/*
 * Checks that tapping an mp3 on Audio_SelectionMedium starts an activity carrying that file's path
 * under the extra key PATH.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.jalrano.videotomp3.videotomp3converter.mp3converter.AudioTrimming.Audio_SelectionMedium;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AudioTrimTest {

    @Test
    public void tappedMp3OpensTheTrimmer() throws Exception {
        File mp3 = Media.make(Common.audioFolder, "tone.mp3");
        Audio_SelectionMedium selection = Robolectric.buildActivity(Audio_SelectionMedium.class).setup().get();
        // The row is found by the file's index in the same sorted listing the screen uses, because
        // the folder is shared with other tests and may hold other mp3 files.
        Media.tapRow(selection.getWindow().getDecorView(), Common.listFiles(Common.audioFolder, ".mp3").indexOf(mp3));
        assertEquals(mp3.getPath(), shadowOf(selection).getNextStartedActivity().getStringExtra("PATH"));
    }
}
