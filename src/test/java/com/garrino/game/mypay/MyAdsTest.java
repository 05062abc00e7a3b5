/*
 * Exercises MySplash and MyMob against the ad SDK classes, reading results from the jump and
 * reward counters, the MyPay log tag and toasts. Each test starts the app and a fresh Activity,
 * and advances the looper clock so delayed ad answers fire.
 */
package com.garrino.game.mypay;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyAdsTest {
    private int jumps;
    private int rewards;
    private GameActivity activity;

    /** A game's Activity; a test may have it report another game's package. */
    public static class GameActivity extends Activity {
        /**
         * Null keeps the real package; when set, the Activity reports this package and so poses as
         * another game.
         */
        String packageName;

        @Override
        public String getPackageName() {
            return packageName == null ? super.getPackageName() : packageName;
        }
    }

    @Before
    public void startGame() {
        MyApplication.getInstance().init();
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    private void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void playSplash(String packageName) {
        MyConfig.init(packageName, false);
        activity.packageName = packageName;
        // Reset so that each run counts its jumps from zero.
        jumps = 0;
        MySplash splash = new MySplash(activity, () -> jumps++);
        splash.loadAd();
        splash.onResume();
        // Eleven seconds is well past the splash's three-second display.
        idle(11);
    }

    @Test
    public void splashShowsByOrientationThenJumpsOnceOnDismissOrFailure() {
        playSplash("com.garrino.game.space.nearme.gamecenter");
        assertTrue(shadowOf(activity).getContentView() instanceof RelativeLayout);
        // The first line under the tag names the landscape ad for this game.
        assertEquals("调用横屏广告", ShadowLog.getLogsForTag("MyPay").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("MyPay").stream().filter(log -> log.msg.equals("onAdDismissed")).count());
        assertEquals(1, jumps);

        ShadowLog.clear();
        playSplash("com.garrino.game.chess.nearme.gamecenter");
        // Uses startsWith because the portrait line carries more text after this prefix.
        assertTrue(ShadowLog.getLogsForTag("MyPay").get(0).msg.startsWith("调用竖屏广告"));
        assertEquals(1, jumps);

        // An unlisted package has no ids, so the splash fails to fill, yet the game still jumps
        // exactly once.
        playSplash("com.garrino.game.unknown");
        assertEquals(1, jumps);
    }

    @Test
    public void readyVideoPlaysRewardsAndTheNextOneLoads() {
        MyMob mob = new MyMob(activity, () -> rewards++);
        // The video load started by the constructor answers on a later looper turn, and one second
        // lets that answer arrive.
        idle(1);
        mob.showVideo();
        idle(16);
        assertEquals(1, rewards);

        // This second show succeeds only because a new video was loaded after the first one
        // played.
        mob.showVideo();
        idle(16);
        assertEquals(2, rewards);
    }

    @Test
    public void videoNotReadyShowsToastAndLoadsAgain() {
        MyMob mob = new MyMob(activity, () -> rewards++);
        // Shown before the load has answered, so the toast appears; the later success shows that a
        // load is started again.
        mob.showVideo();
        assertEquals("暂时无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
        idle(1);
        mob.showVideo();
        idle(16);
        assertEquals(1, rewards);
    }

    @Test
    public void interstitialLoadsAndShowsWhenReady() {
        new MyMob(activity, () -> rewards++).loadInstl();
        idle(1);
        assertEquals(2, ShadowLog.getLogsForTag("MyPay").stream().filter(log -> log.msg.equals("instl onAdReady")).count());
    }
}
