package com.b.a.a;

import a.a.a.a.e_2;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

/** Stand-in name for android-async-http's TextHttpResponseHandler (com.loopj.android 1.4.11). */
public abstract class s extends TextHttpResponseHandler {
    public abstract void a(int statusCode, e_2[] headers, String responseBody);

    public abstract void a(int statusCode, e_2[] headers, String responseBody, Throwable error);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody) {
        // Passes an empty header array, whereas the library hands the response's headers to
        // onSuccess.
        a(statusCode, new e_2[0], responseBody);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
        a(statusCode, new e_2[0], responseBody, error);
    }
}
