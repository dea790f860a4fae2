// Stand-in for the Google UMP consent SDK: it shows no form, makes no network calls, and exists
// only so the app's code (MainActivity.kt) compiles and runs. Callbacks are posted to the main
// looper, as the app expects them there and after the call returns.
package com.google.android.ump;

/** A consent failure; this stand-in never fails, so none is ever made. */
public final class FormError {
    /**
     * UMP's FormError has getErrorCode and getMessage; this one holds nothing.
     */
    private FormError() {}
}
