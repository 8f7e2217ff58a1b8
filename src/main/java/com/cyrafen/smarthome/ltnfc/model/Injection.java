package com.cyrafen.smarthome.ltnfc.model;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Hands out the Repository over the app's ObjectBox store.
 */
public class Injection {
    private static Repository repository;

    /**
     * Opens the store in the app's files folder; repo() calls it on first use.
     */
    public static void init(Context context) {
        repository = new Repository(MyObjectBox.builder().androidContext(context).build());
    }

    public static Repository repo() {
        if (repository == null) {
            init(Utils.getApp());
        }
        return repository;
    }
}
