package com.cyrafen.lib_common_ui.utils;

/**
 * One event on the app-wide bus: a code that tells what happened and its data.
 */
public class LiveBusHelper {
    private final int code;
    private final Object data;

    public LiveBusHelper(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
