package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.video.VideoAdListener;

/**
 * Stand-in for the vivo ad SDK's reward video: a load loads it, and a show plays it to its end,
 * or reports the error that a test set for the next show. Callbacks come later on the main looper.
 */
public class VivoVideoAd {

    /** Set by a test: the next show reports this error message instead of playing. */
    public static String nextShowError;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        Log.d("VivoAdSDK", "new VivoVideoAd " + params.posId);
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(listener::onAdLoad);
    }

    public void showAd(Activity activity) {
        final String error = nextShowError;
        nextShowError = null;
        handler.post(() -> {
            if (error != null) {
                listener.onVideoError(error);
                return;
            }
            listener.onVideoStart();
            listener.onVideoCompletion();
            listener.onVideoCloseAfterComplete();
            listener.onVideoClose(0);
        });
    }
}
