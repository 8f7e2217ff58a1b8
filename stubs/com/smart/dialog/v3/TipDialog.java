// Stand-in for the dialog library's TipDialog: a short success / error notice that replaces the
// waiting dialog and closes itself after SHOW_TIME ms.
package com.smart.dialog.v3;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

public class TipDialog extends WaitDialog {

    public enum TYPE {
        SUCCESS, ERROR
    }

    private static final int SHOW_TIME = 1500;

    private TipDialog(AppCompatActivity activity, CharSequence msg, TYPE type) {
        super(activity, msg, false);
        text.setTextColor(type == TYPE.SUCCESS ? Color.rgb(0x2E, 0x7D, 0x32) : Color.rgb(0xC6, 0x28, 0x28));
    }

    public static TipDialog show(AppCompatActivity activity, CharSequence msg, TYPE type) {
        TipDialog tip = new TipDialog(activity, msg, type);
        take(tip);
        dismiss(SHOW_TIME);
        return tip;
    }
}
