/*
 * Stand-in for the store's game center SDK: sign-in, real-name check and billing, services that
 * are not rebuilt here. No account is built in: the player is the one that the run gives in the
 * system properties gamecenter.ssoid, gamecenter.userName and, once the account has a real name,
 * gamecenter.age. Before init() every call fails. Billing answers every order unpaid. Answers
 * come later through the main looper.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class GameCenterSDK {
    private static final int CODE_FAILED = -1;

    protected static GameCenterSDK instance = new GameCenterSDK();
    private static boolean started;
    private static String token;
    private static String ssoid;
    private static String userName;

    public static void init(String appSecret, Context context) {
        started = true;
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void doLogin(Context context, ApiCallback callback) {
        String account = System.getProperty("gamecenter.ssoid", "");
        if (!started || account.isEmpty()) {
            fail(callback, "登录失败：没有可登录的账号");
            return;
        }
        ssoid = account;
        userName = System.getProperty("gamecenter.userName", "");
        token = UUID.randomUUID().toString();
        answer(callback, "登录成功");
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (token == null) {
            fail(callback, "未登录");
            return;
        }
        answer(callback, new JSONObject(Map.of("token", token, "ssoid", ssoid)).toString());
    }

    public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
        if (token == null || !token.equals(param.getToken()) || !ssoid.equals(param.getSsoid())) {
            fail(callback, "token 无效");
            return;
        }
        answer(callback, new JSONObject(Map.of("userName", userName)).toString());
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        String age = System.getProperty("gamecenter.age");
        if (token == null || age == null) {
            fail(callback, "未实名认证");
            return;
        }
        answer(callback, age);
    }

    public void doPay(Context context, PayInfo payInfo, ApiCallback callback) {
        fail(callback, "未支付：" + payInfo.getProductName() + "（" + payInfo.getProductDesc() + "）"
                + payInfo.getAmount() + "分");
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::exitGame);
    }

    private static void answer(ApiCallback callback, String resultMsg) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(resultMsg));
    }

    private static void fail(ApiCallback callback, String resultMsg) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(resultMsg, CODE_FAILED));
    }
}
