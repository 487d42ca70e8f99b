package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for the vivo ad SDK's banner: its view is a plain placeholder, a solid bar with a word.
 */
public class VivoBannerAd {

    private final TextView adView;

    /**
     * The listener is never called, unlike the SDK's banner, which reports its load and show
     * through it.
     */
    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        Log.d("VivoAdSDK", "new VivoBannerAd " + params.posId + ", refresh " + params.refreshIntervalSeconds + "s");
        adView = new TextView(activity);
        adView.setText("Banner");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0x41, 0x5F, 0xFF));
        adView.setMinHeight(120);
    }

    public View getAdView() {
        return adView;
    }
}
