package android.support.v4.media;

/**
 * Arithmetic of the ruler labels.
 */
public class c_2 {

    /** {@code d - a * b / c}: d less b units of a per c. */
    public static float j(float a, float b, float c, float d) {
        return d - a * b / c;
    }
}
