package com.cyrafen.smarthome.ltnfc.source.param;

/**
 * Parameter set copied with clone(); the defaults give ranges such as brightness 1..254 and colour
 * temperature 1000..10000.
 */
public class BleParam implements Cloneable {

    public int id;                          // ID

    public int current;                     // 驱动电流

    public int minBrt = 1;                  // 最小亮度值

    public int maxBrt = 254;                // 最大亮度值

    public int minCt = 1000;                // 最小色温值

    public int maxCt = 10000;               // 最大色温值

    public int powerOnState = 1;            // 开机状态

    public int powerOnBrt = 1;              // 开机亮度

    public int powerOnCt = 1000;            // 开机色温

    public int powerOnTime = 3000;          // 开机渐亮时间

    public int powerOffTime = 3000;         // 关机渐灭时间

    public int powerFadeTime = 3000;        // 渐变时间

    /**
     * Every field is a primitive int, so Object.clone yields a fully independent copy. Cloneable
     * is implemented, so the catch and the default-instance fallback never run.
     */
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
