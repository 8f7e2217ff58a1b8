// Stand-in for the dialog library's button listener: return true to keep the dialog open.
package com.smart.dialog.interfaces;

import android.view.View;

import com.smart.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
