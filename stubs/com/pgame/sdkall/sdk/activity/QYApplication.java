/*
 * Stand-in for the channel SDK's Application base (outside code that no registry serves). Its
 * sign-in and billing side is not rebuilt: the start only logs that the SDK application is up.
 */
package com.pgame.sdkall.sdk.activity;

import android.app.Application;
import android.util.Log;

public class QYApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("QYApplication", "channel SDK application started");
    }
}
