package text;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Text of the ruler scales.
 */
public class TextFormatter {

    /** Sets the paint to the colour and returns the number as text. */
    public static String colorLabel(String color, Paint paint, int number) {
        paint.setColor(Color.parseColor(color));
        return String.valueOf(number);
    }
}
