// Stand-in for the video trimmer library's view, which is not served here: a preview, a line
// naming the source, and Save and Cancel buttons. Save cuts the first maxDuration seconds of the
// source with the machine's ffmpeg (stream copy) into the destination folder.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import java.io.File;

import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

/**
 * Save reports onTrimStarted, then hands the copied file, named with a millisecond timestamp, to
 * getResult, while an ffmpeg failure or an already running command goes to onError; the trim
 * listener, source and destination must be set first. Unlike the library, which offers a thumbnail
 * timeline with a range bar for picking start and end, this stub has no range choice, so every cut
 * starts at zero.
 */
public class K4LVideoTrimmer extends LinearLayout {
    private final VideoView videoView;
    private final TextView information;
    private File source;
    private int maxDuration;
    private String destinationPath;
    private OnTrimVideoListener trimVideoListener;
    private OnK4LVideoListener videoListener;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        information = new TextView(context);
        information.setVisibility(GONE);
        addView(information);
        Button save = new Button(context);
        save.setText("Save");
        addView(save);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        addView(cancel);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (videoListener != null) {
                    videoListener.onVideoPrepared();
                }
            }
        });
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                trim();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                trimVideoListener.cancelAction();
            }
        });
    }

    public void setVideoURI(Uri videoURI) {
        source = new File(videoURI.getPath());
        information.setText(source.getName());
        videoView.setVideoURI(videoURI);
        videoView.start();
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener trimVideoListener) {
        this.trimVideoListener = trimVideoListener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setVideoInformationVisibility(boolean visible) {
        information.setVisibility(visible ? VISIBLE : GONE);
    }

    public void destroy() {
        videoView.stopPlayback();
    }

    private void trim() {
        trimVideoListener.onTrimStarted();
        File folder = new File(destinationPath);
        folder.mkdirs();
        final File output = new File(folder, "trimmed_" + System.currentTimeMillis() + "_" + source.getName());
        String[] cmd = {"-i", source.getPath(), "-t", String.valueOf(maxDuration), "-c", "copy", output.getPath()};
        try {
            FFmpeg.getInstance(getContext()).execute(cmd, new ExecuteBinaryResponseHandler() {
                @Override
                public void onSuccess(String message) {
                    trimVideoListener.getResult(Uri.fromFile(output));
                }

                @Override
                public void onFailure(String message) {
                    trimVideoListener.onError(message);
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            trimVideoListener.onError(e.getMessage());
        }
    }
}
