package com.google.android.gms.ads;

/** Stand-in name for the ads SDK's AdListener: a() when an ad has loaded, a(int) when it failed. */
public abstract class a {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
