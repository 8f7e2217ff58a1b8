// Stand-in for RangeSeekBar's thumb: holds one thumb's value.
package com.jaygoo.widget;

public class SeekBar {

    float progress;

    public float getProgress() {
        return progress;
    }
}
