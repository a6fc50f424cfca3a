package com.camera.ruler.distancefind.ruler_screen_2d;

/**
 * Arithmetic of the ruler labels.
 */
public class RulerMath {

    /** {@code d - a * b / c}: d less b units of a per c. */
    public static float subtractScaled(float a, float b, float c, float d) {
        return d - a * b / c;
    }
}
