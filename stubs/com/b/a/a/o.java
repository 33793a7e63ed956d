package com.b.a.a;

import com.loopj.android.http.RequestParams;

/** Stand-in name for android-async-http's RequestParams (com.loopj.android 1.4.11). */
public class o extends RequestParams {
    public void a(String key, String value) {
        put(key, value);
    }
}
