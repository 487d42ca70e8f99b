package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JS bridge: with no script engine here, each script that Java asks it
 * to evaluate is logged under TAG.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "evalString";

    public static void evalString(String value) {
        // Cocos2d-x evaluates the script instead.
        Log.i(TAG, value);
    }
}
