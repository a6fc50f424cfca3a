package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public class AppPrefs {

    public static final String NAME = "app_prefs";
    public static final String LANGUAGE = "LANGUAGE";

    public static SharedPreferences preferences;

    /**
     * The stored language value, 1 when none is stored yet, so a first launch shows the language
     * screen.
     */
    public static int getLanguage(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(LANGUAGE, 1);
    }
}
