package adutils;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The shared consent state of the ads.
 */
public class ConsentManager {

    public static ConsentManager instance;

    public final ConsentInformation consentInformation;
    public boolean underAgeOfConsent;
    /** The upper-case MD5 of this device's ANDROID_ID, as the consent SDK names test devices. */
    public final String testDeviceHashedId;
    /** Set once the consent result has been handed on. */
    public final AtomicBoolean initCalled = new AtomicBoolean(false);

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        testDeviceHashedId = md5(String.valueOf(androidId));
    }

    /** True when consent was obtained or is not required. */
    public static boolean isConsentObtained(Context context) {
        int status = UserMessagingPlatform.getConsentInformation(context).getConsentStatus();
        return status == ConsentInformation.ConsentStatus.OBTAINED || status == ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
