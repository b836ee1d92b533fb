/*
 * Carries a media file's path and file name between activities as a Parcelable, for instance in
 * VideoList's extra for VideoPlayerActivity. writeToParcel writes the path and then the name, and
 * the private Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media file handed from a list to the player: its path and its file name.
 */
public class MediaInfo implements Parcelable {
    private final String path;
    private final String mediaFileName;

    public MediaInfo(String path, String mediaFileName) {
        this.path = path;
        this.mediaFileName = mediaFileName;
    }

    /**
     * Reads in the order writeToParcel writes; reordering either side would swap path and name.
     */
    private MediaInfo(Parcel in) {
        path = in.readString();
        mediaFileName = in.readString();
    }

    public String getPath() {
        return path;
    }

    public String getMediaFileName() {
        return mediaFileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(mediaFileName);
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
