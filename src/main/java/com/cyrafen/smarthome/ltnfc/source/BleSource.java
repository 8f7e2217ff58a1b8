/*
 * Describes the Bluetooth driver variants. The constructor sets a colour-temperature step of 50
 * and, for two known model ids, the voltage, current and power limits along with matching current
 * and gamma tables. The checksum adds up load entries 0 to 28, skipping a small set of positions.
 */
package com.cyrafen.smarthome.ltnfc.source;

import java.util.Arrays;
import java.util.List;

public class BleSource extends SourceModel {
    /**
     * Indices in load that getCheckSum skips.
     */
    private final Integer[] blank = {3, 14, 15, 26, 27};

    public @interface ParamType {
        int CURRENT = 0;
        int ON_TIME = 1;
        int OFF_TIME = 2;
        int POWER_FADE_TIME = 3;
        int CT_RANGE = 4;
        int POWER_ON_STATE = 5;
    }

    public BleSource(int sourceId) {
        this.sourceId = sourceId;
        this.sourceType = TYPE_BLE;
        // SourceHelper rounds and floors kelvin values to this step.
        ctBarStep = 50;
        if (sourceId == SE_12_W2B) {
            UOutMin = 9;
            UOutMax = 42;
            IOutMin = 100;
            IOutMax = 500;
            P = 12f;
            // Each entry pairs by index with logGamas, so both arrays must keep the same length;
            // here it is 17.
            currentSteps = new int[]{100, 130, 150, 180, 200, 230, 250, 280, 300, 330, 350, 380, 400, 430, 450, 480, 500};
            logGamas = new int[]{1640, 2245, 2595, 3182, 3540, 4108, 4490, 5020, 5410, 5930, 6325, 6828, 7202, 7738, 8130, 8600, 8890};
        } else if (sourceId == SE_30_W2B) {
            UOutMin = 9;
            UOutMax = 42;
            IOutMin = 200;
            IOutMax = 800;
            P = 30f;
            currentSteps = new int[]{200, 250, 300, 350, 400, 450, 500, 550, 600, 650, 700, 750, 800};
            logGamas = new int[]{2200, 2700, 3225, 3795, 4350, 4950, 5480, 6080, 6640, 7185, 7700, 8280, 8890};
        }

    }

    @Override
    public int getCheckSum(int[] load) {
        int sum = 0;
        List<Integer> blankList = Arrays.asList(blank);
        // Range 0 to 28 inclusive; load must have at least 29 entries.
        for (int i = 0; i <= 0x1C; i++) {
            if (!blankList.contains(i)) {
                sum += load[i];
            }
        }
        return sum;
    }

    @Override
    public int getBlockNumber() {
        return 8;
    }
}
