package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

import com.vivo.mobilead.unified.base.view.NativeVideoView;

import java.util.List;

/**
 * Stand-in for the vivo ad SDK's native-ad response: what a test fills in, and the views that
 * were registered for clicks.
 */
public class NativeResponse {

    public int materialMode;
    public int adType;
    public int appStatus;
    public String title;
    public String desc;
    public String iconUrl;
    public List<String> imgUrl;
    public int[] imgDimensions;
    public Bitmap adLogo;
    public String adMarkUrl;
    public String adMarkText;
    public String adTag;
    public View[] registeredViews;

    public int getMaterialMode() {
        return materialMode;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public int[] getImgDimensions() {
        return imgDimensions;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public String getAdTag() {
        return adTag;
    }

    /**
     * Only records the views for tests to read; the SDK's response also attaches click and
     * exposure handling to them.
     */
    public void registerView(View view, View clickButton) {
        registeredViews = new View[]{view, clickButton};
    }

    public void registerView(View view, View clickButton, NativeVideoView videoView) {
        registeredViews = new View[]{view, clickButton, videoView};
    }
}
