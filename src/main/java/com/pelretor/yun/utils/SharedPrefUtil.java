package com.pelretor.yun.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings store (login state, tokens, ids, flags), one SharedPreferences file shared by
 * the whole process.
 */
public class SharedPrefUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPrefUtil instance;

    private final SharedPreferences sp;

    private SharedPrefUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefUtil(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** The stored text, or "" when the key was never written. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putBool(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBool(String key) {
        return getBool(key, false);
    }

    public boolean getBool(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /** Adds one entry to the set stored under key. */
    public void putRoleList(String key, String entry) {
        Set<String> set = new HashSet<>(sp.getStringSet(key, new HashSet<>()));
        set.add(entry);
        coverRoleList(key, set);
    }

    /** Replaces the set stored under key. */
    public void coverRoleList(String key, Set<String> set) {
        sp.edit().putStringSet(key, new HashSet<>(set)).apply();
    }

    public Set<String> geRoleList(String key, Set<String> defValue) {
        return sp.getStringSet(key, defValue);
    }
}
