package com.vivo.mobilead.splash;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for the vivo ad SDK's splash-ad listener.
 */
public interface SplashAdListener {

    void onADPresent();

    void onADDismissed();

    void onNoAD(AdError error);
}
