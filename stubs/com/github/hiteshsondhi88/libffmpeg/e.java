package com.github.hiteshsondhi88.libffmpeg;

import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.a.a_2;
import com.github.hiteshsondhi88.libffmpeg.a.b_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ffmpeg Android library: runs the machine's ffmpeg binary (b_2 when there is none) on a
 * worker thread, reporting to the handler on the main thread.
 */
public class e {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    /**
     * Checks synchronously on the caller's thread, whereas the library loads its binary in a
     * background task.
     */
    public void a(k handler) throws b_2 {
        try {
            if (new ProcessBuilder("ffmpeg", "-version").start().waitFor() != 0) handler.a();
        } catch (IOException | InterruptedException ex) {
            throw new b_2();
        }
    }

    public void a(String[] cmd, d handler) throws a_2 {
        if (running) throw new a_2();
        running = true;
        handler.b_();
        List<String> args = new ArrayList<>(Arrays.asList(cmd));
        // Runs the ffmpeg found on the host PATH rather than a binary bundled with the app.
        args.add(0, "ffmpeg");
        new Thread(() -> {
            StringBuilder output = new StringBuilder();
            boolean ok = false;
            try {
                Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                process.getOutputStream().close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                for (String line; (line = reader.readLine()) != null; ) {
                    output.append(line).append('\n');
                    String progress = line;
                    mainHandler.post(() -> handler.c(progress));
                }
                ok = process.waitFor() == 0;
            } catch (IOException | InterruptedException ex) {
                output.append(ex);
            }
            boolean success = ok;
            mainHandler.post(() -> {
                running = false;
                if (success) handler.a(output.toString());
                else handler.b(output.toString());
                handler.b();
            });
        }).start();
    }
}
