/*
 * Describes the 0-10V driver variant. The constructor fills output limits and current-to-gamma
 * tables for the one model it recognises. The checksum adds up a fixed range of load entries while
 * skipping the listed positions.
 */
package com.cyrafen.smarthome.ltnfc.source;

import java.util.Arrays;
import java.util.List;

public class AdSource extends SourceModel {
    /**
     * Indices in load that getCheckSum leaves out of the sum.
     */
    private final Integer[] blank = {3, 9, 10, 11, 13, 14, 15, 17, 18, 19, 22, 23, 25, 26, 27};

    public @interface ParamType {
        int CURRENT = 0;
        int DIM_TYPE = 1;
        int PULL_VOLTAGE = 2;
        int MIN_BRT_VOLTAGE = 3;
        int POWER_FADE_TIME = 4;
    }

    public AdSource(int sourceId) {
        this.sourceId = sourceId;
        this.sourceType = TYPE_010V;

        // Any other id leaves the limits at zero and the tables null, so calculateGama returns 0.
        if (sourceId == SE_40_W2A) {
            UOutMin = 9;
            UOutMax = 42;
            IOutMin = 300;
            IOutMax = 1050;
            P = 40f;
            currentSteps = new int[]{300, 350, 400, 450, 500, 550, 600, 650, 700, 750, 800, 850, 900, 950, 1000, 1050};
            logGamas = new int[]{1294, 1481, 1693, 1905, 2116, 2328, 2540, 2751, 2963, 3175, 3386, 3598, 3810, 4021, 4233, 4445};
        }
    }

    @Override
    public int getCheckSum(int[] load) {
        int sum = 0;
        List<Integer> blankList = Arrays.asList(blank);
        // Covers indices 0 through 28 inclusive, so load needs at least 29 entries; the sum is
        // returned unmasked.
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
