/*
 * Bootstraps the process: onCreate stores the instance in the static me and runs init only when
 * the stored privacy-consent flag is set. init records the package name in MyConfig, hands
 * MyConfig's app secret and app id to the game-center and ad SDKs, suppresses the hidden-API
 * warning dialog, and then sets hasInit.
 */
package com.garrino.game.mypay;

import android.app.Application;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.garrino.game.libextensions.Prefs;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends Application {
    public static MyApplication me;
    private boolean isDebug = false;
    private boolean hasInit = false;

    @Override
    public void onCreate() {
        super.onCreate();
        me = this;

        // Without consent, init is skipped here and hasInit stays false until init is called
        // later; getHasInit exposes that state.
        boolean hasAgree = new Prefs(this).getHasAgreePrivacy();
        if (hasAgree) {
            Debug.print("my application has agree ,now start init");
            init();
        }
    }

    public static MyApplication getInstance() {
        return me;
    }

    public void init() {
        // Must come first, because getAppSecret and getAppId call equals on the stored package
        // name and would throw NullPointerException while it is still null.
        MyConfig.init(getPackageName(), isDebug);
        GameCenterSDK.init(MyConfig.getAppSecret(), this);
        initLeakcanary();
        initSdk();
        closeAndroidPDialog();
        hasInit = true;
    }

    public boolean getHasInit() {
        return hasInit;
    }

    private void initSdk() {
        InitParams initParams = new InitParams.Builder()
                .setDebug(isDebug)//是否是debug
                .build();
        MobAdManager.getInstance().init(this, MyConfig.getAppId(), initParams);
    }

    // 关闭 Android P 的隐藏 API 警告弹窗
    private void closeAndroidPDialog() {
        // Any reflection failure is caught and printed, so init still goes on to set hasInit to
        // true.
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLeakcanary() {
    }

}
