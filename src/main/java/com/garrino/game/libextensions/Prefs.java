package com.garrino.game.libextensions;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's stored choices. The privacy consent is written by the game once the player agrees.
 */
public class Prefs {
    private static final String NAME = "prefs";
    private static final String KEY_HAS_AGREE_PRIVACY = "hasAgreePrivacy";

    private SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getHasAgreePrivacy() {
        return preferences.getBoolean(KEY_HAS_AGREE_PRIVACY, false);
    }
}
