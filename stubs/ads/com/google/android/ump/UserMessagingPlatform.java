// Stand-in for the Google UMP consent SDK: it shows no form, makes no network calls, and exists
// only so the app's code (MainActivity.kt) compiles and runs. Callbacks are posted to the main
// looper, as the app expects them there and after the call returns.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry point: the process's ConsentInformation and consent forms. */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentInformation.INSTANCE;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
            OnConsentFormLoadFailureListener failure) {
        // Always hands over a form, even when isConsentFormAvailable is false; UMP reports a
        // failure instead.
        new Handler(Looper.getMainLooper()).post(() -> success.onConsentFormLoadSuccess(new ConsentForm()));
    }
}
