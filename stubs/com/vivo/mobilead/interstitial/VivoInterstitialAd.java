package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for the vivo ad SDK's interstitial: a load makes it ready, and a show reports it shown.
 * Callbacks come later on the main looper, as the SDK's do.
 */
public class VivoInterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        Log.d("VivoAdSDK", "new VivoInterstitialAd " + params.posId);
        this.listener = listener;
    }

    /**
     * Loading always reports ready here and never onAdFailed, while the SDK's interstitial can
     * fail to load.
     */
    public void load() {
        handler.post(listener::onAdReady);
    }

    public void showAd() {
        handler.post(listener::onAdShow);
    }
}
