/*
 * Base for driver variants. It holds model ids, type codes, a map of model names, and per-instance
 * limits and gamma tables that subclasses fill in. It clamps a requested current into the
 * supported range, formats the voltage and power range for display, and linearly interpolates a
 * gamma value from the current table. Subclasses supply the checksum and block count.
 */
package com.cyrafen.smarthome.ltnfc.source;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyrafen.smarthome.ltnfc.R;

import java.util.HashMap;

public abstract class SourceModel {
    public static int SE_12_W2B = 2;
    public static int SE_12_W2D = 3;
    public static int SE_40_W2B = 4;
    public static int SE_40_W2D = 5;
    public static int SE_30_W2B = 6;
    public static int SE_30_W2D = 7;
    public static int SE_40_W2A = 9;

    public static final int TYPE_DALI = 0x01;
    public static final int TYPE_DMX = 0x02;
    public static final int TYPE_BLE = 0x03;
    public static final int TYPE_SC = 0x04;
    public static final int TYPE_010V = 0x05;
    /**
     * Highest type code in use.
     */
    public static final int MAX_SOURCE = TYPE_010V;

    private static final HashMap<Integer, String> sourceMap = new HashMap<>();

    static {
        sourceMap.put(SE_12_W2B, "SE-12-100-500-W2B");
        sourceMap.put(SE_12_W2D, "SE-12-100-500-W2D");
        sourceMap.put(SE_40_W2B, "SE-40-300-1050-W2B");
        sourceMap.put(SE_40_W2D, "SE-40-300-1050-W2D");
        sourceMap.put(SE_30_W2B, "SE-30-200-800-W2B");
        sourceMap.put(SE_30_W2D, "SE-30-200-900-W2D");
        sourceMap.put(SE_40_W2A, "SE-40-300-1050-W2A");
    }

    /**
     * Returns null for ids missing from the map.
     */
    public static String getValue(int key) {
        return sourceMap.get(key);
    }

    public String sourceName;
    public int sourceType;
    public int sourceId;
    public int UOutMin;
    public int UOutMax;
    public int IOutMin;
    public int IOutMax;
    public float P;
    public boolean halfPower = false;
    public boolean doubleAdd = false;
    public int daliDeviceType;
    public int powerOnTime;
    public int maxAdd;
    public int ctBarStep = 50;
    public int CtMiddle;
    public int[] currentSteps;
    public int[] logGamas;
    public int[] linearGamas;
    public int[] otherGamas;

    public int getOutputCurrent(int currentValue) {
        // Clamps to IOutMax, or IOutMax/2 with halfPower, then raises to IOutMin: with limits
        // 300-1050 and halfPower, 800 becomes 525 and 200 becomes 300.
        return Math.max(!halfPower ? Math.min(currentValue, IOutMax) : Math.min(currentValue, IOutMax / 2), IOutMin);
    }

    public String getOutputParam(int currentValue) {
        float powerMin = (currentValue / 1000f) * UOutMin;
        // With 700, 9, 42 and 40: powerMin 6.3, powerMax 29.4, voltageMax min(57.1, 42) = 42.
        float powerMax = Math.min(UOutMax * currentValue / 1000f, P);
        // A currentValue of 0 makes the quotient infinite, so UOutMax is used.
        float voltageMax = Math.min(1000f * P / (currentValue), UOutMax);
        // Needs a current top activity to resolve the string resource.
        return ActivityUtils.getTopActivity().getString(R.string.param_scope, (float) UOutMin, voltageMax, powerMin, powerMax);
    }

    //计算校验和
    public abstract int getCheckSum(int[] load);

    public abstract int getBlockNumber();

    //查表计算gama值
    public int calculateGama(int currentValue) {
        // Only logGamas is used; it is null when the constructor set no tables.
        if (logGamas != null) {
            return calculateGama(currentValue, currentSteps, logGamas);
        }
        return 0;
    }

    /**
     * Linear interpolation within the first step interval containing currentValue: with steps 300,
     * 350 and gamas 3225, 3795, a value of 325 gives round(570/50*25) + 3225 = 3510. Values
     * outside the table give 0.
     */
    private int calculateGama(int currentValue, int[] steps, int[] gamas) {
        for (int i = 0; i < steps.length - 1; i++) {
            if (currentValue >= steps[i] && currentValue <= steps[i + 1]) {
                return Math.round((1.0f * (gamas[i + 1] - gamas[i])) / (steps[i + 1] - steps[i]) * (currentValue - steps[i])) + gamas[i];
            }
        }
        return 0;
    }

}
