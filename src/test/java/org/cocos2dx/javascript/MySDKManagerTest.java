/*
 * Runs each ad and toast job of MySDKManager against a freshly launched game. The main looper is
 * idled so that posted UI work and SDK callbacks run. Outcomes are judged by log lines from the
 * bridge, the manager and the SDK, by toasts, and by the views placed in the banner and native
 * containers. The native tests set VivoNativeAd.responses before each load to choose what the SDK
 * answers.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.video.VivoVideoAd;
import com.xss.mhbp.vivo.R;

import org.cocos2dx.javascript.sdk.MySDKManager;
import org.cocos2dx.javascript.sdk.VAdType;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Each job as the script starts it: the game launched, then the bridge call.
@RunWith(RobolectricTestRunner.class)
public class MySDKManagerTest {

    /**
     * The script call made when a reward is earned; the tests count it by prefix in the bridge
     * log.
     */
    private static final String REWARD = "RewardVideoPlayComplete.onComplete()";
    private AppActivity game;

    /**
     * Every test starts from a launched game, so the manager has its activity and ad containers.
     */
    @Before
    public void launchGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts one tag's log lines that start with the given text. Counts accumulate over a test, so
     * later asserts include earlier calls.
     */
    private static long logs(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(start)).count();
    }

    @Test
    public void rewardVideoShowsWhenLoadedAndRewardsTheScript() {
        MySDKManager.toLoadRewardVideo();
        idle();
        // Exactly one reward per completed video; a second match would mean the script is rewarded
        // twice.
        assertEquals(1, logs(Cocos2dxJavascriptJavaBridge.TAG, REWARD));
    }

    @Test
    public void rewardVideoRequestsAgainOnlyOnATimeLimitError() {
        VivoVideoAd.nextShowError = "video time limit, try later";
        MySDKManager.toLoadRewardVideo();
        idle();
        // A time-limit message leads to exactly one more VivoVideoAd, two in all, and that retry
        // earns the single reward.
        assertEquals(2, logs("VivoAdSDK", "new VivoVideoAd"));
        assertEquals(1, logs(Cocos2dxJavascriptJavaBridge.TAG, REWARD));

        VivoVideoAd.nextShowError = "network error";
        MySDKManager.toLoadRewardVideo();
        idle();
        // Any other message is not retried. The third construction is this call's first, and the
        // reward count stays at 1.
        assertEquals(3, logs("VivoAdSDK", "new VivoVideoAd"));
        assertEquals(1, logs(Cocos2dxJavascriptJavaBridge.TAG, REWARD));
    }

    @Test
    public void bannerGoesIntoItsLayoutOnceAndShowsAndHides() throws InterruptedException {
        ViewGroup bannerLayout = game.findViewById(R.id.banner_layout);
        // The script calls in on the GL thread, not the UI thread.
        Thread glThread = new Thread(MySDKManager::toLoadBannerAD);
        // join makes the off-thread call finish before idling, so whatever it posted to the main
        // looper runs in the next idle.
        glThread.start();
        glThread.join();
        idle();
        MySDKManager.toLoadBannerAD();
        // A second load, now on the main thread, must not add a second banner view.
        assertEquals(1, bannerLayout.getChildCount());
        MySDKManager.hideBannerAD();
        idle();
        // Hiding acts on the whole banner layout, setting it GONE, and only after the looper runs.
        assertEquals(View.GONE, bannerLayout.getVisibility());
        MySDKManager.showBannerAD();
        idle();
        assertEquals(View.VISIBLE, bannerLayout.getVisibility());
    }

    @Test
    public void interstitialShowsWhenReadyAndEachCallBuildsANewOne() {
        // Only load is called here, so onAdShow can follow only if the manager calls showAd when
        // onAdReady arrives.
        MySDKManager.toLoadInterstitialAD();
        idle();
        assertEquals(1, logs(MySDKManager.TAG, "onAdShow"));
        MySDKManager.toLoadInterstitialAD();
        idle();
        // The second call constructs a new VivoInterstitialAd rather than reusing the first.
        assertEquals(2, logs("VivoAdSDK", "new VivoInterstitialAd"));
        assertEquals(2, logs(MySDKManager.TAG, "onAdShow"));
    }

    @Test
    public void toastShowsTheMessage() {
        MySDKManager.toShowToast("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a response with the fields the layouts read: title "title <mode>", an icon, three
     * image URLs and a 640x320 size. desc, appStatus and the mark fields stay unset unless a test
     * fills them.
     */
    private static NativeResponse response(int materialMode, int adType) {
        NativeResponse response = new NativeResponse();
        response.materialMode = materialMode;
        response.adType = adType;
        response.title = "title " + materialMode;
        response.iconUrl = "file:///icon.png";
        response.imgUrl = Arrays.asList("file:///1.png", "file:///2.png", "file:///3.png");
        response.imgDimensions = new int[]{640, 320};
        return response;
    }

    // Loads the given responses and gives the native container's one ad view.
    private View loadNative(NativeResponse... responses) {
        VivoNativeAd.responses = Arrays.asList(responses);
        MySDKManager.toLoadNativeExpressAD();
        idle();
        ViewGroup nativeLayout = game.findViewById(R.id.native_layout);
        // Even after earlier loads in the same test the container holds one child, so a new ad
        // replaces the old one.
        assertEquals(1, nativeLayout.getChildCount());
        return nativeLayout.getChildAt(0);
    }

    /**
     * True when some view under ad holds text containing the given string; TextView matches ignore
     * case.
     */
    private static boolean shows(View ad, String text) {
        ArrayList<View> found = new ArrayList<>();
        ad.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void nativeAdShowsTheLayoutOfItsMaterialMode() {
        // Marker views that tell the layouts apart. Each case is a mode followed by the markers
        // its layout must have, and every other marker must be absent. For example, mode 4 has
        // only nvv_video, -1 has tv_desc and iv_icon, and 3 has only iv_image.
        int[] markers = {R.id.nvv_video, R.id.tv_desc, R.id.iv_image2, R.id.iv_icon, R.id.iv_image};
        int[][] cases = {
                {4, R.id.nvv_video}, {-1, R.id.tv_desc, R.id.iv_icon}, {1, R.id.iv_image2, R.id.iv_image},
                {2, R.id.iv_icon, R.id.iv_image}, {3, R.id.iv_image}};
        for (int[] expected : cases) {
            NativeResponse response = response(expected[0], VAdType.AD_APP_DOWNLOADER);
            View ad = loadNative(response);
            for (int marker : markers) {
                // expected[0] is the mode, so marker ids start at index 1.
                boolean wanted = Arrays.stream(expected, 1, expected.length).anyMatch(id -> id == marker);
                assertEquals("mode " + expected[0], wanted, ad.findViewById(marker) != null);
            }
            assertTrue(shows(ad, response.title));
            // The whole ad view is the first view passed to registerView.
            assertSame(ad, response.registeredViews[0]);
        }
    }

    @Test
    public void nativeAdMarkIsTheLogoElseTheMarkUrlElseText() {
        Bitmap logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        NativeResponse response = response(3, VAdType.AD_APP_DOWNLOADER);
        response.adLogo = logo;
        response.adMarkUrl = "file:///mark.png";
        View ad = loadNative(response);
        // With both a logo and a mark URL, the logo bitmap itself is shown and the text is hidden.
        assertSame(logo, ((BitmapDrawable) ((ImageView) ad.findViewById(R.id.iv_ad_mark_logo)).getDrawable()).getBitmap());
        assertEquals(View.GONE, ad.findViewById(R.id.tv_ad_mark_text).getVisibility());

        // The same response is changed and loaded again, so each step keeps earlier changes;
        // adMarkUrl is still set here.
        response.adLogo = null;
        ad = loadNative(response);
        // Without a logo the mark URL is used: the image stays visible and the text hidden. The
        // picture loaded from the URL is not checked.
        assertEquals(View.VISIBLE, ad.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.tv_ad_mark_text).getVisibility());

        response.adMarkUrl = null;
        response.adTag = "tag";
        // Each pair is the adMarkText to set and the text expected. "mark" wins over the tag, and
        // null falls back to adTag.
        String[][] texts = {{"mark", "mark"}, {null, "tag"}};
        for (String[] text : texts) {
            response.adMarkText = text[0];
            ad = loadNative(response);
            assertEquals(View.GONE, ad.findViewById(R.id.iv_ad_mark_logo).getVisibility());
            assertEquals(text[1], ((TextView) ad.findViewById(R.id.tv_ad_mark_text)).getText().toString());
        }
        response.adTag = null;
        ad = loadNative(response);
        // With no logo, URL, mark text or tag, the layout's fixed text is shown.
        assertEquals("\u5e7f\u544a", ((TextView) ad.findViewById(R.id.tv_ad_mark_text)).getText().toString());
    }

    @Test
    public void nativeAdTypeSetsAppInfoAndButton() {
        // In modes 1 and 2, a website ad hides the app info row. An RPK ad shows the row but hides
        // the install button.
        for (int mode : new int[]{1, 2}) {
            View ad = loadNative(response(mode, VAdType.AD_WEBSITE));
            assertEquals(View.GONE, ad.findViewById(R.id.ll_app_info).getVisibility());
            ad = loadNative(response(mode, VAdType.AD_RPK));
            assertEquals(View.VISIBLE, ad.findViewById(R.id.ll_app_info).getVisibility());
            assertEquals(View.GONE, ad.findViewById(R.id.btn_install).getVisibility());
        }
        // A mode-2 website ad still shows its title.
        assertTrue(shows(loadNative(response(2, VAdType.AD_WEBSITE)), "title 2"));
        // Pairs of appStatus and the expected button background: 0 gives install, 1 gives open,
        // and 5 gives detail.
        int[][] backgrounds = {{0, R.drawable.bg_install_btn}, {1, R.drawable.bg_open_btn}, {5, R.drawable.bg_detail_btn}};
        for (int[] background : backgrounds) {
            NativeResponse response = response(2, VAdType.AD_APP_DOWNLOADER);
            response.appStatus = background[0];
            View button = loadNative(response).findViewById(R.id.btn_install);
            assertEquals(background[1], shadowOf(button.getBackground()).getCreatedFromResId());
            // The install button is the click view passed second to registerView.
            assertSame(button, response.registeredViews[1]);
        }
    }

    @Test
    public void nativeAdMistakesLeaveWhatIsShown() {
        View shown = loadNative(response(3, VAdType.AD_APP_DOWNLOADER));
        // Both an empty list, which reaches onADLoaded, and null, which VivoNativeAd turns into
        // onNoAD, must leave the ad already shown in place.
        for (List<NativeResponse> answer : Arrays.asList(Collections.<NativeResponse>emptyList(), null)) {
            VivoNativeAd.responses = answer;
            MySDKManager.toLoadNativeExpressAD();
            idle();
            ViewGroup nativeLayout = game.findViewById(R.id.native_layout);
            assertSame(shown, nativeLayout.getChildAt(0));
        }
        NativeResponse noIcon = response(2, VAdType.AD_APP_DOWNLOADER);
        // An empty iconUrl gives the placeholder drawable instead of an image load.
        noIcon.iconUrl = "";
        ImageView icon = loadNative(noIcon).findViewById(R.id.iv_icon);
        assertEquals(R.drawable.ic_icon_placeholder, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
