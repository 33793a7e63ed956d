package com.github.hiteshsondhi88.libffmpeg;

/** Stand-in name for the ffmpeg library's command handler, called on the main thread. */
public interface d {
    void b_();

    void c(String line);

    void a(String output);

    void b(String output);

    void b();
}
