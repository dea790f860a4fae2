// Stand-in for the Google UMP consent SDK: it shows no form, makes no network calls, and exists
// only so the app's code (MainActivity.kt) compiles and runs. Callbacks are posted to the main
// looper, as the app expects them there and after the call returns.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** The process's consent state; NOT_REQUIRED unless a test sets otherwise. */
public final class ConsentInformation {
    public static final class ConsentStatus {
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {}
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    static final ConsentInformation INSTANCE = new ConsentInformation();

    /**
     * UMP starts at UNKNOWN (0), which is not defined here.
     */
    private volatile int consentStatus = ConsentStatus.NOT_REQUIRED;

    private ConsentInformation() {}

    /** For tests: sets the status the process's ConsentInformation reports. */
    public static void setConsentStatusForTests(int status) { INSTANCE.consentStatus = status; }

    void setConsentStatus(int status) { consentStatus = status; }

    public int getConsentStatus() { return consentStatus; }

    public boolean isConsentFormAvailable() { return consentStatus == ConsentStatus.REQUIRED; }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // Always succeeds without changing the status; params and failure are ignored.
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }
}
