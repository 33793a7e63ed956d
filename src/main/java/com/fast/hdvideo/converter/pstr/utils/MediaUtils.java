/*
 * Small helpers: read a path's extension, turn a file or content URI into a file path, and check
 * for an active connection.
 */
package com.fast.hdvideo.converter.pstr.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaUtils {
    public static String getExtension(String path) {
        // Returns the text after the last dot, without the dot: clip.mp4 gives mp4; with no dot,
        // lastIndexOf gives -1 and the whole path comes back.
        return path.substring(path.lastIndexOf('.') + 1);
    }

    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // Reads the DATA column of the first row, or returns null when the query finds no row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static boolean isOnline(Context context) {
        NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null network info, which counts as offline.
        return netInfo != null && netInfo.isConnected();
    }
}
