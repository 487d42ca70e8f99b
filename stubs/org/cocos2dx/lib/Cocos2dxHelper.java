package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's helper. With no GL thread here, GL-thread work is posted to
 * the main thread.
 */
public class Cocos2dxHelper {

    public static Activity getActivity() {
        return (Activity) Cocos2dxActivity.getContext();
    }

    public static void runOnGLThread(Runnable runnable) {
        // Cocos2d-x queues this on its GL thread instead.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
