/*
 * Maps the running app's package name to per-game credentials and ad slot ids for six games. init
 * stores the package name, and each getter compares it against the same six package names in the
 * same order. A getter returns the matching constant, or an empty string when none matches. Every
 * getter depends on init having run first, because it calls equals on packageName, which is null
 * until then. The app id and secret feed SDK setup in MyApplication, and MyMob reads the
 * interstitial and video ids.
 */
package com.garrino.game.mypay;

public class MyConfig {
    /**
     * Each game has one app id and one app secret, and the pair is chosen by package name, so
     * adding a game needs a branch in both getAppId and getAppSecret.
     */
    private static final String islandhero_appid = "YOUR_ISLANDHERO_APP_ID";
    private static final String islandhero_app_secret = "YOUR_ISLANDHERO_APP_SECRET";

    private static final String spacerun_appid = "YOUR_SPACERUN_APP_ID";
    private static final String spacerun_app_secret = "YOUR_SPACERUN_APP_SECRET";

    private static final String defenseisland_appid = "YOUR_DEFENSEISLAND_APP_ID";
    private static final String defenseisland_app_secret = "YOUR_DEFENSEISLAND_APP_SECRET";

    private static final String poker_appid = "YOUR_POKER_APP_ID";
    private static final String poker_app_secret = "YOUR_POKER_APP_SECRET";

    private static final String happychess_appid = "YOUR_HAPPYCHESS_APP_ID";
    private static final String happychess_app_secret = "YOUR_HAPPYCHESS_APP_SECRET";

    private static final String cnchess_appid = "YOUR_CNCHESS_APP_ID";
    private static final String cnchess_app_secret = "YOUR_CNCHESS_APP_SECRET";

    /**
     * Static state shared by every getter; it is set only by init, which MyApplication calls with
     * getPackageName() before any SDK setup.
     */
    private static boolean isDebug;
    private static String packageName;

    /**
     * Calling init again overwrites both values, so later getter calls answer for the newer
     * package name.
     */
    public static void init(String packageName, boolean isDebug) {
        MyConfig.packageName = packageName;
        MyConfig.isDebug = isDebug;
    }

    /**
     * Checks are exact, case-sensitive string matches tried top to bottom, and the first hit
     * returns. For example, the islandhero package fails the first three checks, matches the
     * fourth and returns islandhero_appid, while any other package name falls through all six and
     * gets an empty string.
     */
    public static String getAppId() {
        if (packageName.equals("com.reawake.game.llpoker")) return MyConfig.poker_appid;
        if (packageName.equals("com.garrino.chess2.nearme.gamecenter")) return MyConfig.happychess_appid;
        if (packageName.equals("com.garrino.game.chess.nearme.gamecenter")) return MyConfig.cnchess_appid;
        if (packageName.equals("com.garrino.game.islandhero.nearme.gamecenter")) return MyConfig.islandhero_appid;
        if (packageName.equals("com.garrino.game.space.nearme.gamecenter")) return MyConfig.spacerun_appid;
        if (packageName.equals("com.garrino.game.defenseisland.nearme.gamecenter")) return MyConfig.defenseisland_appid;
        return "";
    }

    /**
     * Uses the same six-way match as getAppId, so for a given package the secret belongs to the
     * same game as the id. GameCenterSDK.init receives whatever this returns, including the empty
     * string for an unrecognised package.
     */
    public static String getAppSecret() {
        if (packageName.equals("com.reawake.game.llpoker")) return MyConfig.poker_app_secret;
        if (packageName.equals("com.garrino.chess2.nearme.gamecenter"))
            return MyConfig.happychess_app_secret;
        if (packageName.equals("com.garrino.game.chess.nearme.gamecenter"))
            return MyConfig.cnchess_app_secret;
        if (packageName.equals("com.garrino.game.islandhero.nearme.gamecenter"))
            return MyConfig.islandhero_app_secret;
        if (packageName.equals("com.garrino.game.space.nearme.gamecenter"))
            return MyConfig.spacerun_app_secret;
        if (packageName.equals("com.garrino.game.defenseisland.nearme.gamecenter"))
            return MyConfig.defenseisland_app_secret;
        return "";
    }
    /**
     * Splash slot ids follow the same layout as the credentials above, with one constant per game.
     */
    private static final String islandhero_mob_splashid="YOUR_ISLANDHERO_SPLASH_ID";
    private static final String happychess_mob_splashid="YOUR_HAPPYCHESS_SPLASH_ID";
    private static final String poker_mob_splashid="YOUR_POKER_SPLASH_ID";
    private static final String cnchess_mob_splashid="YOUR_CNCHESS_SPLASH_ID";
    private static final String spacerun_mob_splashid="YOUR_SPACERUN_SPLASH_ID";
    private static final String defenseisland_mob_splashid="YOUR_DEFENSEISLAND_SPLASH_ID";


