/*
 * Checks the ad start-up result when no game activity has run yet in this JVM. The SDK then has no
 * app id, so the script must get TYPE_ERROR.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xss.mhbp.vivo.AdInitResult;

import org.cocos2dx.javascript.sdk.MySDKManager;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Alone in its class, so that its JVM has not started the game before it.
@RunWith(RobolectricTestRunner.class)
public class AdResultBeforeInitTest {

    @Test
    public void adResultBeforeInitIsTheErrorCode() {
        MySDKManager.sendADResultToCocos();
        // The result reaches the bridge log only after the main looper runs, so the looper is
        // idled first; get(0) would throw on an empty log.
        shadowOf(Looper.getMainLooper()).idle();
        // With TYPE_ERROR at -1, the expected message is ADResult.onComplete('-1').
        assertEquals("ADResult.onComplete('" + AdInitResult.TYPE_ERROR + "')",
                ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).get(0).msg);
    }
}
