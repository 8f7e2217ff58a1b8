/*
 * Static access to one private preferences file named "ltnfc". init must run before any query or
 * edit, since preferences is null until then. Reads default to false or null, and each Editor
 * method puts one value and applies it.
 */
package com.cyrafen.smarthome.ltnfc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's settings: flags and lists kept in one SharedPreferences file; lists are saved as JSON.
 */
public class SharedPreferenceUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("ltnfc", Context.MODE_PRIVATE);
    }

    public static boolean queryBooleanValue(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Returns null when nothing was saved under the key.
     */
    public static List<Integer> queryIntegerList(String key) {
        String json = preferences.getString(key, null);
        // Example: a stored "[1,2]" is parsed through the Gson TypeToken into a List<Integer> of 1
        // and 2.
        return json == null ? null : GsonUtils.fromJson(json, new TypeToken<List<Integer>>() {}.getType());
    }

    /**
     * Each call wraps a new SharedPreferences.Editor.
     */
    public static Editor edit() {
        return new Editor(preferences.edit());
    }

    public static class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public void keepShared(String key, boolean value) {
            // apply updates the in-memory values at once and writes to disk in the background.
            editor.putBoolean(key, value).apply();
        }

        public void keepShared(String key, String value) {
            editor.putString(key, value).apply();
        }
    }
}
