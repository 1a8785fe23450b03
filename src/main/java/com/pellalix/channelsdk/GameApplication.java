/*
 * Application subclass that runs the QYApplication startup, then logs an error-level marker on
 * every process creation.
 */
package com.pellalix.channelsdk;

import android.util.Log;

import com.pgame.sdkall.sdk.activity.QYApplication;

public class GameApplication extends QYApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("MyApplication", "=========>>onCreate()");
    }
}
