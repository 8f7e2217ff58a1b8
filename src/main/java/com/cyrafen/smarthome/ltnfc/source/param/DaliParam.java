/*
 * Holds one DALI light's settings: device type, current, scene and group counts, address, curve,
 * brightness and colour temperature ranges, fade, power-on and power-off states, PWM frequency,
 * and values for 16 scenes. The constructor fixes the type at DT8_CT, and initParam later restores
 * defaults chosen by daliDeviceType, so the type must be set before calling it.
 */
package com.cyrafen.smarthome.ltnfc.source.param;

import com.cyrafen.smarthome.ltnfc.type.DimType;
import com.cyrafen.smarthome.ltnfc.utils.Constants;

public class DaliParam implements Cloneable {

    public int id;                          // 灯珠ID

    public int daliDeviceType;              // Dali设备类型

    public int current;                     // 灯珠电流
    public int sceneNumber;                 // 场景数量
    public int groupNumber;                 // 分组数量
    public int addressIncrease;             // 地址是否增加
    public int address;                     // 起始地址
    public int curveType = 1;               // 曲线类型
    public int minBrt = Constants.BRT_MIN;                  // 最小亮度值
    public int maxBrt = Constants.BRT_MAX;                // 最大亮度值
    public int minCt = Constants.CT8_MIN;                // 最小色温值
    public int maxCt = Constants.CT8_MAX;               // 最大色温值
    public int fadeProgress;                // 调光步进
    public int fadeDelayTime = 0;           // 调光延时
    public int powerOnState = 1;            // 开机状态
    public int powerOnBrt = 1;              // 开机亮度
    public int powerOnCt = 1000;            // 开机色温
    public int powerOffState = 1;           // 关机后状态
    public int powerOffBrt = 1;             // 关机后亮度
    public int powerOffCt = 1000;           // 关机后色温
    public int pwmFrequency;                // PWM 频率
    public int[] sceneBrtArray = new int[16];     // 场景亮度值
    public int[] sceneCtArray = new int[16];      // 场景色温值

    /**
     * Each new instance starts as DT8_CT, with all 16 scenes at brightness 255 and colour
     * temperature 0xffff.
     */
    public DaliParam() {
        fadeDelayTime = 0;
        powerOnState = 1;
        powerOnBrt = 1;
        powerOnCt = 1000;
        powerOffState = 1;
        powerOffBrt = 1;
        powerOffCt = 1000;
        daliDeviceType = DimType.DT8_CT;

        // 初始化场景值
        for (int i = 0; i < 16; i++) {
            sceneBrtArray[i] = 255;
            sceneCtArray[i] = 0xffff;
        }
    }

    /**
     * Restores defaults: address 255, curve 0, full brightness range, fade step 3, power-on and
     * power-off brightness 254. DT8_CT gets the CT8 default range and 3800, DT6_CT the CT6 range
     * and 254, and any other type keeps its colour temperature fields.
     */
    public void initParam() {
        address = 255;
        curveType = 0;
        minBrt = Constants.BRT_MIN;
        maxBrt = Constants.BRT_MAX;
        fadeProgress = 3;
        fadeDelayTime = 0;
        powerOnState = 1;
        powerOnBrt = 254;
        powerOffState = 1;
        powerOffBrt = 254;
        if (daliDeviceType == DimType.DT8_CT) {
            minCt = Constants.CT8_MIN_DEFAULT;
            maxCt = Constants.CT8_MAX_DEFAULT;
            powerOnCt = 3800;
            powerOffCt = 3800;
        } else if (daliDeviceType == DimType.DT6_CT) {
            minCt = Constants.CT6_MIN;
            maxCt = Constants.CT6_MAX;
            powerOnCt = 254;
            powerOffCt = 254;
        }

        for (int i = 0; i < 16; i++) {
            sceneBrtArray[i] = 255;
            sceneCtArray[i] = 0xffff;
        }
    }

    /**
     * Object.clone copies fields only, so a clone shares both scene arrays with the original; a
     * scene value changed in one shows in the other.
     */
    @Override
    public DaliParam clone() {
        try {
            return (DaliParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return new DaliParam();
    }
}
