// Stand-in for the video trimmer library, which is not served here: see K4LVideoTrimmer.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    void onTrimStarted();

    void getResult(Uri uri);

    void cancelAction();

    void onError(String message);
}
