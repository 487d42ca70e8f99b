package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the vivo ad SDK's splash ad: a load shows a plain placeholder over the activity,
 * then reports that the ad ended. Callbacks come later on the main looper.
 */
public class VivoSplashAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final SplashAdParams params;
    private final SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdParams params, SplashAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Log.d("VivoAdSDK", "VivoSplashAd loadAd " + params.posId);
        handler.post(() -> {
            TextView adView = new TextView(activity);
            adView.setText("Splash");
            adView.setGravity(Gravity.CENTER);
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35));
            activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            // Dismissal is posted right after the present, with no display time, while the SDK's
            // splash stays up for its countdown or until skipped.
            handler.post(listener::onADDismissed);
        });
    }
}
