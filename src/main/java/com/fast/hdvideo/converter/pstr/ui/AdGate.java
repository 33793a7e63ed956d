package com.fast.hdvideo.converter.pstr.ui;

public class AdGate {
    // The first visit to My videos in a run shows an interstitial.
    public static boolean shouldShowAd = true;
}
