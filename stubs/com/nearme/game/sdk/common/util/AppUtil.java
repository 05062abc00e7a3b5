/*
 * Stand-in for the game center SDK's process helper: see GameCenterSDK.
 */
package com.nearme.game.sdk.common.util;

import android.content.Context;

public class AppUtil {
    public static void exitGameProcess(Context context) {
        System.exit(0);
    }
}
