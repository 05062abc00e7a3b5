/*
 * Every log line goes under one tag, and the tests filter on that tag to read what the ad and pay
 * code printed.
 */
package com.garrino.game.mypay;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Debug {
    private static final String TAG = "MyPay";

    public static void print(String message) {
        Log.d(TAG, message);
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
