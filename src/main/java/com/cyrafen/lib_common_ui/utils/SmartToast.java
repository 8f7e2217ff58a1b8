package com.cyrafen.lib_common_ui.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts from anywhere. init must be called once with a context (the Application) before
 * the first toast; a new toast replaces the one still showing.
 */
public class SmartToast {

    private static Context sContext;

    private static Toast sToast;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showShort(String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(sContext, msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void showShort(@StringRes int res) {
        showShort(sContext.getString(res));
    }
}
