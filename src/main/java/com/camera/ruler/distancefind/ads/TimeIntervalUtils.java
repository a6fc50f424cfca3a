package com.camera.ruler.distancefind.ads;

/**
 * When interstitials were last allowed: from the app's start, and between two ads.
 */
public class TimeIntervalUtils {

    public static final TimeIntervalUtils INSTANCE = new TimeIntervalUtils();

    private long timeShowInterFromStart;
    private long timeShowInterFromBetween;

    public void setTimeShowInterFromStart(long time) {
        timeShowInterFromStart = time;
    }

    public void setTimeShowInterFromBetween(long time) {
        timeShowInterFromBetween = time;
    }
}
