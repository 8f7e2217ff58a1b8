// Stand-in for the dialog library's MessageDialog: an AlertDialog with title, message, optional
// custom view and OK / cancel buttons. It is shown on the next main-loop turn, so the chained
// setters after show(...) all apply. A button listener returning true keeps the dialog open.
package com.smart.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.dialog.interfaces.OnDialogButtonClickListener;
import com.smart.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {

    private final AlertDialog alert;
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;

    private MessageDialog(AppCompatActivity activity, CharSequence title, CharSequence message) {
        super(activity);
        alert = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).create();
        dialog = alert;
    }

    public static MessageDialog show(AppCompatActivity activity, CharSequence title, CharSequence message) {
        MessageDialog messageDialog = new MessageDialog(activity, title, message);
        mainHandler().post(messageDialog::showNow);
        return messageDialog;
    }

    private void showNow() {
        alert.show();
        bind(AlertDialog.BUTTON_POSITIVE, okListener);
        bind(AlertDialog.BUTTON_NEGATIVE, cancelListener);
    }

    private void bind(int which, OnDialogButtonClickListener listener) {
        Button button = alert.getButton(which);
        if (button == null) return;
        button.setOnClickListener(v -> {
            if (listener == null || !listener.onClick(this, v)) alert.dismiss();
        });
    }

    public MessageDialog setCancelable(boolean cancelable) {
        alert.setCancelable(cancelable);
        return this;
    }

    public MessageDialog setOkButton(CharSequence text) {
        return setOkButton(text, null);
    }

    public MessageDialog setOkButton(CharSequence text, OnDialogButtonClickListener listener) {
        okListener = listener;
        alert.setButton(AlertDialog.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
        return this;
    }

    public MessageDialog setCancelButton(CharSequence text) {
        return setCancelButton(text, null);
    }

    public MessageDialog setCancelButton(CharSequence text, OnDialogButtonClickListener listener) {
        cancelListener = listener;
        alert.setButton(AlertDialog.BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
        return this;
    }

    public MessageDialog setCustomView(View view) {
        alert.setView(view);
        return this;
    }
}
