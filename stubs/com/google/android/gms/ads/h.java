package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ads SDK's InterstitialAd, with no ad network: a load succeeds, b() only counts the showing. */
public class h {
    public static int shown;
    private a listener;
    private boolean loaded;

    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.a();
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        shown++;
    }
}
