// Stand-in for the dialog library's BaseDialog: wraps one android.app.Dialog shown over an activity.
package com.smart.dialog.util;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseDialog {

    protected final AppCompatActivity activity;
    protected Dialog dialog;

    protected BaseDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    protected static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    protected void doDismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
