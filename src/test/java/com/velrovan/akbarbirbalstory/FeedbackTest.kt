/*
 * Robolectric UI tests that drive the Feedback and Privacy policy entries in Settings against a
 * local content server. loadedUrl reads the last URL the activity's first web view was asked to
 * load. submit replays the page form's POST straight to that URL, so the test can check what the
 * server stored without a browser. The offline test clears the shadow network before opening each
 * entry. It then restores the network and taps Check Again, and expects the web view to load only
 * after that.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import android.net.ConnectivityManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/** Feedback and Privacy policy (settings → …): the web view opens the content server's page; offline, the no-internet view. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h914dp")
class FeedbackTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Returns null while no web view exists or none has loaded a URL, which the waits below treat
     * as not ready.
     */
    private fun loadedUrl(scenario: androidx.test.core.app.ActivityScenario<MainActivity>): String? {
        var url: String? = null
        scenario.onActivity { url = webViews(it).firstOrNull()?.let { w -> shadowOf(w).lastLoadedUrl } }
        return url
    }

    /** What the page's form sends when the user submits it (a browser sends spaces as %20). */
    private fun submit(url: String, form: String): Int {
        val c = URL(url.replace(" ", "%20")).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.responseCode
    }

    @Test
    fun feedbackSentFromThePageReachesTheServerAndPrivacyPolicyShowsItsPage() {
        val server = startContentServer()
        // The page URL carries a name-based UUID of ANDROID_ID, so fixing ANDROID_ID makes the
        // device id predictable.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val scenario = launchApp()
        compose.openSettings("Feedback")
        compose.waitUntil(5_000) { loadedUrl(scenario) != null }
        val url = loadedUrl(scenario)!!
        val device = UUID.nameUUIDFromBytes("test-device".toByteArray()).toString()
        // Passing url as the message reports the actual URL if the prefix does not match.
        assertTrue(url, url.startsWith(server.url() + "feedback?device_id=$device&device_type=Android"))
        // The form is URL-encoded: %40 stands for @ and + for a space. The server must decode
        // these to the plain values checked next.
        assertEquals(200, submit(url, "name=Ravi&email=ravi%40example.com&message=More+stories+please"))
        // single() also fails unless exactly one feedback was stored.
        val sent = server.feedbacks().single()
        assertEquals(listOf("Ravi", "More stories please", device), listOf(sent["name"], sent["message"], sent["device_id"]))

        // Back returns from the web page to the settings list.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Privacy policy")
        compose.onNodeWithText("Privacy policy").performClick()
        compose.waitUntil(5_000) { loadedUrl(scenario)?.endsWith("privacy-policy") == true }
        // The shadow web view renders nothing, so the privacy page is fetched directly to check
        // its text.
        val page = URL(loadedUrl(scenario)).readText()
        assertTrue(page, page.contains("keeps your favourites, read stories and reading settings on your device only"))
        server.stop()
    }

    @Test
    fun offlineBothPagesShowTheNoInternetViewUntilCheckAgainFindsTheNetwork() {
        val server = startContentServer()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val scenario = launchApp()
        compose.openSettings()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The original network info is kept so it can be restored after each offline check.
        val network = app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        for (entry in listOf("Feedback", "Privacy policy")) {
            connectivity.setActiveNetworkInfo(null)
            compose.onNodeWithText(entry).performClick()
            compose.waitForText("Check Again")
            // Offline, the web view has loaded no URL, because the no-internet view shows instead.
            assertEquals(null, loadedUrl(scenario))
            connectivity.setActiveNetworkInfo(network)
            compose.onNodeWithText("Check Again").performClick()
            compose.waitUntil(5_000) { loadedUrl(scenario) != null }
            // Back returns to the settings list, and waiting for the entry's label makes sure the
            // next loop iteration starts there.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText(entry)
        }
        server.stop()
    }
}
