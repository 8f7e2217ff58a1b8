/*
 * Describes the DALI driver variant. For the SE_40_W2D id, the constructor sets output limits,
 * device type, the maximum address and current-to-gamma tables. Its checksum spans a longer load
 * of 101 entries than the other variants. getBlockNumber reports 26 blocks rather than 8.
 */
package com.cyrafen.smarthome.ltnfc.source;

import com.cyrafen.smarthome.ltnfc.utils.Constants;

import java.util.Arrays;
import java.util.List;

public class DaliSource extends SourceModel {

    /**
     * Indices in load left out of the checksum.
     */
    private final Integer[] blank = {3, 10, 11, 13, 14, 15, 17, 18, 19, 31, 33, 34, 35, 38, 39, 45, 46, 47};

    public @interface ParamType {
        int CURRENT = 0;
        int DALI_ADDRESS = 1;
        int DIM_CURVE = 2;
        int BRT_RANGE = 3;
        int FADE_TIME = 4;
        int CT_RANGE = 5;
        int POWER_ON_STATE = 6;
        int POWER_OFF_STATE = 7;
        int TEMPLATE_SET = 8;
    }

    /**
     * Leaves sourceType and every other field at default values.
     */
    public DaliSource() {
    }

    public DaliSource(int sourceId) {
        this.sourceId = sourceId;
        this.sourceType = TYPE_DALI;
        // Resolves the display name from the shared map; an unmapped id gives null.
        this.sourceName = getValue(sourceId);

        if (sourceId == SE_40_W2D) {
            UOutMin = 9;
            UOutMax = 42;
            IOutMin = 300;
            IOutMax = 1050;
            P = 40f;
            daliDeviceType = 0x04;
            powerOnTime = 0;
            maxAdd = Constants.DALI_ADD_MAX;
            currentSteps = new int[]{300, 350, 400, 450, 500, 550, 600, 650, 700, 750, 800, 850, 900, 950, 1000, 1050};
            logGamas = new int[]{2420, 2850, 3330, 3760, 4200, 4640, 5102, 5515, 5950, 6390, 6825, 7260, 7600, 8080, 8570, 8890};
            // calculateGama reads only logGamas, not this table.
            linearGamas = new int[]{2420, 2850, 3330, 3760, 4200, 4640, 5102, 5515, 5950, 6390, 6825, 7260, 7600, 8080, 8570, 8890};
        }
    }

    @Override
    public int getCheckSum(int[] load) {
        int sum = 0;
        List<Integer> blankList = Arrays.asList(blank);
        // Indices 0 through 100 inclusive, so load must hold at least 101 entries.
        for (int i = 0; i <= 0x64; i++) {
            if (!blankList.contains(i)) {
                sum += load[i];
            }
        }
        return sum;
    }

    @Override
    public int getBlockNumber() {
        return 26;
    }
}
