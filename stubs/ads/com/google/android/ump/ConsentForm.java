// Stand-in for the Google UMP consent SDK: it shows no form, makes no network calls, and exists
// only so the app's code (MainActivity.kt) compiles and runs. Callbacks are posted to the main
// looper, as the app expects them there and after the call returns.
// shownForTests counts the forms shown, so a test can see that one was.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A consent form that, once shown, counts as answered: consent becomes OBTAINED. */
public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    ConsentForm() {}

    public static int shownForTests;

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        shownForTests++;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Unlike UMP, where the status follows the user's choice, every show here ends as
            // OBTAINED with no error.
            ConsentInformation.INSTANCE.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
            listener.onConsentFormDismissed(null);
        });
    }
}
