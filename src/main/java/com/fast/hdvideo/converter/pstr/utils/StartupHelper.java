/*
 * Prepares external storage at launch: requests write permission when it is not granted, and
 * creates the app's folder, whose location folder() builds from the folder_name string.
 */
package com.fast.hdvideo.converter.pstr.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.ikm.all.video.converter.R;

import java.io.File;

public class StartupHelper {
    public static void init(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        // Runs without waiting for the permission reply; mkdirs returns false for a folder that
        // already exists, and the result is ignored.
        folder(activity).mkdirs();
    }

    static File folder(Context context) {
        return new File(Environment.getExternalStorageDirectory(), context.getString(R.string.folder_name));
    }
}
