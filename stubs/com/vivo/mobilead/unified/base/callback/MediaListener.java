package com.vivo.mobilead.unified.base.callback;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for the vivo ad SDK's native-video listener.
 */
public interface MediaListener {

    void onVideoStart();

    void onVideoPause();

    void onVideoPlay();

    void onVideoError(AdError error);

    void onVideoCompletion();
}
