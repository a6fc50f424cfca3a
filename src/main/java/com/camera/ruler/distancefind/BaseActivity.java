package com.camera.ruler.distancefind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of every screen of the app.
 */
public class BaseActivity extends Activity {

    /**
     * Starts the given screen, handing it the extras when there are any.
     */
    public void startNextActivity(Class<?> screen, Bundle extras) {
        Intent intent = new Intent(this, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
