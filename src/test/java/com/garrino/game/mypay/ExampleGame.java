/*
 * Drives the splash, ads, payment and leaderboard in order, advancing the main looper's clock
 * between steps so that timed ad answers fire without real waiting. GameActivity is the target of
 * every callback, and pay and mob exist only after the splash hands over.
 */
package com.garrino.game.mypay;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.garrino.game.base.MyPayListener;
import com.garrino.game.base.MySplashListner;
import com.garrino.game.base.MyVideoListener;
import com.garrino.game.base.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * An example, not a test: it plays the game's part as a player would and prints what comes back.
 * Run it with the README's command, which gives the player's account.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    public static class GameActivity extends Activity implements MySplashListner, MyPayListener, MyVideoListener {
        MySplash splash;
        MyPay pay;
        MyMob mob;
        int rank;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Only the splash is built here, and pay and mob stay null until onJump, so play()
            // must idle past the splash before using them.
            splash = new MySplash(this, this);
            splash.loadAd();
        }

        @Override
        protected void onResume() {
            super.onResume();
            splash.onResume();
        }

        @Override
        public void onJump() {
            System.out.println("game: splash jumped into the game");
            pay = new MyPay(this, this, "");
            mob = new MyMob(this, this);
            // The Activity's own resume ran before the jump, so the pay side's resume, which signs
            // in, is called by hand.
            pay.onResume();
        }

        @Override
        public void onUserInfo(User user) {
            System.out.println("game: signed in " + user.userId + " " + user.userName
                    + ", real name " + user.isRealName + ", adult " + user.isAdult);
        }

        @Override
        public void onPaySuccess(String productId) {
            System.out.println("game: paid " + productId);
        }

        @Override
        public void onPayFailed(int code, String msg) {
            System.out.println("game: payment failed " + code + " " + msg);
        }

        @Override
        public void onUpdateRank(int rank) {
            // Kept so that play() can poll until a non-zero rank arrives.
            this.rank = rank;
            System.out.println("game: rank " + rank);
        }

        @Override
        public void onVideoReward() {
            System.out.println("game: reward for the video");
        }
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward and runs the tasks that fall due in that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void play() throws InterruptedException {
        ShadowLog.stream = System.out;
        System.out.println("game: the player agrees to the privacy terms");
        MyApplication app = MyApplication.getInstance();
        // Stores the consent flag under the file and key that Prefs reads.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("hasAgreePrivacy", true).commit();
        app.init();

        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Five seconds covers the splash's three-second display or its immediate failure, so
        // onJump has run.
        idle(5);
        System.out.println("game: can play " + game.pay.canPlayGame());
        // Gives the video load, which is answered on a later looper turn, time to mark the video
        // ready.
        idle(1);
        game.mob.showVideo();
        // Sixteen seconds passes the 15-second play, so completion, close and the reward arrive.
        idle(16);
        game.mob.loadInstl();
        idle(1);
        // Parallel arrays, one slot per product: id, price, name and description; MyPayTest shows
        // the price "6" becoming an order amount of 600.
        game.pay.setPayInfos(new String[]{"coins"}, new String[]{"6"}, new String[]{"金币"}, new String[]{"一袋金币"});
        game.pay.startPay("coins");
        idle(1);
        game.pay.submitScore(1200);
        // The rank comes from MyPlayFab's worker thread, so real time must pass; the loop gives up
        // after 500 rounds of 10 ms, about five seconds.
        for (int i = 0; i < 500 && game.rank == 0; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }
}
