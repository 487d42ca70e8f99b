/*
 * Bridges the Cocos game to the ad and union SDKs through a singleton that is created on first
 * use. init() stores the context and activity, starts the ad SDK, stores its init result in
 * ADRESULT, lays an overlay with banner and native containers over the Cocos frame, and starts the
 * union SDK login. Static entry points that script code calls forward to instance loaders for
 * reward video, interstitial, banner and native ads. Results go back to script as JavaScript
 * evaluated on the GL thread. The banner and native containers are static fields, so
 * showBannerAD(), hideBannerAD() and the native renderers need addView2Cocos() to have run first.
 */
package org.cocos2dx.javascript.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xss.mhbp.vivo.R;
import com.xss.mhbp.vivo.AdInitResult;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SplashActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;


public class MySDKManager {

//    VIVO
    public static final String APP_ID = "YOUR_VIVO_APP_ID";
    public static final String SPLASH_AD_ID = "YOUR_SPLASH_AD_ID";
    private static final String INTERSTITIAL_VIDEO_ID = "YOUR_INTERSTITIAL_AD_ID";
    private static final String CONTENTLISTAD_ID = "YOUR_CONTENT_LIST_AD_ID";
    private static final String NATIVEEXPRESS_ID = "YOUR_NATIVE_AD_ID";
    private static final String REWARD_VIDEO_ID = "YOUR_REWARD_VIDEO_AD_ID";
    private static final String BANNER_AD_ID = "YOUR_BANNER_AD_ID";
    private static final String UNION_APP_ID = "YOUR_UNION_APP_ID";
    private static final String UNION_APP_KEY_PAY = "YOUR_UNION_APP_KEY_PAY";
    private static final String UNION_APP_KEY_ACCOUNT = "YOUR_UNION_APP_KEY_ACCOUNT";
    private static final String UNION_CP_ID = "YOUR_UNION_CP_ID";




//    UMeng
    public static final String UMENG_KEY = "YOUR_UMENG_KEY";
    /**
     * Log tag used by every log call in this class.
     */
    public static final String TAG = "Kola_TC";
    /**
     * Delay in milliseconds between starting the ad SDK and opening the splash activity.
     */
    public static final int TIME_OUT = 3000;
    /**
     * The three params fields are rebuilt each time their load method runs, even when the ad
     * object is reused.
     */
    private BannerAdParams bannerAdParams;
    private VideoAdParams videoAdParams;
    private InterstitialAdParams interstitialAdParams;

    /**
     * Activity that hosts the ad views, creates the ads and starts the splash activity; set in
     * init().
     */
    private AppActivity mAppAct;
    private static MySDKManager instance;
    /**
     * Static so the static helpers and renderers share it; used to inflate layouts and to feed
     * Picasso.
     */
    private static Context mContext;
    /**
     * When true, a native video ad starts playing as soon as it is added to the native container.
     */
    private boolean isAuto = true;
    /**
     * Chooses whether the install button is passed to registerView() in the large and multi image
     * renderers.
     */
    private boolean isRegister = true;


    // Ad initialization result, reported to Cocos
    private static int ADRESULT = AdInitResult.TYPE_ERROR;

    /**
     * Player of the most recently rendered video native ad; a newer video ad replaces it.
     */
    private NativeVideoView videoView;
    private VivoSplashAd mSplashAd;
    /**
     * Holds an ad only between creation and its onAdLoad() callback, which clears it after
     * showing, so each request after a shown ad builds a new one.
     */
    private VivoVideoAd mRewardVideoAd;
    private VivoBannerAd mBannerAd;
    /**
     * Follows the same create, show, then clear cycle as mRewardVideoAd, driven by onAdReady().
     */
    private VivoInterstitialAd mInterstitialAd;
    /**
     * Created once and reused, so every later native request reloads the same object.
     */
    private VivoNativeAd mNativeAd;

    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static MySDKManager getInstance(){
        if (instance == null){
            instance = new MySDKManager();
        }
        return instance;
    }

    /**
     * The order matters: mContext and mAppAct must be set before initVIVOADSDK(),
     * addView2Cocos() and initUnionSDK(), which use them, and the ad SDK must start before
     * AdInitResult.init() reads its state. The result stored in ADRESULT is only sent when
     * sendADResultToCocos() is called.
     */
    public void init(Context context) {
                mContext = context;
        // AppActivity.getCurrentActivity() has to return the running activity here, because
        // addView2Cocos() and every ad load work through mAppAct.
        mAppAct = AppActivity.getCurrentActivity();
        initVIVOADSDK();
        ADRESULT = AdInitResult.init();
        addView2Cocos();

        initUnionSDK();


    }

