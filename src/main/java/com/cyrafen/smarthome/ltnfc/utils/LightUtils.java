/*
 * Converts between 0-255 brightness, slider positions on 0-100 or 0-110 scales, percentages,
 * colour channels and display colours. On the 110 scale, the helpers give the first ten positions
 * to tenths of a percent below 1%.
 */
package com.cyrafen.smarthome.ltnfc.utils;

import android.graphics.Color;

/**
 * 亮度辅助单元
 */
public class LightUtils {
    /**
     * 最大亮度
     */
    public static final int BRIGHTNESS_MAX = 255;
    /**
     * 滑杆的最大亮度
     */
    public static final int PROGRESS_MAX = 100;

    public static final int PROGRESS_MAX_110 = 110;

    /**
     * 滑杆默认亮度值
     */
    public static final int DEFAULT_BRT_PROGRESS = 25;

    public static final int DEFAULT_BRT_PROGRESS_MAX110 =35;
    /**
     * 色彩最大值
     */
    public static final int COLOR_MAX = 255;
    /**
     * 亮度曲线
     */
    public static int curveType= 0;

    /**
     * 滑杆值转亮度
     */
    public static int progress2Brt(float progress) {
        // E.g. progress 50 gives 127.5, which rounds to 128.
        return Math.round(progress * BRIGHTNESS_MAX / PROGRESS_MAX);
    }

    /**
     * 亮度转滑杆值
     */
    public static int brt2Progress(int brt) {
        // Goes through the plain percentage, so 128 gives 50.2, which rounds to 50.
        return  Math.round(brt2Percent(brt));
    }

    public static int percent2C(float percent) {
        return Math.round(percent * COLOR_MAX);
    }

    /**
     * 获取Hsv颜色辅助，最大限度保持原颜色
     *
     * @param r   赤
     * @param g   緑
     * @param b   蓝
     * @param brt 亮度
     * @return 不受亮度影响的颜色阴影
     */
    public static int getHsvColor(int r, int g, int b, int brt) {

        if (COLOR_MAX == r && COLOR_MAX == g && COLOR_MAX == b) {
            return Color.WHITE;
        }
        float[] hsv = new float[3];
        Color.RGBToHSV(r, g, b, hsv);
        // Saturation falls as brightness rises, from 1.0 at brightness 0 to 0.05 at 255, while hue
        // and value stay those of the input colour.
        int s = COLOR_MAX - brt;
        float v = 0.95f * s;
        float ratio = v / COLOR_MAX;
        hsv[1] = 0.05f + ratio;
        return Color.HSVToColor(hsv);
    }
    public static int getInvertedColor(int mSelectColor) {
        int red = Color.red(mSelectColor);
        int green = Color.green(mSelectColor);
        int blue = Color.blue(mSelectColor);
        return Color.rgb(COLOR_MAX - red, COLOR_MAX - green, COLOR_MAX - blue);
    }
    /**
     * 亮度转百分比
     */
    public static String  brt2PercentHasBelowZero(int b) {
        // Any curveType other than 0 selects the linear table; b is used directly as the list
        // index.
        if (curveType==0) {
            return BrightUtilsKt.getLogPercent().get(b);
        } else {
            return BrightUtilsKt.getLinearPercent().get(b);
        }
    }

    /*000-100*/
    public static int progressNormal2progressMax110(int normalProgress) {
        // 50 on the 0-100 scale gives 55, and the inverse below maps 55 back to 50.
        return  Math.round(normalProgress * PROGRESS_MAX_110 * 1f / PROGRESS_MAX);
    }

    /*000-110*/
    public static int progressMax1102progressNormal(int max110Progress) {
        return  Math.round(max110Progress * PROGRESS_MAX * 1f / PROGRESS_MAX_110);
    }

    /*取小数点后一位*/
    public static String getProgressHasBelowOne(int progress) {
        // 5 gives "0.5%", 10 gives "1%" and 25 gives "15%", so positions above 10 read as whole
        // percents offset by 10.
        if(progress<10){
            return progress/10f+"%";
        }else if(progress==10){
            return 1+"%";
        }else{
            return progress-10+"%";
        }
    }

    /*亮度*/
    public static float  brt2Percent(int b) {
        return b * 100 * 1f / BRIGHTNESS_MAX; //普通百分比
    }

    public static int  brt2ProgressHasBelowZero(int progress) {
        // log 滑杆
        int b;
        if (progress<10) {
            b=progress;
        } else {
            // Values from 10 scale 10..254 onto 11..110, e.g. 254 gives 110; values below 10 pass
            // through unchanged.
            b=(int) (((progress-10)/244f)*99)+1+10;
        }
        return b;
    }

    public static float  c2percent(int c) {
        return c * 1f / COLOR_MAX;
    }

    public static int progress2BrtHasBelowOne(int progress){
        int b = 0;
        if(progress<10){
            // Progress 0 or below still yields brightness 1.
            if(progress<1){
                b=1;
            }else{
                b=progress;
            }
        }else{
            int a=BRIGHTNESS_MAX-10;
            // Positions 10 to 109 spread over 10 to 255, e.g. 109 gives 255; larger positions are
            // clamped to 255.
            b=(int) (((progress-10)/99f)*a)+10;
            if(b>BRIGHTNESS_MAX){
                b=BRIGHTNESS_MAX;
            }
        }
        return b;
    }

}
