package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.List;

/**
 * Stand-in for the vivo ad SDK's native ad: a load hands the listener the responses that were
 * handed to this stand-in beforehand, or reports no ad where there are none. Callbacks come later
 * on the main looper.
 */
public class VivoNativeAd {

    /** Handed in by a test: what the next loads answer. */
    public static List<NativeResponse> responses;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        Log.d("VivoAdSDK", "new VivoNativeAd " + params.posId);
        this.listener = listener;
    }

    /**
     * The answer comes from the static responses field, not from a request for params.posId as the
     * SDK makes. The list is read at call time, so later changes to the field don't affect an
     * already posted load.
     */
    public void loadAd() {
        final List<NativeResponse> answer = responses;
        handler.post(() -> {
            if (answer == null) {
                listener.onNoAD(new AdError(40218, "no ad"));
            } else {
                listener.onADLoaded(answer);
            }
        });
    }
}
