/*
 * Holds the brightness (brt) and colour temperature (ct) for one DALI address; an address-only
 * constructor keeps the defaults 255 and 65535.
 */
package com.cyrafen.smarthome.ltnfc.model;

/**
 * 灯状态
 */
public class DaliState {
    public int address = -1;
    public int brt = 255;
    public int ct = 65535;

    public DaliState(int address) {
        this.address = address;
    }

    public DaliState(int address, int brt, int ct) {
        this.address = address;
        this.brt = brt;
        this.ct = ct;
    }

    /**
     * Copies brt and ct from state under a new address; state must be non-null.
     */
    public DaliState(int index, DaliState state) {
        address = index;
        this.brt = state.brt;
        this.ct = state.ct;
    }
}
