package com.garrino.game.base.abandon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Tells the player why play stops. The type says why and goes back to the callback on OK:
 * 0 play time is up, 1 no play between 22:00 and 8:00, 5 sign in first, 6 real-name verification
 * needed. A non-empty message is shown instead of the type's text.
 */
public class AbandonDialog extends AlertDialog {

    public interface ProtocalDialogCallback {
        void okCallback(int type);

        void cancelCallback();
    }

    private ProtocalDialogCallback callback;

    public AbandonDialog(Context context, String message, final int type) {
        super(context);
        setTitle("提示");
        setMessage(TextUtils.isEmpty(message) ? getTypeMessage(type) : message);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.okCallback(type);
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.cancelCallback();
            }
        });
    }

    public void setCallback(ProtocalDialogCallback callback) {
        this.callback = callback;
    }

    private static String getTypeMessage(int type) {
        switch (type) {
            case 0:
                return "今日游戏时间已用完，请明天再来";
            case 1:
                return "每天22:00至次日8:00不能进行游戏";
            case 5:
                return "请先登录游戏账号";
            case 6:
                return "请先完成实名认证";
            default:
                return "";
        }
    }
}
