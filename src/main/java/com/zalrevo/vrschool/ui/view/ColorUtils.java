/*
 * Gives the colour at a fraction along evenly spaced RGB stops, by linear interpolation between
 * the two neighbouring stops.
 */
package com.zalrevo.vrschool.ui.view;

import android.graphics.Color;

public class ColorUtils {

    /**
     * 根据比例计算渐变色中间色值，确定当前色值占总体颜色的比例，然后根据该比例计算出具体的色值。
     * @param ratio 比例
     * @param colors 多种颜色
     * @return 当前色值
     */
    public static int getCurrentColor(float ratio, int[] colors) {
        // 将对应色值进行拆分
        float[][] color = new float[colors.length][3];
        for (int i = 0; i < colors.length; i++) {
            // Alpha is dropped here, so the result is always opaque.
            color[i][0] = (colors[i] & 0xff0000) >> 16;
            color[i][1] = (colors[i] & 0xff00) >> 8;
            color[i][2] = (colors[i] & 0x0000ff);
        }
        // 根据比例计算 色值
        float[] rgb = new float[3];
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < color.length; i++) {
                if (color.length != 1) {
                    // A ratio exactly on a stop takes that stop's channels unchanged.
                    if (ratio == i / (float) (color.length - 1)) {
                        rgb = color[i];
                        break;
                    } else if (ratio > i / (float) (color.length - 1)
                            && ratio < (i + 1) / (float) (color.length - 1)) {
                        // Example with stops red and blue and ratio 0.5: red is 255 - 255*0.5 =
                        // 127.5 and blue is 0 + 255*0.5 = 127.5, giving (127,0,127).
                        rgb[j] = color[i][j]
                                - (color[i][j] - color[i + 1][j]) * (ratio - i / (float) (color.length - 1))
                                * (color.length - 1.0F);
                    }
                } else {
                    // A single colour is returned for any ratio.
                    rgb = color[i];
                }
            }
        }
        // 组装色值
        return Color.rgb((int) rgb[0], (int) rgb[1], (int) rgb[2]);

    }
}
