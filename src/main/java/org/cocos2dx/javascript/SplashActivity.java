/*
 * Shows the splash ad in an activity of its own. onCreate builds the ad from
 * MySDKManager.SPLASH_AD_ID and loads it at once. The listener's two end callbacks, dismissal and
 * no ad, both call finish(), so the activity that started this one comes back into view. No
 * content view is set here.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.cocos2dx.javascript.sdk.MySDKManager;

/**
 * Shows the splash ad over the game, then finishes back to it when the ad ends or fails.
 */
public class SplashActivity extends Activity {

    private VivoSplashAd mSplashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashAdParams params = new SplashAdParams.Builder(MySDKManager.SPLASH_AD_ID).build();
        mSplashAd = new VivoSplashAd(this, params, new SplashAdListener() {
            @Override
            public void onADPresent() {
                // Only logged; the activity stays open until one of the two end callbacks arrives.
                Log.d(MySDKManager.TAG, "onADPresent: \u5f00\u5c4f\u5e7f\u544a");
            }

            @Override
            public void onADDismissed() {
                Log.d(MySDKManager.TAG, "onADDismissed: \u5f00\u5c4f\u5e7f\u544a");
                finish();
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e(MySDKManager.TAG, "\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25 onNoAD: " + error);
                // A failed load also ends the activity, so the game is not left waiting behind
                // this activity's empty screen.
                finish();
            }
        });
        mSplashAd.loadAd();
    }
}
