// Stand-in for FastBle's BleException: an error code with a description.
package com.clj.fastble.exception;

public class BleException {

    public static final int ERROR_CODE_TIMEOUT = 100;
    /** The link to the device is down. */
    public static final int ERROR_CODE_DISCONNECTED = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
