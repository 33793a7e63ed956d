package com.google.android.gms.ads;

/** Stand-in name for the ads SDK's AdRequest and its Builder. */
public class c_2 {
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
