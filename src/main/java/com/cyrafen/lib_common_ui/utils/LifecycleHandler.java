/*
 * Makes a Handler's lifetime follow a LifecycleOwner. The constructor registers an observer on the
 * owner's Lifecycle. On ON_DESTROY that observer clears the queue and removes itself. post,
 * postDelayed, sendMessage and sendMessageDelayed all reach sendMessageAtTime, so the state check
 * in that override applies to them.
 */
package com.cyrafen.lib_common_ui.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A Handler tied to a LifecycleOwner: when the owner is destroyed its pending messages and
 * callbacks are removed, and messages sent after that are dropped.
 */
public class LifecycleHandler extends Handler {

    private final LifecycleOwner lifecycleOwner;

    private final LifecycleEventObserver observer = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // A null token matches every message and callback of this handler.
                removeCallbacksAndMessages(null);
                source.getLifecycle().removeObserver(this);
            }
        }
    };

    public LifecycleHandler(Looper looper, LifecycleOwner lifecycleOwner) {
        super(looper);
        this.lifecycleOwner = lifecycleOwner;
        // Lifecycle observers must be added on the main thread, so this constructor must run
        // there. If the owner is already destroyed, the new observer receives no events, and only
        // the state check in sendMessageAtTime then drops messages.
        lifecycleOwner.getLifecycle().addObserver(observer);
    }

    @Override
    public boolean sendMessageAtTime(@NonNull Message msg, long uptimeMillis) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // A false return is the Handler's way of reporting that the message was not queued.
            return false;
        }
        return super.sendMessageAtTime(msg, uptimeMillis);
    }
}
