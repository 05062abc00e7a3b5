/*
 * Shows a splash ad on the activity and hands control to the game through listener.onJump. jump is
 * guarded by hasPaused, so the triggers from ad failure, ad dismissal, the timeout, resume,
 * restart and multi-window changes lead to one onJump until onRestart clears the flag. The
 * constructor sets the layout, and loadAd builds the ad parameters, picks a landscape or portrait
 * ad by package name and sets a 10-second fallback timeout. The activity must forward its
 * lifecycle calls here for the flags to work.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.garrino.game.base.MySplashListner;

public class MySplash {


    /**
     * AD_TIMEOUT, 10000 ms, is the fallback before the game opens anyway, and FETCH_TIME_OUT, 3000
     * ms, is the ad fetch limit passed to the SDK.
     */
    private static final int MSG_AD_TIMEOUT = 1001;
    private static final int AD_TIMEOUT = 10000;
    private static final int FETCH_TIME_OUT = 3000;
    /**
     * The handler is created with the object, so MySplash must be built on a thread with a looper.
     * When the timeout fires while the window has focus, it jumps to the game.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (context.hasWindowFocus()) {
                // 如果开屏广告界面没有获得焦点，说明用户打开了二级页面，此时不应该执行跳转操作
                jump();

            }
            return false;
        }
    });

    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    private Activity context;
    private int defaultSlogan = R.mipmap.default_slogan;
    /**
     * Also marks that the jump has happened: jump and onStop set it, which blocks later jumps, and
     * onRestart clears it.
     */
    private boolean hasPaused = false;
    /**
     * Stays false until the first onResume, and each onPause clears it. onResume therefore jumps
     * only if an earlier onResume set it and no onPause came in between.
     */
    private boolean canJump = false;
    private MySplashListner listener;

    public MySplash(Activity c, MySplashListner _listener) {
        context = c;
        listener = _listener;
        context.setContentView(R.layout.activity_oppo_splash);

        packageName = context.getPackageName();
    }

    /**
     * Returns the app's label, or null if its own package is not found; that value becomes the ad
     * title.
     */
    private String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo ai = packageInfo.applicationInfo;
            return String.valueOf(pm.getApplicationLabel(ai));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Clears the guard and jumps at once, so coming back to this screen goes straight to the game.
     */
    public void onRestart() {
        hasPaused = false;
        jump();
    }

    public void onStop() {
        // Removing the pending timeout stops a later timeout message from jumping while the
        // activity is stopped.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
    }

    public void onPause() {
        canJump = false;
    }

    public void onResume() {
        if (canJump) {
            jump();
        }
        canJump = true;
    }

    public void onDestroy() {
        // Only the ad that loadAd created exists; neither does if loadAd never ran or failed
        // before creating one.
        if(mSplashAd != null) {
            mSplashAd.destroyAd();
        }

        if(mLandSplashAd != null) {
            mLandSplashAd.destroyAd();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // In multi-window mode, which needs API 24 or later, any configuration change skips the ad
        // and jumps.
        if (isMultiWin()) {
            jump();
        }
    }

    private boolean isMultiWin() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.isInMultiWindowMode();
    }

    /**
     * 跳转到应用
     */
    private void jump() {
        if (!hasPaused) {
            hasPaused = true;

            listener.onJump();
        }
    }

    private SplashAd mSplashAd;
    private LandSplashAd mLandSplashAd;

    /**
     * A failure with a code and a dismissal both jump to the game; the other callbacks only log or
     * do nothing.
     */
    private ISplashAdListener splashAdListener = new ISplashAdListener() {

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdShow(String s) {
            Debug.print("onAdShow : " + s);
        }

        @Override
        public void onAdFailed(int code, String msg) {
            Debug.print("onAdFailed code : " + code + "  ; message : " + msg);
            jump();
        }

        @Override
        public void onAdFailed(String msg) {

        }

        @Override
        public void onAdClick() {
            Debug.print("onAdClick");
        }

        @Override
        public void onAdDismissed() {
            Debug.print("onAdDismissed");
            jump();
        }
    };

    private int mStartedCount = 0;

    private String packageName;
    public void loadAd() {

        // Packages named in the exact-match list get a landscape ad built on the calling thread;
        // every other package gets a portrait ad built on the UI thread. An exception while
        // building the parameters or the landscape ad jumps at once.
        try {

            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    // 设置拉取广告的超时时长：
                    .setFetchTimeout(FETCH_TIME_OUT)
                    // 应用名：
                    .setTitle(getAppName(context))
                    // 应用描述：
                    .setDesc("娱乐休闲首选游戏")
                    .build();


            // 横屏游戏使用横屏开屏广告
            boolean isLandSplash = packageName.equals("com.reawake.game.llpoker")
                    || packageName.equals("com.garrino.game.space.nearme.gamecenter")
                    || packageName.equals("com.garrino.game.islandhero.nearme.gamecenter")
                    || packageName.equals("com.garrino.game.defenseisland.nearme.gamecenter");

            if (isLandSplash) {
                Debug.print("调用横屏广告");
                mLandSplashAd = new LandSplashAd(context, MyConfig.getMobSplashId(), splashAdListener, splashAdParams);
            } else {
                Debug.print("调用竖屏广告: " + MyConfig.getMobSplashId());
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSplashAd = new SplashAd(context, MyConfig.getMobSplashId(), splashAdListener, splashAdParams);
                    }
                });
            }
        } catch (Exception e) {
            jump();
        }

        // Removing any pending timeout first means a repeated loadAd restarts the 10-second window
        // instead of adding a second timeout.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }
}
