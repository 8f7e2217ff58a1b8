/*
 * Checks the source-model arithmetic through plain objects, with no Android runtime. It covers
 * current clamping, gamma interpolation, block checksums and Kelvin/CT conversion. The conversion
 * tests share the static SourceHelper.sourceModel, so each group sets it before it calls the
 * helpers.
 */
package com.cyrafen.smarthome.ltnfc.source;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SourceModelTest {

    @Test
    public void outputCurrentIsClampedToTheModelRange() {
        // For this model, 100 is raised to the floor of 300, 700 passes through and 2000 is cut to
        // the ceiling of 1050.
        DaliSource source = new DaliSource(SourceModel.SE_40_W2D);
        assertEquals(300, source.getOutputCurrent(100));
        assertEquals(700, source.getOutputCurrent(700));
        assertEquals(1050, source.getOutputCurrent(2000));
        // With halfPower set, the ceiling becomes 525, half of 1050, so 800 is cut to 525, while
        // the floor of 300 stays.
        source.halfPower = true;
        assertEquals(525, source.getOutputCurrent(800));
        assertEquals(300, source.getOutputCurrent(100));
    }

    @Test
    public void gammaIsInterpolatedBetweenSteps() {
        BleSource source = new BleSource(SourceModel.SE_30_W2B);
        // 200 and 800 return table values, 225 returns 2450 between its neighbours, and 850 falls
        // past the table and returns 0.
        assertEquals(2200, source.calculateGama(200));
        assertEquals(2450, source.calculateGama(225));
        assertEquals(8890, source.calculateGama(800));
        assertEquals(0, source.calculateGama(850));
        // A DaliSource built without a model returns 0 here.
        assertEquals(0, new DaliSource().calculateGama(500));
    }

    @Test
    public void eachSourceSumsAllButItsBlankIndices() {
        // Each byte holds its own index, so the checksum is the sum of the indices that are
        // counted.
        int[] load = new int[101];
        for (int i = 0; i < load.length; i++) {
            load[i] = i;
        }
        // 0..100 sums to 5050; the blank indices are left out.
        assertEquals(5050 - 468, new DaliSource(SourceModel.SE_40_W2D).getCheckSum(load));
        // 406 is the sum of 0..28, so these sources count only the first 29 bytes, less their
        // blank indices.
        assertEquals(406 - 252, new AdSource(SourceModel.SE_40_W2A).getCheckSum(load));
        assertEquals(406 - 85, new BleSource(SourceModel.SE_12_W2B).getCheckSum(load));
    }

    @Test
    public void kelvinAndCtConvertPerSourceType() {
        // The helpers read the static sourceModel, so whichever source was set last decides the
        // scale used.
        SourceHelper.sourceModel = new DaliSource(SourceModel.SE_40_W2D);
        assertEquals(370, SourceHelper.convertKtoCt(2700));
        assertEquals(2700, SourceHelper.convertCttoK(370));
        // 65535 comes back unchanged from K to CT, and 0 comes back unchanged from CT to K.
        assertEquals(65535, SourceHelper.convertKtoCt(65535));
        assertEquals(0, SourceHelper.convertCttoK(0));
        // With CtMiddle set to 454, 2200 K is expected to give 454.
        SourceHelper.sourceModel.CtMiddle = 454;
        assertEquals(454, SourceHelper.convertKtoCt(2200));

        // A BLE source uses its own scale: 5500 K is 128 and converts back exactly.
        SourceHelper.sourceModel = new BleSource(SourceModel.SE_12_W2B);
        assertEquals(128, SourceHelper.convertKtoCt(5500));
        assertEquals(5500, SourceHelper.convertCttoK(128));
        // getStepK brings 2749 down to the 2700 step.
        assertEquals(2700, SourceHelper.getStepK(2749));
    }
}
