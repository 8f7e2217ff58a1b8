/*
 * Converts between kelvin and device colour-temperature values according to the type of the shared
 * static sourceModel. That field must be assigned before any call, or the dereference throws
 * NullPointerException. Types other than DALI and BLE convert to 0 in convertKtoCt.
 */
package com.cyrafen.smarthome.ltnfc.source;

public class SourceHelper {

    public static SourceModel sourceModel;

    //K与CT相互转换
    public static int convertKtoCt(int k) {
        if (sourceModel.sourceType == SourceModel.TYPE_DALI) {
            int ct = k;
            // 0 and 65535 pass through unchanged as special values.
            if (k != 65535 && k != 0) {
                // If k is what CtMiddle converts to, CtMiddle itself is returned, so a rounded
                // kelvin maps back to the exact middle value instead of a reciprocal.
                if (sourceModel.CtMiddle != 0 && k == convertCttoK(sourceModel.CtMiddle)) {
                    ct = sourceModel.CtMiddle;
                } else {
                    // Reciprocal in mireds: k=4000 gives 250.
                    ct = Math.round(1_000_000f / k);
                }
            }
            return ct;
        } else if (sourceModel.sourceType == SourceModel.TYPE_BLE) {
            // Linear map from 1000-10000 K to 0-256: k=5500 gives 4500*256/9000 = 128.
            return Math.round(((k - 1000) * 256) / 9000f);
        }
        return 0;
    }

    public static int convertCttoK(int ct) {
        int k = 0;
        if (sourceModel.sourceType == SourceModel.TYPE_DALI) {
            if (ct == 65535 || ct == 0) {
                return ct;
            }
            k = 1_000_000 / ct;
        } else if (sourceModel.sourceType == SourceModel.TYPE_BLE) {
            k = ((ct * 9000) / 256) + 1000;
        }
        // Rounds k to the nearest ctBarStep, with an exact half rounding down: step 50, k=4025
        // gives 4000 and k=4030 gives 4050; a zero step would divide by zero.
        return (k / sourceModel.ctBarStep + (k % sourceModel.ctBarStep > sourceModel.ctBarStep / 2 ? 1 : 0)) * sourceModel.ctBarStep;
    }

    public static int getStepK(int kelvin) {
        // Floors to the step: 4070 with step 50 gives 4050.
        return kelvin - kelvin % sourceModel.ctBarStep;
    }
}
