package fc;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the consent SDK's consent information (UMP is Google's and needs its servers). An
 * update always succeeds at once and leaves the status as it is: consent not required unless a
 * caller sets another status. Ads may be requested while consent is obtained or not required.
 */
public class c_2 {

    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    private static c_2 instance;

    public int consentStatus = NOT_REQUIRED;

    public static synchronized c_2 getInstance(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(Activity activity, d_2 params, SuccessListener onSuccess,
                                         FailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return consentStatus == NOT_REQUIRED || consentStatus == OBTAINED;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(String message);
    }
}
