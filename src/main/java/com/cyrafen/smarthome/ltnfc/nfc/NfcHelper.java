/*
 * Holds shared NFC constants: an eight-byte password base and two codes.
 */
package com.cyrafen.smarthome.ltnfc.nfc;

public class NfcHelper {
    public static final byte[] PWD_BASE = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    public static final int ODD_CODE = 0xB6;

    public static final int EVEN_CODE = 0xA5;
}
