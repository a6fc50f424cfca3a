package com.camera.ruler.distancefind.language;

import android.os.Bundle;

import com.camera.ruler.distancefind.BaseActivity;
import com.camera.ruler.distancefind.R;
import com.camera.ruler.distancefind.Tutorial.TutorialScreenActivity;

import prefs.AppPrefs;

/**
 * The language screen of a first launch; its button stores the language it shows (English, 0)
 * so the next launch skips this screen, and goes on to the tutorial screen.
 */
public class LanguageStartActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_start);
        findViewById(R.id.btn_start).setOnClickListener(v -> {
            AppPrefs.preferences.edit().putInt(AppPrefs.LANGUAGE, 0).apply();
            startNextActivity(TutorialScreenActivity.class, null);
        });
    }
}
