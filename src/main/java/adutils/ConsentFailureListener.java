package adutils;

import android.content.Context;

import java.util.function.Consumer;

import fc.c_2;

/**
 * After a failed consent update, hands on that consent is missing, once.
 */
public class ConsentFailureListener implements c_2.FailureListener {

    private final ConsentManager consentManager;
    private final Consumer<Boolean> callback;

    public ConsentFailureListener(ConsentManager consentManager, Consumer<Boolean> callback, Context context) {
        this.consentManager = consentManager;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateFailure(String message) {
        if (!consentManager.initCalled.getAndSet(true)) {
            callback.accept(false);
        }
    }
}
