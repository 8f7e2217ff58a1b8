// Stand-in for the dialog library's WaitDialog: one non-cancelable progress dialog at a time,
// shared with TipDialog (a tip replaces the waiting dialog). The text view has id
// android.R.id.message.
package com.smart.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.dialog.util.BaseDialog;

public class WaitDialog extends BaseDialog {

    private static WaitDialog current;
    /** Bumped whenever another dialog takes the slot, so older delayed dismissals do nothing. */
    private static int generation;

    protected final TextView text;

    protected WaitDialog(AppCompatActivity activity, CharSequence msg, boolean progress) {
        super(activity);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        if (progress) content.addView(new ProgressBar(activity));
        text = new TextView(activity);
        text.setId(android.R.id.message);
        text.setPadding(pad, 0, 0, 0);
        text.setText(msg);
        content.addView(text);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(false);
    }

    public static WaitDialog show(AppCompatActivity activity, CharSequence msg) {
        if (current != null && current.getClass() == WaitDialog.class && current.activity == activity
                && current.dialog.isShowing()) {
            generation++;
            current.text.setText(msg);
            return current;
        }
        return take(new WaitDialog(activity, msg, true));
    }

    /** Closes by itself after timeoutMillis. */
    public static WaitDialog show(AppCompatActivity activity, CharSequence msg, int timeoutMillis) {
        WaitDialog waitDialog = show(activity, msg);
        dismiss(timeoutMillis);
        return waitDialog;
    }

    protected static WaitDialog take(WaitDialog next) {
        generation++;
        if (current != null) current.doDismiss();
        current = next;
        next.dialog.show();
        return next;
    }

    /** Closes the dialog showing now after delayMillis, unless another one is shown first. */
    public static void dismiss(int delayMillis) {
        WaitDialog target = current;
        int gen = generation;
        if (target == null) return;
        mainHandler().postDelayed(() -> {
            if (gen != generation) return;
            target.doDismiss();
            if (current == target) current = null;
        }, delayMillis);
    }
}
