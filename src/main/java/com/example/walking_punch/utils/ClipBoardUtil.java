package com.example.walking_punch.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.example.walking_punch.base.MyApplication;

/**
 * Reads the clipboard, where an inviter's code may wait. clear() takes the text off the
 * clipboard, so it is used once, and paste() still answers it afterwards.
 */
public class ClipBoardUtil {
    private static String taken = "";

    private static ClipboardManager manager() {
        return (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static String current() {
        ClipData clip = manager().getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void clear() {
        taken = current();
        manager().setPrimaryClip(ClipData.newPlainText("", ""));
    }

    public static String paste() {
        String text = current();
        return text.isEmpty() ? taken : text;
    }
}
