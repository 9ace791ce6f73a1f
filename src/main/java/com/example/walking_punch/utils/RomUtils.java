package com.example.walking_punch.utils;

import android.os.Build;

/**
 * Names the phone's maker, which the login call sends as the brand.
 */
public class RomUtils {
    public static class RomInfo {
        private final String name;

        RomInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static RomInfo getRomInfo() {
        return new RomInfo(Build.MANUFACTURER == null ? Build.BRAND : Build.MANUFACTURER);
    }
}
