/*
 * Passes false to the callback when a consent update fails. The manager's initCalled flag is
 * shared with the success listener, so only the first of the two outcomes reaches the callback.
 */
package adutils;

import android.content.Context;

import java.util.function.Consumer;

import com.google.android.ump.ConsentInformation;

/**
 * After a failed consent update, hands on that consent is missing, once.
 */
public class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    private final ConsentManager consentManager;
    private final Consumer<Boolean> callback;

    public ConsentFailureListener(ConsentManager consentManager, Consumer<Boolean> callback, Context context) {
        this.consentManager = consentManager;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateFailure(String message) {
        // getAndSet reads and sets the flag in one atomic step, so of any two results, from either
        // listener, only the first finds it false and calls back.
        if (!consentManager.initCalled.getAndSet(true)) {
            callback.accept(false);
        }
    }
}
