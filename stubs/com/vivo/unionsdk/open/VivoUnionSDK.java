package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the vivo union (sign-in) SDK: it signs nobody in, and only keeps what it was asked.
 */
public class VivoUnionSDK {

    private static final String TAG = "VivoUnionSDK";
    public static String appId;
    public static Activity loginActivity;

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.d(TAG, "initSdk " + appId);
        VivoUnionSDK.appId = appId;
    }

    public static void login(Activity activity) {
        Log.d(TAG, "login asked, nobody signed in");
        loginActivity = activity;
    }
}
