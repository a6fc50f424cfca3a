/*
 * Passes the consent status to the callback once a consent update succeeds: true when consent is
 * obtained or not required. It shares the manager's initCalled flag with the failure listener, so
 * only one outcome is passed on.
 */
package adutils;

import android.content.Context;

import java.util.function.Consumer;

import com.google.android.ump.ConsentInformation;

/**
 * After a successful consent update, hands on whether consent was obtained, once.
 */
public class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    private final ConsentManager consentManager;
    private final Context context;
    private final Consumer<Boolean> callback;

    public ConsentSuccessListener(ConsentManager consentManager, Context context, Consumer<Boolean> callback) {
        this.consentManager = consentManager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Only the caller that flips the flag from false to true calls back, and the consent
        // status is read just then. Every later call returns without doing anything.
        if (!consentManager.initCalled.getAndSet(true)) {
            callback.accept(ConsentManager.isConsentObtained(context));
        }
    }
}
