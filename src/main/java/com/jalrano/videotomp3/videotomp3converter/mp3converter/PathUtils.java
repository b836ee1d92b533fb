/*
 * Resolves a Uri to a plain path. A file Uri gives its own path, and a content Uri is queried for
 * its MediaStore DATA column. Any other scheme, a null cursor or a query with no row gives null.
 */
package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked Uri into the plain file path that the players and ffmpeg work on.
 */
public class PathUtils {

    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                // The finally closes the cursor both when a row is found and when there is none.
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
