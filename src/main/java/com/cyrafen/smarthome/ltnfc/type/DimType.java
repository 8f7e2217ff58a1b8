/*
 * Lists the device and dimming type codes held in DaliParam.daliDeviceType; with SOURCE retention,
 * @IntDef only lets lint check that annotated ints take one of these five values.
 */
package com.cyrafen.smarthome.ltnfc.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        DimType.DT6_DIM_1A1C,
        DimType.DT6_DIM_1A2C,
        DimType.DT8_CT,
        DimType.DT6_CT,
        DimType.DT6_DIM_2A2C,
})
@Retention(RetentionPolicy.SOURCE)
public @interface DimType {
    int DT6_DIM_1A1C = 0x01;
    int DT6_DIM_1A2C = 0x02;
    int DT8_CT       = 0x04;
    int DT6_CT       = 0x03;
    int DT6_DIM_2A2C = 0x05;
}
