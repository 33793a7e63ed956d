package com.github.hiteshsondhi88.libffmpeg;

/** Stand-in name for the ffmpeg library's load handler: a() is called when loading fails. */
public interface k {
    void a();
}
