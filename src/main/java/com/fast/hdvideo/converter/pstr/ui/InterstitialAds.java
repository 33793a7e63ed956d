/*
 * Creates a new object in the static interstitial field on each call. It sets the unit id from the
 * admob_intersitials string, passes a freshly built request, and registers a listener.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.content.Context;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.ikm.all.video.converter.R;

public class InterstitialAds {
    static h interstitial;

    public static void loadInterstitial(final Context context) {
        interstitial = new h(context);
        interstitial.a(context.getResources().getString(R.string.admob_intersitials));
        c_2 adRequest = new c_2.a_2().a();
        interstitial.a(adRequest);
        interstitial.a(new AdEventListener(context) {
            @Override
            public void a() {
                super.a();
                // Reads the static field, not a local, so after a later loadInterstitial call this
                // acts on the newest object.
                if (interstitial.a()) interstitial.b();
            }

            @Override
            public void a(int i) {
                super.a(i);
            }
        });
    }
}