    /**
     * Posts the script call to the GL thread, where the Cocos engine runs script. It is triggered
     * only by the reward video's close-after-complete callback.
     */
    private void getRewardToCocos() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("RewardVideoPlayComplete.onComplete()");
            }
        });
    }

    /**
     * Passes ADRESULT as a quoted string. For example, a stored value of 1 becomes the script call
     * ADResult.onComplete('1'). Before init() runs, the value is AdInitResult.TYPE_ERROR.
     */
    public static void sendADResultToCocos(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("ADResult.onComplete('"+ ADRESULT+"')");
            }
        });
    }










    // Entry points called from Cocos
    public static void toLoadRewardVideo(){
        Log.d(MySDKManager.TAG, "\u6536\u5230Cocos\u53d1\u6765\u7684\u52a0\u8f7d\u6fc0\u52b1\u89c6\u9891\u7684\u8bf7\u6c42");
        // The reward video is shown as soon as it loads; see loadRewardVideoAD().
        getInstance().loadRewardVideoAD();

    }
    public static void toLoadBannerAD(){
        // Cocos calls in on the GL thread; the banner view is built and added on the UI thread.
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().loadBannerAD();
            }
        });
    }
    /**
     * Runs loadNativeAD() on the calling thread without moving to the UI thread, unlike
     * toLoadBannerAD().
     */
    public static void toLoadNativeExpressAD(){
        getInstance().loadNativeAD();
    }
    /**
     * The interstitial is shown as soon as it reports ready; see loadInterstitialAD().
     */
    public static void toLoadInterstitialAD(){
        Log.d(TAG, "toLoadInterstitialAD: Cocos \u8bf7\u6c42\u63d2\u5c4f\u5e7f\u544a");
        getInstance().loadInterstitialAD();
    }

    /**
     * Reads the visibility on the calling thread and posts a change to the UI thread only when the
     * container is GONE. A container that is VISIBLE or INVISIBLE is left as it is.
     */
    public static void showBannerAD() {
        if (mBannerLayout.getVisibility() ==View.GONE ){
            Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerLayout.setVisibility(View.VISIBLE);
                }
            });
        }

    }
    /**
     * Mirror of showBannerAD(): only a VISIBLE container is switched to GONE, and INVISIBLE is
     * left unchanged.
     */
    public static void hideBannerAD() {
        if (mBannerLayout.getVisibility() ==View.VISIBLE ){
            Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerLayout.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * message is final so the UI-thread runnable can capture it; the toast uses the short
     * duration.
     */
    public static void toShowToast(final String message){

        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Cocos2dxActivity.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public static void toShowOPPOMoreGame() {
    }






    /**
     * Both containers are static so the static show and hide entry points can reach them; they
     * stay null until addView2Cocos() runs.
     */
    private static RelativeLayout mBannerLayout;
    private static LinearLayout mNativeLayout;
    /**
     * Latest native response, which every renderer, renderAdLogoAndTag() and setButton() read. The
     * layout listeners in showLargeImageAd() and showMultiImageAd() read it when layout happens,
     * not when they are added, so a newer load in between changes what they see.
     */
    private NativeResponse mNativeResponse;

    // Adds the ad container layout on top of the Cocos view
    public void addView2Cocos(){
        // Inflated without a parent, then added to the activity's frame layout on top of the GL
        // view.
        View firstView  = LayoutInflater.from(mContext).inflate(R.layout.activity_native_express, null);
        mAppAct.getFrameLayout().addView(firstView);
        // The containers are looked up through the activity, which finds them only after the
        // overlay has been attached in the line above.
        mBannerLayout = mAppAct.findViewById(R.id.banner_layout);
        mNativeLayout = mAppAct.findViewById(R.id.native_layout);

        // Switches the GL surface to a translucent pixel format, which gives its pixels an alpha
        // channel.
        mAppAct.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);

    }

    /**
     * Initialises the union SDK with UNION_APP_ID, then starts login on the current Cocos
     * activity; runs last in init().
     */
    private void initUnionSDK() {

        VivoUnionSDK.initSdk(mContext, UNION_APP_ID, false);

        VivoUnionSDK.login(Cocos2dxHelper.getActivity());

    }

    private void initVIVOADSDK() {
        // The ad SDK is initialised with the application object of the current Cocos activity, not
        // with mContext.
        VivoAdManager.getInstance().init(Cocos2dxHelper.getActivity().getApplication(), APP_ID);
        // SDK logging is on only when the APK is debuggable; see isApkInDebug().
        VOpenLog.setEnableLog(isApkInDebug(mContext));
        // Start the splash ad after a delay so the AppId config can be fetched first
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler is created on the thread that called init(), so this runnable runs
                // on that thread's looper TIME_OUT (3000 ms) later. It logs the config status at
                // that moment and then opens the splash.
                Log.e(TAG, "run: " + VivoAdManager.getInstance().getConfigStatus());
                loadSplashAD();
            }
        }, TIME_OUT);
    }

    /**
     * Shows the splash by starting SplashActivity over mAppAct; it is called only from the delayed
     * runnable in initVIVOADSDK().
     */
    private void loadSplashAD() {
        Intent intent = new Intent(mAppAct, SplashActivity.class);
        mAppAct.startActivity(intent);
    }

    /**
     * The banner ad and its view are created only on the first call, and later calls just rebuild
     * bannerAdParams. The params ask the SDK to refresh the banner every 15 seconds.
     */
    private void loadBannerAD() {
        bannerAdParams = new BannerAdParams.Builder(BANNER_AD_ID).setRefreshIntervalSeconds(15).build();
        if (mBannerAd == null) {
            mBannerAd = new VivoBannerAd(mAppAct, bannerAdParams, new IAdListener() {
                @Override
                public void onAdReady() {

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdFailed(VivoAdError error) {
                    Log.e(TAG, "Banner\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25 :" + error.toString());
                }

                @Override
                public void onAdClosed() {

                }
            });

            // The ad view is added only when the SDK returns one. If it is null, later calls skip
            // this block anyway because mBannerAd is already set.
            View bannerView = mBannerAd.getAdView();
            if (bannerView != null) {
                mBannerLayout.addView(bannerView);
            }


        }
    }

    /**
     * Builds the ad only when none is pending, then always calls loadAd(). onAdLoad() shows the ad
     * at once and clears the field.
     */
    private void loadRewardVideoAD() {

        videoAdParams = new VideoAdParams.Builder(REWARD_VIDEO_ID).build();
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new VivoVideoAd(mAppAct, videoAdParams, new VideoAdListener() {
                @Override
                public void onAdLoad() {
                    // The null check keeps a repeated load callback from showing an ad that has
                    // already been shown and cleared.
                    if (mRewardVideoAd != null) {
                        mRewardVideoAd.showAd(mAppAct);
                        mRewardVideoAd = null;
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    Log.e(TAG, "\u6fc0\u52b1\u89c6\u9891\u52a0\u8f7d\u5931\u8d25 onAdFailed :" + reason);
                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoError(String errorMsg) {
                    Log.e(TAG, "\u6fc0\u52b1\u89c6\u9891\u64ad\u653e\u9519\u8bef onVideoError :" + errorMsg);
                    // A video time limit error drops the current ad and requests again through
                    // toLoadRewardVideo(), which comes back here and builds a new ad. Any other
                    // error is only logged.
                    if (errorMsg.contains("video time limit")) {
                        mRewardVideoAd = null;
                        toLoadRewardVideo();
                    }
                }

                @Override
                public void onVideoCompletion() {

                }

                @Override
                public void onRequestLimit() {

                }

                @Override
                public void onFrequency() {

                }

                @Override
                public void onNetError(String s) {

                }

                @Override
                public void onVideoCloseAfterComplete() {
                    // Notify Cocos to grant the reward
                    getRewardToCocos();
                }

                @Override
                public void onVideoClose(int code) {
                    Log.i(TAG, "onVideoClose: \u6fc0\u52b1\u89c6\u9891");


                }
            });
        }
        // Runs whether the ad was just built or is still pending from an earlier call, so repeated
        // requests before loading finishes reload the same object.
        mRewardVideoAd.loadAd();
    }

    /**
     * Builds the interstitial only when none is pending and always calls load(). onAdReady() shows
     * it at once and clears the field, so the next request builds a new one.
     */
    private void loadInterstitialAD() {
        interstitialAdParams = new InterstitialAdParams.Builder(INTERSTITIAL_VIDEO_ID).build();
        //interstitial
        if (mInterstitialAd == null)
            mInterstitialAd = new VivoInterstitialAd(mAppAct, interstitialAdParams, new IAdListener() {
                @Override
                public void onAdReady() {
                    Log.d(TAG, "onAdReady: \u63d2\u5c4f\u5e7f\u544a");
                    if (mInterstitialAd != null) {
                        // Shown first and then cleared, so a request made after this point creates
                        // a fresh ad object.
                        mInterstitialAd.showAd();
                        mInterstitialAd = null;
                    }
                }

                @Override
                public void onAdShow() {
                    Log.d(TAG, "onAdShow: \u63d2\u5c4f\u5e7f\u544a");
                }

                @Override
                public void onAdFailed(VivoAdError error) {
                    Log.d(TAG, "\u63d2\u5c4f\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25 onAdFailed: " + error.toString());
                }

                @Override
                public void onAdClick() {
                    Log.d(TAG, "onAdClick: \u63d2\u5c4f\u5e7f\u544a");
                }

                @Override
                public void onAdClosed() {
                    Log.d(TAG, "onAdClosed: \u63d2\u5c4f\u5e7f\u544a");
                }
            });

        mInterstitialAd.load();
        Log.i(TAG, "loadInterstitialAD: load ad");
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application flags: flags with that bit set give true,
     * and flags without it give false. Any exception, such as the NullPointerException from a null
     * context, yields false.
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Builds the native ad only once and calls loadAd() on every request. Each loaded response
     * replaces the ad shown in the native container.
     */
    private void loadNativeAD() {

        if (mNativeAd == null) {
            NativeAdParams nativeAdParams = new NativeAdParams.Builder(NATIVEEXPRESS_ID).build();
            mNativeAd = new VivoNativeAd(mAppAct, nativeAdParams, new NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeResponse> list) {
                    // Uses only the first response; a null list, an empty list or a null first
                    // item is just logged.
                    if (list != null && list.size() > 0 && list.get(0) != null) {
                        mNativeResponse = list.get(0);
                        // Clearing first keeps at most one rendered ad in the container.
                        mNativeLayout.removeAllViews();
                        // Pick the layout by material mode: 4 video, -1 no image, 1 three images, 2 large image
                        if (mNativeResponse.getMaterialMode() == 4) {
                            showVideo();
                        } else if (mNativeResponse.getMaterialMode() == -1) {
                            showNoneImageAd();
                        } else if (mNativeResponse.getMaterialMode() == 1) {
                            showMultiImageAd();
                        } else if (mNativeResponse.getMaterialMode() == 2) {
                            showLargeImageAd();
                        } else {
                            // Any material mode other than 4, -1, 1 or 2 falls through to the tiny
                            // image layout.
                            showTinyImageAd();
                        }
                    } else {
                        Log.i(TAG, "\u539f\u751f\u5e7f\u544a\u8fd4\u56de\u7ed3\u679c\u4e3a\u7a7a");
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    Log.e(TAG, "\u539f\u751f\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25 \uff1a" + error.toString());
                }

                @Override
                public void onClick(NativeResponse nativeResponse) {
                }
            });

        }
        mNativeAd.loadAd();
    }

    /**
     * Fills the icon, title and description, adds the view, then registers the whole view without
     * a separate button.
     */
    private void showNoneImageAd() {
        View noneImageView = LayoutInflater.from(mContext).inflate(R.layout.layout_stream_no_image, null);
        ImageView iconImageView = noneImageView.findViewById(R.id.iv_icon);
        TextView titleView = noneImageView.findViewById(R.id.tv_title);
        TextView descView = noneImageView.findViewById(R.id.tv_desc);
        titleView.setText(mNativeResponse.getTitle());
        descView.setText(mNativeResponse.getDesc());
        Picasso.with(mContext).load(mNativeResponse.getIconUrl()).into(iconImageView);
        renderAdLogoAndTag(noneImageView);
        mNativeLayout.addView(noneImageView);
        mNativeResponse.registerView(noneImageView, null);
    }

    /**
     * Loads only the first image URL, so the response's image list needs at least one entry.
     */
    private void showTinyImageAd() {
        View tinyImageView = LayoutInflater.from(mContext).inflate(R.layout.layout_stream_tiny_image, null);
        ImageView imageView = tinyImageView.findViewById(R.id.iv_image);
        TextView titleView = tinyImageView.findViewById(R.id.tv_title);

        Picasso.with(mContext).load(mNativeResponse.getImgUrl().get(0)).into(imageView);
        titleView.setText(mNativeResponse.getTitle());
        renderAdLogoAndTag(tinyImageView);
        mNativeLayout.addView(tinyImageView);
        mNativeResponse.registerView(tinyImageView, null);
    }

    /**
     * Registers the view together with the install button and video view. Playback starts at once
     * only while isAuto is true, and the media listener attached afterwards only logs.
     */
    private void showVideo() {
        View videoImageView = LayoutInflater.from(mContext).inflate(R.layout.layout_stream_video, null);
        videoView = videoImageView.findViewById(R.id.nvv_video);
        Button button = videoImageView.findViewById(R.id.btn_install);
        TextView titleView = videoImageView.findViewById(R.id.tv_title);
        titleView.setText(mNativeResponse.getTitle());
        renderAdLogoAndTag(videoImageView);
        mNativeLayout.addView(videoImageView);
        mNativeResponse.registerView(videoImageView, button, videoView);
        if (isAuto) {
            videoView.start();
        }
        videoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.v(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.v(TAG, "onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.v(TAG, "onVideoPlay");
            }

            @Override
            public void onVideoError(AdError error) {
                Log.v(TAG, "onVideoError");
            }

            @Override
            public void onVideoCompletion() {
                Log.v(TAG, "onVideoCompletion");
            }
        });
    }

    private void showLargeImageAd() {
        // The image height depends on the measured width, which is known only after layout, so a
        // one-time global layout listener does the sizing and then loads the image.
        final View largeImageView = LayoutInflater.from(mContext).inflate(R.layout.layout_stream_large_image, null);
        final ImageView imageView = largeImageView.findViewById(R.id.iv_image);
        ImageView iconImageView = largeImageView.findViewById(R.id.iv_icon);
        LinearLayout llAppInfo = largeImageView.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = largeImageView.findViewById(R.id.tv_app_title);
        Button button = largeImageView.findViewById(R.id.btn_install);
        TextView titleView = largeImageView.findViewById(R.id.tv_title);
        largeImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself first so the sizing runs only once; the older
                    // method name is used below Jelly Bean.
                    largeImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    largeImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int width = mNativeResponse.getImgDimensions()[0];
                int height = mNativeResponse.getImgDimensions()[1];

                // Scale the image height to keep its aspect ratio at the measured width
                int viewHeight = Math.round(1.0f * imageView.getMeasuredWidth() / width * height);
                // Example: a 1280x720 image in a view measured 1080 px wide gets a height of
                // round(1080 / 1280 * 720) = round(607.5) = 608 px.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                lp.height = viewHeight;
                imageView.setLayoutParams(lp);
                // fit() needs the view's size, which has just been set, to scale the image into
                // it.
                Picasso.with(mContext).load(mNativeResponse.getImgUrl().get(0)).fit().into(imageView);
            }
        });
        // The icon is loaded only when the response has a non-empty icon URL.
        if (!TextUtils.isEmpty(mNativeResponse.getIconUrl())) {
            Picasso.with(mContext).load(mNativeResponse.getIconUrl()).into(iconImageView);
        }
        // Website ads hide the app info row and put the title in the main title view. Other types
        // show the title in the app info row instead. Quick-app (AD_RPK) ads hide the button, and
        // the rest style it by app status.
        if (mNativeResponse.getAdType() == VAdType.AD_WEBSITE) {
            llAppInfo.setVisibility(View.GONE);
            titleView.setText(mNativeResponse.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
            tvAppTitle.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() ==VAdType.AD_RPK) {
                button.setVisibility(View.GONE);
            } else {
                setButton(button);

            }
        }
        renderAdLogoAndTag(largeImageView);
        mNativeLayout.addView(largeImageView);
        // With isRegister false, the view is registered without the install button.
        if (isRegister) {
            mNativeResponse.registerView(largeImageView, button);
        } else {
            mNativeResponse.registerView(largeImageView, null);
        }
    }

    private void showMultiImageAd() {
        // Like showLargeImageAd(), this renderer sizes three side-by-side images in a one-time
        // layout listener and then loads the first three image URLs.
        final View multiImageView = LayoutInflater.from(mContext).inflate(R.layout.layout_stream_multi_image, null);
        final LinearLayout multiImageLayout = multiImageView.findViewById(R.id.ll_multi_image);
        ImageView imageView1 = multiImageView.findViewById(R.id.iv_image);
        ImageView imageView2 = multiImageView.findViewById(R.id.iv_image1);
        ImageView imageView3 = multiImageView.findViewById(R.id.iv_image2);
        LinearLayout llAppInfo = multiImageView.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = multiImageView.findViewById(R.id.tv_app_title);
        Button button = multiImageView.findViewById(R.id.btn_install);
        multiImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    multiImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    multiImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int width = mNativeResponse.getImgDimensions()[0];
                int height = mNativeResponse.getImgDimensions()[1];
                // Three images side by side, with the spacing between them subtracted
                int pictureWidth = (multiImageLayout.getMeasuredWidth() - dp2px(mContext, 2)) / 3;
                // Example: a layout measured 1000 px wide at density 3 subtracts dp2px(2) = 6,
                // giving (1000 - 6) / 3 = 331 px per picture. A 640x480 image then gets a height
                // of round(331 / 640 * 480) = round(248.25) = 248 px.
                int pictureHeight = Math.round(1.0f * pictureWidth / width * height);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
                lp.width = pictureWidth;
                lp.height = pictureHeight;
                imageView1.setLayoutParams(lp);
                lp = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
                lp.width = pictureWidth;
                lp.height = pictureHeight;
                imageView2.setLayoutParams(lp);
                lp = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
                lp.width = pictureWidth;
                lp.height = pictureHeight;
                imageView3.setLayoutParams(lp);

                // Reads indexes 0, 1 and 2, so the image list needs at least three URLs.
                Picasso.with(mContext).load(mNativeResponse.getImgUrl().get(0)).fit().into(imageView1);
                Picasso.with(mContext).load(mNativeResponse.getImgUrl().get(1)).fit().into(imageView2);
                Picasso.with(mContext).load(mNativeResponse.getImgUrl().get(2)).fit().into(imageView3);
            }
        });

        // Unlike the large image layout, website ads leave the title unset here and only hide the
        // app info row.
        if (mNativeResponse.getAdType() ==VAdType.AD_WEBSITE) {
            llAppInfo.setVisibility(View.GONE);
        } else {
            tvAppTitle.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() ==VAdType.AD_RPK) {
                button.setVisibility(View.GONE);
            } else {
                setButton(button);

            }
        }
        renderAdLogoAndTag(multiImageView);
        mNativeLayout.addView(multiImageView);
        if (isRegister) {
            mNativeResponse.registerView(multiImageView, button);
        } else {
            mNativeResponse.registerView(multiImageView, null);
        }
    }



    /**
     * Picks the ad mark in priority order: logo bitmap first, then the mark image URL, then text.
     * The text is the mark text, else the ad tag, else a built-in default label. Exactly one of
     * the logo and the text view ends up visible, and the root view must contain both ids.
     */
    private void renderAdLogoAndTag(View rootView) {
        ImageView adMarkLogo = rootView.findViewById(R.id.iv_ad_mark_logo);
        TextView adMarkTextView = rootView.findViewById(R.id.tv_ad_mark_text);
        if (mNativeResponse.getAdLogo() != null) {
            adMarkLogo.setVisibility(View.VISIBLE);
            adMarkTextView.setVisibility(View.GONE);
            adMarkLogo.setImageBitmap(mNativeResponse.getAdLogo());
        } else if (!TextUtils.isEmpty(mNativeResponse.getAdMarkUrl())) {
            adMarkLogo.setVisibility(View.VISIBLE);
            adMarkTextView.setVisibility(View.GONE);
            Picasso.with(mContext).load(mNativeResponse.getAdMarkUrl()).into(adMarkLogo);
        } else {
            String adTag = "\u5e7f\u544a";
            if (!TextUtils.isEmpty(mNativeResponse.getAdMarkText())) {
                adTag = mNativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(mNativeResponse.getAdTag())) {
                adTag = mNativeResponse.getAdTag();
            }
            adMarkTextView.setVisibility(View.VISIBLE);
            adMarkLogo.setVisibility(View.GONE);
            adMarkTextView.setText(adTag);
        }
    }


    /**
     * The cast truncates toward zero: for example, 2 dp at density 2.75 gives 5.5 and returns 5.
     */
    public static int dp2px(Context context, float dpValue) {
        // PX = DP * Density
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    // Button background by app status: 0 install, 1 open, otherwise detail
    private void setButton(final Button btn) {
        // Reads the shared mNativeResponse. Only the large and multi image renderers call it, and
        // never for AD_RPK ads.
        switch (mNativeResponse.getAPPStatus()) {
            case 0:
                btn.setBackgroundDrawable(mAppAct.getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            case 1:
                btn.setBackgroundDrawable(mAppAct.getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            default:
                btn.setBackgroundDrawable(mAppAct.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
        }

    }



}
