package com.example.walking_punch.utils;

import android.graphics.Bitmap;

public class BitmapUtil {
    private static final int THUMB_SIZE = 120;

    /** A small square copy of the picture, as WeChat wants for a share's thumbnail. */
    public static Bitmap getImageThumbnail(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
    }
}
