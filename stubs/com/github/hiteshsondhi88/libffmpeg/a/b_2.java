package com.github.hiteshsondhi88.libffmpeg.a;

/** Stand-in name for the ffmpeg library's "not supported on this device" exception. */
public class b_2 extends Exception {
}
