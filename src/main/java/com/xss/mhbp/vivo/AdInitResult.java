/*
 * Reports to the script whether the ad SDK is configured, as TYPE_ERROR or TYPE_SUCCESS. The state
 * is read again from the SDK on every init() call, not stored.
 */
package com.xss.mhbp.vivo;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * The ad start-up result that is sent to the game's script.
 */
public class AdInitResult {

    public static final int TYPE_ERROR = -1;
    public static final int TYPE_SUCCESS = 0;

    // Read from the ad SDK's state: an error until the SDK has taken an app id.
    public static int init() {
        // Any status other than CONFIG_STATUS_NONE counts as success, not just a ready one.
        return VivoAdManager.getInstance().getConfigStatus() == VivoAdManager.CONFIG_STATUS_NONE ? TYPE_ERROR : TYPE_SUCCESS;
    }
}
