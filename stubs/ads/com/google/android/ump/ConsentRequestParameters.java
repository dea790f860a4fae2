// Stand-in for the Google UMP consent SDK: it shows no form, makes no network calls, and exists
// only so the app's code (MainActivity.kt) compiles and runs. Callbacks are posted to the main
// looper, as the app expects them there and after the call returns.
package com.google.android.ump;

/** Parameters of a consent info update. */
public final class ConsentRequestParameters {
    /**
     * Stored but not exposed; UMP's class offers isTagForUnderAgeOfConsent.
     */
    private final boolean underAgeOfConsent;

    private ConsentRequestParameters(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    public static final class Builder {
        private boolean underAge;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(underAge); }
    }
}
