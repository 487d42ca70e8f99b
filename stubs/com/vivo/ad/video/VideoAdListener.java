package com.vivo.ad.video;

/**
 * Stand-in for the vivo ad SDK's reward-video listener.
 */
public interface VideoAdListener {

    void onAdLoad();

    void onAdFailed(String reason);

    void onVideoStart();

    void onVideoError(String errorMsg);

    void onVideoCompletion();

    void onRequestLimit();

    void onFrequency();

    void onNetError(String s);

    void onVideoCloseAfterComplete();

    void onVideoClose(int code);
}
