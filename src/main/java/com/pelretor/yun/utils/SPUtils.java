package com.pelretor.yun.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history of SearchActivity, newest first, kept as a JSON array in its own
 * SharedPreferences file.
 */
public class SPUtils {

    private static final String FILE_NAME = "search_history";
    private static final String KEY_HISTORY = "history";
    /**
     * Older entries beyond this count are dropped on save.
     */
    private static final int MAX_SIZE = 10;

    private static SPUtils instance;

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    /**
     * Puts text at the front; a repeated search moves to the front instead of appearing twice.
     * Blank text is not kept.
     */
    public void save(String text) {
        if (TextUtils.isEmpty(text) || text.trim().isEmpty()) {
            return;
        }
        List<String> list = readList();
        list.remove(text);
        list.add(0, text);
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size() && i < MAX_SIZE; i++) {
            array.put(list.get(i));
        }
        sp.edit().putString(KEY_HISTORY, array.toString()).apply();
    }

    /**
     * Newest first; an empty array when nothing was saved.
     */
    public String[] getHistoryList() {
        return readList().toArray(new String[0]);
    }

    /**
     * Keeps value under key, beside the history in the same file.
     */
    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void cleanHistory() {
        sp.edit().remove(KEY_HISTORY).apply();
    }

    private List<String> readList() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(sp.getString(KEY_HISTORY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            MyLog.e("search history unreadable: " + e.getMessage());
        }
        return list;
    }
}
