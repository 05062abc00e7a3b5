/*
 * Exercises MyPay's sign-in, play gate, payment, exit and ranking, with the test itself as the
 * MyPayListener that records each callback. The account the billing service signs in comes from
 * gamecenter.* system properties, which are cleared after each test. Billing is swapped for
 * PayingGameCenterSDK inside one test only and is put back in a finally block.
 */
package com.garrino.game.mypay;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garrino.game.base.MyPayListener;
import com.garrino.game.base.User;
import com.garrino.game.base.abandon.AbandonDialog;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPayTest implements MyPayListener {
    private final List<User> users = new ArrayList<>();
    private final List<Integer> ranks = new ArrayList<>();
    private String paidProductId;
    private String payFailure;
    private Activity activity;
    private MyPay pay;

    /** A billing service that pays every order; only the tests install it. */
    private static class PayingGameCenterSDK extends GameCenterSDK {
        /**
         * Field initialisers run before the constructor body, so this captures the SDK that was
         * installed before this one.
         */
        private final GameCenterSDK unpaying = getInstance();
        private PayInfo order;

        PayingGameCenterSDK() {
            // Overwrites GameCenterSDK's shared instance, so getInstance() now returns this object
            // everywhere.
            instance = this;
        }

        void uninstall() {
            // Restores the earlier SDK; without this, later tests would keep having their orders
            // paid.
            instance = unpaying;
        }

        @Override
        public void doPay(Context context, PayInfo payInfo, ApiCallback callback) {
            order = payInfo;
            // Answers success at once, on the calling thread.
            callback.onSuccess("paid");
        }
    }

    @Override
    public void onUserInfo(User user) {
        users.add(user);
    }

    @Override
    public void onPaySuccess(String productId) {
        paidProductId = productId;
    }

    @Override
    public void onPayFailed(int code, String msg) {
        payFailure = msg;
    }

    @Override
    public void onUpdateRank(int rank) {
        ranks.add(rank);
    }

    @Before
    public void startGame() {
        MyApplication.getInstance().init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pay = new MyPay(activity, this, "");
    }

    @After
    public void signOut() {
        System.clearProperty("gamecenter.ssoid");
        System.clearProperty("gamecenter.userName");
        System.clearProperty("gamecenter.age");
    }

    private void account(String ssoid, String age) {
        System.setProperty("gamecenter.ssoid", ssoid);
        System.setProperty("gamecenter.userName", "name of " + ssoid);
        // With no age, sign-in reports no user, as the gate test shows.
        if (age != null) {
            System.setProperty("gamecenter.age", age);
        }
    }

    private void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void clickOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the callbacks posted by the button's handler run.
        idle();
    }

    @Test
    public void resumeSignsInOnceAndReportsTheUser() {
        account("ssoid-1", "30");
        pay.onResume();
        idle();
        assertEquals(1, users.size());
        User user = users.get(0);
        assertEquals("ssoid-1", user.userId);
        assertEquals("name of ssoid-1", user.userName);
        assertTrue(user.isRealName);
        assertTrue(user.isAdult);

        // A second login on a MyPay that is already signed in reports no second user.
        pay.login(0);
        idle();
        assertEquals(1, users.size());
    }

    @Test
    public void playGateAsksForSignInThenRealNameAndKeepsMinorsOut() {
        account("ssoid-2", null);
        assertFalse(pay.canPlayGame());
        clickOk();
        // OK signed the player in, but with no age set nothing was reported.
        assertEquals("ssoid-2", pay.mUid);
        assertTrue(users.isEmpty());

        assertFalse(pay.canPlayGame());
        System.setProperty("gamecenter.age", "16");
        clickOk();
        assertEquals(1, users.size());
        assertFalse(users.get(0).isAdult);

        assertFalse(pay.canPlayGame());
        // A minor is refused with a toast saying the game is for adults only.
        assertEquals("游戏仅适合成年人使用", ShadowToast.getTextOfLatestToast());

        // Age 18 already counts as adult: a fresh MyPay signed in at that age passes the gate.
        System.setProperty("gamecenter.age", "18");
        MyPay adult = new MyPay(activity, this, "");
        adult.login(0);
        idle();
        assertTrue(adult.canPlayGame());
    }

    @Test
    public void okOnNightTimeFinishesTheGame() {
        // Type 1 is the night-hours notice, and MyPay serves as the dialog's callback.
        AbandonDialog dialog = new AbandonDialog(activity, "", 1);
        dialog.setCallback(pay);
        dialog.show();
        clickOk();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderGoesToBillingPricedInFenAndItsAnswerComesBack() {
        pay.setPayInfos(new String[]{"coins"}, new String[]{"6"}, new String[]{"金币"}, new String[]{"一袋金币"});
        pay.startPay("coins");
        idle();
        // The installed billing service refuses the order, so a failure arrives.
        assertNotNull(payFailure);

        PayingGameCenterSDK billing = new PayingGameCenterSDK();
        try {
            pay.startPay("coins");
            idle();
        } finally {
            billing.uninstall();
        }
        assertEquals("coins", paidProductId);
        // The price "6" is multiplied by 100: 6 becomes 600 fen.
        assertEquals(600, billing.order.getAmount());
        assertEquals("金币", billing.order.getProductName());
        assertEquals("一袋金币", billing.order.getProductDesc());
    }

    /**
     * Sleeps in real time and drains the main looper, up to 500 × 10 ms; if the count is never
     * reached, get throws and the test fails.
     */
    private int awaitRank(int count) throws InterruptedException {
        for (int i = 0; i < 500 && ranks.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return ranks.get(count - 1);
    }

    @Test
    public void scoresAreRankedAfterSignIn() throws InterruptedException {
        // Submitted before any sign-in; the final size of 2 shows that this submission produced no
        // rank.
        pay.submitScore(300);
        account("ssoid-a", "30");
        pay.login(0);
        idle();
        pay.submitScore(300);
        assertEquals(1, awaitRank(1));

        account("ssoid-b", "30");
        MyPay other = new MyPay(activity, this, "");
        other.login(0);
        idle();
        other.submitScore(200);
        // The 200 of ssoid-b sits below the 300 of ssoid-a, so it is ranked 2.
        assertEquals(2, awaitRank(2));
        assertEquals(2, ranks.size());
    }

    @Test
    public void exitFinishesTheGameAndEndsTheProcess() {
        SecurityManager previous = System.getSecurityManager();
        // Turns System.exit into a SecurityException so the JVM survives and the test can still
        // inspect the Activity.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Left empty so that every other permission check passes.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            pay.exitGame();
            idle();
            fail("the process was not ended");
        } catch (SecurityException expected) {
            assertTrue(activity.isFinishing());
        } finally {
            // Restores the previous manager so later tests run without the exit trap.
            System.setSecurityManager(previous);
        }
    }
}
