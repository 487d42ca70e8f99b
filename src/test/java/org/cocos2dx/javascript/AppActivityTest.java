/*
 * Launches the game activity under Robolectric and checks what its start leaves behind: the order
 * of views in the engine's frame, the ad containers, the surface format, the activity handed to
 * the union SDK, and the ad result sent to the script. A second test follows the timed hand-over
 * to the splash activity and its end.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xss.mhbp.vivo.R;
import com.xss.mhbp.vivo.AdInitResult;

import org.cocos2dx.javascript.sdk.MySDKManager;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startPutsTheAdLayerOverTheGameAndStartsTheSdks() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(game, AppActivity.getCurrentActivity());
        FrameLayout frame = game.getFrameLayout();
        // Child 0 is the GL view and child 1 the ad layer, so the ad layer is drawn over the game.
        assertSame(game.getGLSurfaceView(), frame.getChildAt(0));
        View adLayer = frame.getChildAt(1);
        assertNotNull(adLayer.findViewById(R.id.banner_layout));
        assertNotNull(adLayer.findViewById(R.id.native_layout));
        // Robolectric's fake surface holder records the pixel format the game requested for the GL
        // surface.
        assertEquals(PixelFormat.TRANSLUCENT, shadowOf(game.getGLSurfaceView()).getFakeSurfaceHolder().getRequestedFormat());
        assertSame(game, VivoUnionSDK.loginActivity);

        // Unlike AdResultBeforeInitTest, the launch has given the SDK its app id, so the same call
        // now sends TYPE_SUCCESS.
        MySDKManager.sendADResultToCocos();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ADResult.onComplete('" + AdInitResult.TYPE_SUCCESS + "')",
                ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).get(0).msg);
    }

    @Test
    public void splashOpensAfterTheWaitAndClosesWhenTheAdEnds() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Nothing is started right after launch; the splash comes only once the looper has run for
        // the manager's TIME_OUT.
        assertNull(shadowOf(game).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MySDKManager.TIME_OUT));
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());

        // The splash is built from the very intent the game sent, as Android would launch it.
        // Idling then lets the ad present and dismiss, and the dismissal finishes the activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag(MySDKManager.TAG).stream().anyMatch(log -> log.msg.startsWith("onADPresent")));
        assertTrue(splash.isFinishing());
    }
}
