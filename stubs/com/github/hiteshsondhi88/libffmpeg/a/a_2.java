package com.github.hiteshsondhi88.libffmpeg.a;

/** Stand-in name for the ffmpeg library's "a command is already running" exception. */
public class a_2 extends Exception {
}
