package com.example.walking_punch.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class CodeUtil {
    /** Opens a QQ chat with the number; without the QQ app it tells the user. */
    public static void jumpToQQ(Activity activity, String qq) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showTip(activity, "请先安装QQ");
        }
    }
}
