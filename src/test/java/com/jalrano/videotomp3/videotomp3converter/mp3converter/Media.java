package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: short media made with the machine's ffmpeg, and waiting for its work.
 */
final class Media {
    /** A 2 second file: a tone for .mp3, else a test picture with that tone. */
    static File make(File folder, String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        String picture = name.endsWith(".mp3") ? "-vn" : "-f lavfi -i testsrc=size=160x120:rate=10 -c:v mpeg4";
        run("ffmpeg -y -v error -f lavfi -i sine=duration=2 " + picture + " -shortest", file);
        return file;
    }

    /** The codec of the first stream, as ffprobe names it. */
    static String codec(File file) throws Exception {
        return run("ffprobe -v error -show_entries stream=codec_name -of csv=p=0", file).trim();
    }

    private static String run(String command, File file) throws Exception {
        List<String> words = new ArrayList<>(Arrays.asList(command.split(" ")));
        words.add(file.getPath());
        Process process = new ProcessBuilder(words).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    /**
     * Presses convert while another command keeps the one encoder busy for a second: the press is
     * refused with a message instead of a dialog left open. Returns once that command is done.
     */
    static void convertWhileBusy(View convert) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        FFmpeg.getInstance(convert.getContext()).execute("-re -f lavfi -i anullsrc -t 1 -f null -".split(" "),
                new ExecuteBinaryResponseHandler() {
                    @Override
                    public void onFinish() {
                        done.set(true);
                    }
                });
        convert.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Another conversion is still running", ShadowToast.getTextOfLatestToast());
        idleUntil(done::get);
    }

    /** Runs the main looper until the condition holds, for at most 60 seconds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the row of a laid out list. */
    static void tapRow(View screen, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView_id);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
