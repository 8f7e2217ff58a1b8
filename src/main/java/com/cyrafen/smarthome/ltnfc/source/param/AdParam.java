/*
 * Holds one LED's settings: current, PWM frequency, pull-voltage enable, fade time, minimum
 * brightness voltage and dim type; since every field is an int, clone yields a fully independent
 * copy.
 */
package com.cyrafen.smarthome.ltnfc.source.param;

public class AdParam implements Cloneable {

    public int id;              // 灯珠索引值

    public int current;         // 灯的电流

    public int pwmFrequency;    // PWM频率

    public int pullVoltageEnable;   // 拉电压使能

    public int powerFadeTime = 3000;    // 调光渐亮渐灭时间

    public int minBrtVoltage = 3;       // 最小亮度电压

    public int dimType;                 // 调光类型

    @Override
    public AdParam clone() {
        try {
            return (AdParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return new AdParam();
    }
}
