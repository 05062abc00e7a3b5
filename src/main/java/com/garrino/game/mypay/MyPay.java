/*
 * Connects the game to the game-center SDK for login, age verification, payment, exit and score
 * ranking. onResume schedules login, and login runs a chain of callbacks: doLogin, then
 * doGetTokenAndSsoid, which stores the ssoid in mUid and user.userId, then
 * doGetUserInfoByCpClient, which fills userName, then fillRealName, which reads the age, notifies
 * the listener and creates MyPlayFab. canPlayGame checks the results of that chain and can open an
 * AbandonDialog, whose okCallback retries login or verification. startPay reads the product tables
 * that setPayInfos filled and reports the result to the listener.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;
import com.nearme.game.sdk.common.util.AppUtil;
import com.garrino.game.base.MyPayBase;
import com.garrino.game.base.MyPayListener;
import com.garrino.game.base.MyPlayFab;
import com.garrino.game.base.User;
import com.garrino.game.base.abandon.AbandonDialog;
import com.garrino.game.libextensions.Prefs;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPay extends MyPayBase implements AbandonDialog.ProtocalDialogCallback, MyPlayFab.UpdateInterface {

    /**
     * Holds this instance so the anonymous callbacks can pass the outer object on, as the dialog
     * callback and as the MyPlayFab update target.
     */
    private MyPay me;

    private MyPayListener listener;
    private Activity context;

    private String market = "";

    /**
     * These maps are keyed by product id and stay null until setPayInfos runs, so startPay called
     * before it throws a NullPointerException.
     */
    private HashMap<String, String> prices;
    private HashMap<String, String> names;
    private HashMap<String, String> descs;

    private String cpOrderAmount;
    private String cpPayOrderNumber;
    private String productId;

    private Prefs prefs = null;
    /**
     * Set to true only when the age query succeeds and to false when it fails.
     */
    private boolean hasVerified = false;

    private User user;

    public MyPay(Activity c, MyPayListener _listener, String _market) {
        context = c;
        listener = _listener;
        market = _market;
        me = this;

        user = new User();

        prefs = new Prefs(context);
    }

    /**
     * The four arrays are read by index, so entry i of each array belongs to productIds[i]. A
     * shorter array throws ArrayIndexOutOfBoundsException, a duplicate id keeps its last values,
     * and each call replaces all three maps.
     */
    public void setPayInfos(String[] productIds, String[] priceStrings, String[] nameStrings, String[] descStrings) {
        prices = new HashMap<>();
        names = new HashMap<>();
        descs = new HashMap<>();
        for (int i = 0; i < productIds.length; i++) {
            String productId = productIds[i];
            prices.put(productId, priceStrings[i]);
            names.put(productId, nameStrings[i]);
            descs.put(productId, descStrings[i]);
        }
    }

    /**
     * The price string must be a plain integer such as "6". A non-numeric string, or an unknown id
     * that makes get return null, throws NumberFormatException.
     */
    private int getPrice(String productId) {
        return Integer.parseInt(prices.get(productId));
    }

    private String getProductName(String productId) {
        return names.get(productId);
    }

    private String getProductDesc(String productId) {
        return descs.get(productId);
    }

    @Override
    public void timeOut() {
    }

    @Override
    public boolean canPlayGame() {
        Debug.print("can play game");

        // The checks run in order: no login opens dialog type 5, which retries login; no real-name
        // result opens type 6, which retries verification; a minor only gets a toast.
        if(TextUtils.isEmpty(mUid)) {
            showAbandonDialog(5);
            return false;
        }

        if(user != null && !user.isRealName) {
            showAbandonDialog(6);
            return false;
        }

        // 用户不成年
        if (user != null && !user.isAdult) {
            Debug.toast(context, "游戏仅适合成年人使用");
            return false;
        } else {
            return true;
        }
    }

    private void showAbandonDialog(int type) {
        // The dialog is posted to the UI thread because the SDK callbacks may arrive on another
        // thread; its OK button comes back to okCallback with the same type.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AbandonDialog dialog = new AbandonDialog(context, "", type);
                dialog.setCallback(me);
                dialog.show();
            }
        });
    }

    @Override
    public void isChildTime() {
        Debug.print("oppo -- isChildTime");
    }

    /**
     * Stays empty until the ssoid arrives. Once it is non-empty it acts as the logged-in flag,
     * which stops login and okCallback type 5 from starting the SDK login again.
     */
    public String  mUid = "";
    @Override
    public void login(final int loginFrom) {


        Debug.print("调用 login");

        if(!TextUtils.isEmpty(mUid)) {
            Debug.print("已登录成功，禁止重复登录");
            return;
        }

        // A successful login only starts the token lookup. On failure mUid stays empty, so the
        // next onResume tries again.
        GameCenterSDK.getInstance().doLogin(context, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                Debug.print("登录成功: " + resultMsg);
                doGetTokenAndSsoid();
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                Debug.print("登录失败: " + resultMsg);
            }

        });
    }

    private void doGetTokenAndSsoid() {
        // Reads "token" and "ssoid" from the result JSON. If either key is missing, the
        // JSONException is caught, mUid is not set and the chain stops there.
        GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                Debug.print("doGetTokenAndSsoid success: " + resultMsg);
                try {
                    JSONObject tokenAndSsoidResult = new JSONObject(resultMsg);
                    String token = tokenAndSsoidResult.getString("token");
                    String ssoid = tokenAndSsoidResult.getString("ssoid");
                    // mUid is set here, so the user counts as logged in before the name and age
                    // lookups finish.
                    mUid = ssoid;

                    user.userId = ssoid;

                    Debug.print("ssoid : " + ssoid);
                    doGetUserInfoByCpClient(token, ssoid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {

            }
        });
    }

    private void doGetUserInfoByCpClient(String token, String ssoid) {
        ReqUserInfoParam param = new ReqUserInfoParam(token, ssoid);
        GameCenterSDK.getInstance().doGetUserInfo(param, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                // A malformed user-info result is caught and verification still runs. An SDK
                // failure ends the chain, and no verification follows.
                try {
                    JSONObject result = new JSONObject(resultMsg);
                    String userName = result.getString("userName");
                    user.userName = userName;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                fillRealName();
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {

            }
        });
    }

    @Override
    public void onResume() {
        // One package waits 2000 ms and every other package logs in at once. new Handler() binds
        // to the calling thread's looper, so this must run on a looper thread; login returns early
        // when the user is already logged in.
        int delay = 0;

        String packageName = context.getPackageName();
        if(packageName.equals("com.garrino.chess2.nearme.gamecenter")) {
            delay = 2000;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                login(0);
            }
        }, delay);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private boolean hasShowAbandonDialog = false;

    private void fillRealName() {
        // The success message is parsed as an age in years: "17" gives isRealName true and isAdult
        // false, and "18" gives both true. A non-numeric message throws inside the try, so the
        // user and hasVerified stay as they were.
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                try {
                    int age = Integer.parseInt(resultMsg);
                    Debug.print("当前用户年龄: " + age);
                    user.isRealName = true;
                    user.isAdult = age >= 18;
                    listener.onUserInfo(user);

                    hasVerified = true;

                    // Each successful verification creates a new MyPlayFab with this object as its
                    // update target, so rank updates reach onPlayFabUpdateRank. submitScore does
                    // nothing until this happens.
                    myPlayFab = new MyPlayFab(context, me, mUid);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                hasVerified = false;
            }
        });
    }

    @Override
    public void startPay(String productId) {
        Debug.print("startPay productID :" + productId);
        this.productId = productId;

        int price = getPrice(productId);
        // Appending "00" to the decimal text multiplies a non-negative price by 100, so 6 becomes
        // "600" and then 600.
        price = Integer.parseInt(price+"00");

        // The order id is the numeric sum of the current milliseconds and a random value from 0 to
        // 999, turned into a string. For example, 1000 plus 42 gives "1042".
        PayInfo payInfo =  new PayInfo(System.currentTimeMillis()+new Random().nextInt(1000)+"", "自定义字段", price);
        payInfo.setProductDesc(getProductDesc(productId));
        payInfo.setProductName(getProductName(productId));
        payInfo.setCallbackUrl("http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url");
        GameCenterSDK.getInstance().doPay(context, payInfo, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                Debug.print("支付成功: " + resultMsg);
                listener.onPaySuccess(productId);
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                listener.onPayFailed(resultCode, resultMsg);
            }
        });
    }

    @Override
    public void okCallback(int type) {
        // Types 0 and 1 close the activity, 5 retries login only while mUid is still empty, 6 runs
        // verification again, and any other type does nothing.
        switch (type) {
            case 0:
                Debug.print("游戏超时处理");
                context.finish();
                break;
            case 1:
                Debug.print("晚上10点到8点之间不能玩，作退出处理");
                context.finish();
                break;
            case 5:
                if(TextUtils.isEmpty(mUid)) {
                    login(0);
                }
                break;

            case 6:
                fillRealName();
                break;
        }
    }

    @Override
    public void cancelCallback() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onDestroy() {
        // Closes the activity and then ends the whole process, so nothing after System.exit runs.
        context.finish();

        System.exit(0);
    }

    // 退出当前游戏
    @Override
    public void exitGame() {
        // The SDK runs its own exit flow and calls back here only when the user confirms, after
        // which the activity is closed and the process ends.
        GameCenterSDK.getInstance().onExit(this.context, new GameExitCallback() {
            @Override
            public void exitGame() {
                context.finish();
                System.exit(0);
                AppUtil.exitGameProcess(context);
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    private MyPlayFab myPlayFab = null;
    @Override
    public void submitScore(int score) {
        // Scores are dropped without notice until a successful verification has created myPlayFab.
        if (myPlayFab != null) {
            myPlayFab.submitScore(score);
        }
    }

    @Override
    public void onPlayFabUpdateRank(int rank) {
        listener.onUpdateRank(rank);
    }
}
