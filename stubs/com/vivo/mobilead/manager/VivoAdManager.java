package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the vivo ad SDK's manager: it keeps the app id it was started with, and fetches no
 * config.
 */
public class VivoAdManager {

    public static final int CONFIG_STATUS_NONE = 0;
    public static final int CONFIG_STATUS_READY = 1;
    private static VivoAdManager instance;
    private String appId;

    public static VivoAdManager getInstance() {
        if (instance == null) {
            instance = new VivoAdManager();
        }
        return instance;
    }

    public void init(Application application, String appId) {
        Log.d("VivoAdSDK", "init " + appId);
        this.appId = appId;
    }

    public int getConfigStatus() {
        return TextUtils.isEmpty(appId) ? CONFIG_STATUS_NONE : CONFIG_STATUS_READY;
    }
}
