// Stand-in for the TUIKit core (part of the chat UI kit, which is not served).
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for TUIKit's preferences helper (the UI kit is not served). It reads and writes the
 * same SharedPreferences file of the given name that com.blankj.utilcode.util.SPUtils uses, since
 * the app writes a key with one and reads it with the other.
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    /**
     * "" when the key is missing.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
