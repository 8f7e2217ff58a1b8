package com.cyrafen.smarthome.ltnfc.nfc;

import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcV;

/**
 * Foreground dispatch filters: any discovered tag, and NfcV in the tech list.
 */
public final class CardManager {

    public static final IntentFilter[] FILTERS = new IntentFilter[]{
            new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
            new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
    };

    public static final String[][] TECHLISTS = new String[][]{{NfcV.class.getName()}};

    private CardManager() {
    }
}
