/*
 * Ad listener that only logs: a successful load, and a failed load with its error code, go to the
 * Ads tag; the context is ignored.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.content.Context;
import android.util.Log;

public class AdEventListener extends com.google.android.gms.ads.a {
    public AdEventListener(Context context) {
    }

    @Override
    public void a() {
        Log.d("Ads", "Interstitial loaded");
    }

    @Override
    public void a(int errorCode) {
        Log.d("Ads", "Interstitial failed to load: " + errorCode);
    }
}
