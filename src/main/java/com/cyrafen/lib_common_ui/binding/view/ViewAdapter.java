package com.cyrafen.lib_common_ui.binding.view;

import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;

/**
 * Binding adapters the generated bindings call.
 */
public class ViewAdapter {

    private static final long CLICK_INTERVAL = 1000;

    /**
     * Clicks run the command with the clicked view. With isThrottleFirst, clicks within a second
     * of the last one that ran are ignored. A null command removes the click handler.
     */
    @SuppressWarnings("unchecked")
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        long[] lastClick = {0};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (isThrottleFirst && lastClick[0] != 0 && now - lastClick[0] < CLICK_INTERVAL) {
                return;
            }
            lastClick[0] = now;
            clickCommand.execute(v);
        });
    }

    public static void setTextBold(TextView view, boolean bold) {
        view.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }
}
