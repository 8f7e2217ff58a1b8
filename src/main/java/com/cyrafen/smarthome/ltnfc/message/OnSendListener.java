/*
 * Listener for a tracked packet; MessageManager posts both calls to the main thread.
 */
package com.cyrafen.smarthome.ltnfc.message;

public interface OnSendListener {
    void onSuccess(ResponseMsg responseMsg);

    void onTimeout();
}
