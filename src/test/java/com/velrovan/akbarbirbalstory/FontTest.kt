/*
 * Robolectric UI test of the Font settings screen, checked through the HTML the web views are
 * given. It picks a font and moves three sliders, then checks the preview's inline CSS. It saves
 * the choices and reads the stored values from shared preferences. Next it reopens the screen to
 * see the saved values restored. Finally it opens a story from Home and checks the reader's CSS,
 * so each step builds on the state left by the one before.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.velrovan.akbarbirbalstory.utills.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import kotlin.math.abs

/** Font (settings → Font): the choices update the preview, Save stores them, the reader uses them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h914dp")
class FontTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The pages the web views show: the preview loads its HTML as data, the reader as a data: URL. */
    private fun shownHtml(activity: android.app.Activity) = webViews(activity).joinToString("\n") {
        // The preview uses loadData, so its HTML sits in lastLoadData. Otherwise the reader's
        // percent-encoded data: URL is decoded, and a view with neither gives an empty string.
        shadowOf(it).lastLoadData?.data ?: android.net.Uri.decode(shadowOf(it).lastLoadedUrl ?: "")
    }

    @Test
    fun fontChoicesShowInThePreviewAreSavedAndTheReaderUsesThem() {
        val server = startContentServer()
        val scenario = launchApp()
        compose.openSettings("Font")
        compose.waitForText("Select font")

        // The font list is lazy, so it is scrolled until the Cursive row is composed.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Cursive"))
        // The selectable control has no text of its own. It is found as the selectable node whose
        // vertical centre lies within 5 px of the Cursive label's centre.
        val y = compose.onNodeWithText("Cursive").fetchSemanticsNode().boundsInRoot.center.y
        compose.onNode(isSelectable() and SemanticsMatcher("on Cursive's row") { abs(it.boundsInRoot.center.y - y) < 5f }).performClick()
        // Sliders are found by their SetProgress action and taken in composition order.
        val sliders = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        sliders[0].performSemanticsAction(SemanticsActions.SetProgress) { it(27f) }   // size
        sliders[1].performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }    // letter spacing
        sliders[2].performSemanticsAction(SemanticsActions.SetProgress) { it(30f) }   // line height
        compose.waitForIdle()
        scenario.onActivity {
            val html = shownHtml(it)
            // The preview's CSS must carry all three slider values and the chosen family.
            assertTrue(html, html.contains("font-size:27px;letter-spacing:5px;") && html.contains("line-height:30px;font-family:Cursive;"))
        }

        compose.onNodeWithText("Reset").performScrollTo().performClick()   // the save button, labelled R.string.reset
        assertEquals("Changes saved", ShadowToast.getTextOfLatestToast())
        // After picking Cursive, font_select_icon holds 4, and the other three keys hold the
        // slider values.
        assertEquals(listOf(27, 5, 30, 4), listOf(utils.fontsize, utils.sliderrow, utils.slidercol, utils.font_select_icon).map { utils.sharedHelper.getInt(app, it) })
        assertEquals("Cursive", utils.sharedHelper.getString(app, utils.webview_font))

        // The back arrow goes to Settings; the Font screen opens again with the saved choices.
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForText("Privacy policy")
        compose.onNodeWithText("Font").performClick()
        compose.waitForText("Select font")
        // The reopened preview is built from the saved values, with the default color placed
        // between spacing and line height.
        scenario.onActivity { assertTrue(shownHtml(it).contains("font-size:27px;letter-spacing:5px;color:Black;line-height:30px;font-family:Cursive;")) }

        // Back leads home, and a story opens in the reader with them.
        repeat(4) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }
        compose.waitForText("Village Tales")
        compose.onNodeWithText("Village Tales").performClick()
        compose.waitForText("The Two Umbrellas")
        compose.onNodeWithText("The Two Umbrellas").performClick()
        // The reader fills in the story later, so the decoded page is polled for body text for up
        // to ten seconds.
        compose.waitUntil(10_000) { var html = ""; scenario.onActivity { html = shownHtml(it) }; html.contains("Two men came out") }
        scenario.onActivity {
            val html = shownHtml(it)
            // The reader orders its CSS differently from the preview, so each fragment is matched
            // on its own.
            assertTrue(html, html.contains("font-family:Cursive;") && html.contains("line-height:30px;font-size:27px;letter-spacing:5px;"))
        }
        server.stop()
    }
}
