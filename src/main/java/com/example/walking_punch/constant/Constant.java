package com.example.walking_punch.constant;

import android.os.Environment;

public class Constant {
    /** Where the share picture is saved: /storage/emulated/0/OneChat/share/ on a phone. */
    public static final String SHARE_PATH = Environment.getExternalStorageDirectory().getPath() + "/OneChat/share/";
}
