/*
 * Builds the app's alert dialogs: a name prompt that starts the conversion, and one-button message
 * dialogs for a saved output, a failed conversion, an ffmpeg failure and an empty folder, each
 * taken from a string resource and shown at once.
 */
package com.fast.hdvideo.converter.pstr.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.ui.ConvertFragment;
import com.ikm.all.video.converter.R;

import java.io.File;

public class DialogUtils {
    // Asks for the output file's name, then converts the chosen video into the app's folder.
    public static void showConfirmDialog(Activity activity, ConvertFragment fragment) {
        EditText name = new EditText(activity);
        // The ffmpeg arguments are -y to overwrite an existing output, -i with the stored input
        // path, then the output path; the typed name is joined directly to the stored extension,
        // so that extension must carry its dot: name out and .avi give out.avi inside the app
        // folder.
        new AlertDialog.Builder(activity).setTitle(R.string.file_name).setView(name)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> fragment.executeCommand(new String[]{"-y", "-i", FastVideoConverterApp.getVideoPath(),
                        new File(StartupHelper.folder(activity), name.getText() + FastVideoConverterApp.getExtension()).getPath()}))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void showOutputSaved(Activity activity, String path) {
        // output_saved is a format string that receives the path as its argument.
        show(activity, activity.getString(R.string.output_saved, path));
    }

    public static void showConvertError(Activity activity) {
        show(activity, activity.getString(R.string.convert_error));
    }

    public static void showFfmpegError(Activity activity) {
        show(activity, activity.getString(R.string.ffmpeg_error));
    }

    public static void showNoVideosDialog(Activity activity) {
        show(activity, activity.getString(R.string.no_videos));
    }

    private static void show(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