    /**
     * Only the branch order and the constant each branch returns matter; the declaration order of
     * the constants above does not affect the result.
     */
    public static String getMobSplashId() {
        if (packageName.equals("com.reawake.game.llpoker")) return MyConfig.poker_mob_splashid;
        if (packageName.equals("com.garrino.chess2.nearme.gamecenter")) return MyConfig.happychess_mob_splashid;
        if (packageName.equals("com.garrino.game.chess.nearme.gamecenter")) return MyConfig.cnchess_mob_splashid;
        if (packageName.equals("com.garrino.game.islandhero.nearme.gamecenter")) return MyConfig.islandhero_mob_splashid;
        if (packageName.equals("com.garrino.game.space.nearme.gamecenter")) return MyConfig.spacerun_mob_splashid;
        if (packageName.equals("com.garrino.game.defenseisland.nearme.gamecenter")) return MyConfig.defenseisland_mob_splashid;
        return "";
    }
    /**
     * Interstitial slot ids; MyMob.loadInstl passes the looked-up value to each new InterstitialAd
     * it creates.
     */
    private static final String islandhero_mob_instlid="YOUR_ISLANDHERO_INSTL_ID";
    private static final String happychess_mob_instlid="YOUR_HAPPYCHESS_INSTL_ID";
    private static final String poker_mob_instlid="YOUR_POKER_INSTL_ID";
    private static final String cnchess_mob_instlid="YOUR_CNCHESS_INSTL_ID";
    private static final String spacerun_mob_instlid="YOUR_SPACERUN_INSTL_ID";
    private static final String defenseisland_mob_instlid="YOUR_DEFENSEISLAND_INSTL_ID";

    /**
     * Example: with the cnchess package, the first two checks fail, the third matches, and
     * cnchess_mob_instlid is returned.
     */
    public static String getMobInstlId() {
        if (packageName.equals("com.reawake.game.llpoker")) return MyConfig.poker_mob_instlid;
        if (packageName.equals("com.garrino.chess2.nearme.gamecenter")) return MyConfig.happychess_mob_instlid;
        if (packageName.equals("com.garrino.game.chess.nearme.gamecenter")) return MyConfig.cnchess_mob_instlid;
        if (packageName.equals("com.garrino.game.islandhero.nearme.gamecenter")) return MyConfig.islandhero_mob_instlid;
        if (packageName.equals("com.garrino.game.space.nearme.gamecenter")) return MyConfig.spacerun_mob_instlid;
        if (packageName.equals("com.garrino.game.defenseisland.nearme.gamecenter")) return MyConfig.defenseisland_mob_instlid;
        return "";
    }
    /**
     * Reward-video slot ids; MyMob.loadVideo calls the getter each time it builds a RewardVideoAd,
     * so the lookup repeats on every reload.
     */
    private static final String islandhero_mob_videoid="YOUR_ISLANDHERO_VIDEO_ID";
    private static final String happychess_mob_videoid="YOUR_HAPPYCHESS_VIDEO_ID";
    private static final String poker_mob_videoid="YOUR_POKER_VIDEO_ID";
    private static final String cnchess_mob_videoid="YOUR_CNCHESS_VIDEO_ID";
    private static final String spacerun_mob_videoid="YOUR_SPACERUN_VIDEO_ID";
    private static final String defenseisland_mob_videoid="YOUR_DEFENSEISLAND_VIDEO_ID";

    /**
     * An unrecognised package yields an empty string, which loadVideo passes straight to
     * RewardVideoAd as the slot id.
     */
    public static String getMobVideoId() {
        if (packageName.equals("com.reawake.game.llpoker")) return MyConfig.poker_mob_videoid;
        if (packageName.equals("com.garrino.chess2.nearme.gamecenter")) return MyConfig.happychess_mob_videoid;
        if (packageName.equals("com.garrino.game.chess.nearme.gamecenter")) return MyConfig.cnchess_mob_videoid;
        if (packageName.equals("com.garrino.game.islandhero.nearme.gamecenter")) return MyConfig.islandhero_mob_videoid;
        if (packageName.equals("com.garrino.game.space.nearme.gamecenter")) return MyConfig.spacerun_mob_videoid;
        if (packageName.equals("com.garrino.game.defenseisland.nearme.gamecenter")) return MyConfig.defenseisland_mob_videoid;
        return "";
    }
    private static final String islandhero_mob_bannerid="";
    private static final String happychess_mob_bannerid="YOUR_HAPPYCHESS_BANNER_ID";
    private static final String poker_mob_bannerid="";
    private static final String cnchess_mob_bannerid="YOUR_CNCHESS_BANNER_ID";
    private static final String spacerun_mob_bannerid="YOUR_SPACERUN_BANNER_ID";
    private static final String defenseisland_mob_bannerid="YOUR_DEFENSEISLAND_BANNER_ID";

    /**
     * For the islandhero and poker packages the branch returns one of the empty constants above,
     * the same value as the no-match result at the end, so the result alone cannot tell those two
     * games from an unrecognised package.
     */
    public static String getMobBannerId() {
        if (packageName.equals("com.reawake.game.llpoker")) return MyConfig.poker_mob_bannerid;
        if (packageName.equals("com.garrino.chess2.nearme.gamecenter")) return MyConfig.happychess_mob_bannerid;
        if (packageName.equals("com.garrino.game.chess.nearme.gamecenter")) return MyConfig.cnchess_mob_bannerid;
        if (packageName.equals("com.garrino.game.islandhero.nearme.gamecenter")) return MyConfig.islandhero_mob_bannerid;
        if (packageName.equals("com.garrino.game.space.nearme.gamecenter")) return MyConfig.spacerun_mob_bannerid;
        if (packageName.equals("com.garrino.game.defenseisland.nearme.gamecenter")) return MyConfig.defenseisland_mob_bannerid;
        return "";
    }

}
