/*
 * Application class that builds the AppComponent, with one ffmpeg runner, when the process starts,
 * and keeps the chosen video's path and target extension in static fields that other classes read
 * and write for the rest of the run.
 */
package com.fast.hdvideo.converter.pstr;

import android.app.Application;

public class FastVideoConverterApp extends Application {
    private static String videoPath;
    private static String extension;
    private AppComponent component;

    public static String getVideoPath() {
        return videoPath;
    }

    public static void setVideoPath(String path) {
        videoPath = path;
    }

    public static String getExtension() {
        return extension;
    }

    public static void setExtension(String ext) {
        extension = ext;
    }

    public AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponent(new com.github.hiteshsondhi88.libffmpeg.e());
    }
}
