package com.applovin.exoplayer2.l;

/**
 * Formats a reading.
 */
public class b0_2 {

    /** Appends the formatted value and the suffix to the builder and returns its text. */
    public static String b(String format, Object[] args, StringBuilder builder, String suffix) {
        return builder.append(String.format(format, args)).append(suffix).toString();
    }
}
