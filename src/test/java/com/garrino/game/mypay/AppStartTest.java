/*
 * Checks start-up: the SDKs start only once consent is stored, and MyConfig picks each game's ids
 * by package name.
 */
package com.garrino.game.mypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void sdksStartAtLaunchOnlyOnceThePlayerAgreed() {
        MyApplication app = MyApplication.getInstance();
        assertFalse(app.getHasInit());

        // Writes the same file and key that Prefs reads; commit() is synchronous, so the flag is
        // stored before onCreate runs.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("hasAgreePrivacy", true).commit();
        // onCreate is called by hand to replay launch now that consent is stored.
        app.onCreate();
        assertTrue(app.getHasInit());
        // Launch also selected this app's own ids in MyConfig.
        assertEquals("YOUR_CNCHESS_APP_ID", MyConfig.getAppId());
        assertEquals("YOUR_CNCHESS_APP_SECRET", MyConfig.getAppSecret());
    }

    @Test
    public void eachListedGameHasItsOwnIdsAndAnUnknownOneNone() {
        MyConfig.init("com.garrino.game.space.nearme.gamecenter", false);
        assertEquals("YOUR_SPACERUN_APP_ID", MyConfig.getAppId());
        assertEquals("YOUR_SPACERUN_SPLASH_ID", MyConfig.getMobSplashId());
        assertEquals("YOUR_SPACERUN_VIDEO_ID", MyConfig.getMobVideoId());

        // Each init replaces the previous selection, so these values belong to the second game.
        MyConfig.init("com.garrino.game.defenseisland.nearme.gamecenter", false);
        assertEquals("YOUR_DEFENSEISLAND_APP_SECRET", MyConfig.getAppSecret());
        assertEquals("YOUR_DEFENSEISLAND_INSTL_ID", MyConfig.getMobInstlId());
        assertEquals("YOUR_DEFENSEISLAND_BANNER_ID", MyConfig.getMobBannerId());

        // A package one suffix short of a listed name counts as unknown, so each id asserted comes
        // back empty.
        MyConfig.init("com.garrino.game.chess.nearme", false);
        assertEquals("", MyConfig.getAppId());
        assertEquals("", MyConfig.getMobSplashId());
        assertEquals("", MyConfig.getMobBannerId());
    }
}
