/*
 * Posts the app name to a fixed server endpoint while a stored flag says it has not been sent. The
 * flag is an int in a SharedPreferences file whose file name and key are both the gcmSender
 * string. register reads the flag, which is 0 if never written, and writes it back as 0 or 1. When
 * the device is online and the flag was 0, it starts a background POST and sets the flag to 1, so
 * every later call skips the request.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class GcmRegistrar {
    /**
     * Holds the last value read by register; it is static, so all callers share it.
     */
    static int registrationState;
    private static int readPref(String pref, Activity act) {
        SharedPreferences prefs = act.getSharedPreferences(pref, Context.MODE_PRIVATE);
        return prefs.getInt(pref, 0);
    }

    // Sends the app name once, the first time the device is online.
    public static void register(Activity activity, String gcmSender, String appName) {
        // On a first run no value is stored, so readPref returns 0.
        registrationState = GcmRegistrar.readPref(gcmSender, activity);
        if (registrationState == 0)
            GcmRegistrar.writePref(gcmSender, 0, activity);
        else
            GcmRegistrar.writePref(gcmSender, 1, activity);


        if (GcmRegistrar.isOnline(activity)) {
            if (registrationState == 0) {
                GcmRegistrar.registerAppName(appName);
                // The flag is set as soon as the task is started, not when the request finishes.
                GcmRegistrar.writePref(gcmSender, 1, activity);
            }
        }
    }

    private static void registerAppName(final String appName) {
        class RegisterTask extends AsyncTask<String, String, String> {

            @Override
            protected String doInBackground(String... params) {
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                // Sends a form-encoded body with a single appname field.
                pairs.add(new BasicNameValuePair("appname", appName));

                try {
                    HttpClient myClient = new DefaultHttpClient();
                    HttpPost myConnection = new HttpPost("http://catalog.example/gcm_server_php/customegcmusers1.php");
                    myConnection.setEntity(new UrlEncodedFormEntity(pairs));
                    myClient.execute(myConnection);
                } catch (ClientProtocolException e) {
                } catch (IOException e) {
                }
                Log.e("GCM Successfully", "GCM Successfully!");
                return "success";
            }

            @Override
            protected void onPostExecute(String sResponse) {
                finishRegistration(sResponse);
            }

            protected void finishRegistration(String sResponse) {
                super.onPostExecute(sResponse);
            }
        }

        new RegisterTask().execute(appName);
    }


    private static void writePref(String pref, int value, Activity act) {
        SharedPreferences prefs = act.getSharedPreferences(pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(pref, value);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    private static boolean isOnline(final Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, hence the null check
        // before isConnected.
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }
}
