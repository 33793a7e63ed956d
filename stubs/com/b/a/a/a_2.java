package com.b.a.a;

import com.loopj.android.http.AsyncHttpClient;

/** Stand-in name for android-async-http's AsyncHttpClient (com.loopj.android 1.4.11). */
public class a_2 extends AsyncHttpClient {
    public void a(String url, o params, s handler) {
        get(url, params, handler);
    }
}
