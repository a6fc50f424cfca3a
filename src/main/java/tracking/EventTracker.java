package tracking;

import android.content.Context;
import android.util.Log;

/**
 * Logs the app's events, and is told when an ad load has finished.
 */
public abstract class EventTracker {

    /** Writes the event to the log; no analytics service is called. */
    public static void logEvent(Context context, String event) {
        Log.i("EventTracker", event);
    }

    public abstract void onLoadFinished();
}
