/*
 * Robolectric tests that launch MainActivity with a preset UMP consent status and count how often
 * the consent form is shown. startWithConsent sets the status before launch, then drains Compose
 * and the main looper so the consent check finishes before the activity closes. The form counter
 * is shared across both launches.
 */
package com.velrovan.akbarbirbalstory

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The UMP consent check MainActivity makes at start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The status must be set before launch, because the consent check runs as the activity starts.
     */
    private fun startWithConsent(status: Int) {
        ConsentInformation.setConsentStatusForTests(status)
        launchApp().use {
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theFormIsShownOnlyWhileConsentIsRequired() {
        // The counter is not reset between launches, so it is zeroed before the first one.
        ConsentForm.shownForTests = 0
        startWithConsent(ConsentStatus.NOT_REQUIRED)
        assertEquals(0, ConsentForm.shownForTests)

        // once answered, the form reloaded after dismissal is not shown again
        startWithConsent(ConsentStatus.REQUIRED)
        // The count stays at 1 because the form reloaded after the user answers is not shown a
        // second time.
        assertEquals(1, ConsentForm.shownForTests)
        // The status now reads OBTAINED, which shows that the form's answer was recorded.
        assertEquals(ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(ApplicationProvider.getApplicationContext()).consentStatus)
    }
}
