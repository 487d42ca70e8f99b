/*
 * Starts the game. The engine builds its views, then the activity records itself in a static field
 * that other code reads through getCurrentActivity(), and the SDK manager is started with it.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.sdk.MySDKManager;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity, and the start: the engine lays out the Cocos view, then the SDKs join it.
 */
public class AppActivity extends Cocos2dxActivity {

    private static AppActivity currentActivity;

    public static AppActivity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first, because the engine's onCreate is what creates mFrameLayout and the GL view.
        super.onCreate(savedInstanceState);
        // Assigned before the manager starts, so getCurrentActivity() already returns this
        // activity while MySDKManager.init runs.
        currentActivity = this;
        MySDKManager.getInstance().init(this);
    }

    // The engine's frame layout that holds the Cocos view; the ad layer goes over it.
    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }
}
