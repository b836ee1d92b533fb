// Stand-in for FFmpegAndroid: its Android ffmpeg binary and JNI CPU check can't run here, so the
// given arguments go to the machine's own ffmpeg (Debian's package) in a background thread, and
// the handler hears of it on the main thread.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static FFmpeg instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    /**
     * The context is ignored here, whereas the library keeps it to locate its bundled binary.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    public synchronized void execute(String[] cmd, final ExecuteBinaryResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        }
        running = true;
        // Unlike the library, which throws IllegalArgumentException for an empty command, this
        // stub runs ffmpeg with no arguments.
        final List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(cmd));
        handler.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder output = new StringBuilder();
                int exitCode = -1;
                try {
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    for (String line; (line = reader.readLine()) != null; ) {
                        output.append(line).append('\n');
                        final String progress = line;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onProgress(progress);
                            }
                        });
                    }
                    exitCode = process.waitFor();
                } catch (IOException | InterruptedException e) {
                    output.append(e);
                }
                final boolean success = exitCode == 0;
                final String message = output.toString();
                running = false;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            handler.onSuccess(message);
                        } else {
                            handler.onFailure(message);
                        }
                        handler.onFinish();
                    }
                });
            }
        }).start();
    }
}
