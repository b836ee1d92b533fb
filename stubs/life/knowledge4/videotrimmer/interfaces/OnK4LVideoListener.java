// Stand-in for the video trimmer library, which is not served here: see K4LVideoTrimmer.
package life.knowledge4.videotrimmer.interfaces;

public interface OnK4LVideoListener {
    void onVideoPrepared();
}
