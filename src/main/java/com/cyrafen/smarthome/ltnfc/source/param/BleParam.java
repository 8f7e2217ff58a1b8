/*
 * Holds one light's BLE settings: drive current, brightness and colour temperature ranges that
 * start at the Constants limits, and power-on state, brightness, colour temperature and fade
 * timings.
 */
package com.cyrafen.smarthome.ltnfc.source.param;

import com.cyrafen.smarthome.ltnfc.utils.Constants;

public class BleParam implements Cloneable {

    public int id;                          // ID

    public int current;                     // 驱动电流

    public int minBrt = Constants.BRT_MIN;                  // 最小亮度值

    public int maxBrt = Constants.BRT_MAX;                // 最大亮度值

    public int minCt = Constants.CT8_MIN;                // 最小色温值

    public int maxCt = Constants.CT8_MAX;               // 最大色温值

    public int powerOnState = 1;            // 开机状态

    public int powerOnBrt = 1;              // 开机亮度

    public int powerOnCt = 1000;            // 开机色温

    public int powerOnTime = 3000;          // 开机渐亮时间

    public int powerOffTime = 3000;         // 关机渐灭时间

    public int powerFadeTime = 3000;        // 渐变时间

    @Override
    public BleParam clone() {
        try {
            return (BleParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return new BleParam();
    }
}
