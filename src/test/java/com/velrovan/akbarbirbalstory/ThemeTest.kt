/*
 * Picks a colour card on the Theme screen and checks the result from three sides. The stored theme
 * keys, the status bar, and a pixel drawn on the settings screen's top bar must all show the
 * chosen colour. A second test turns dark mode on first and expects the card to be refused with a
 * toast, leaving everything as it was. storedTheme reads the three colour keys and the selected
 * card's index in a fixed order.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import android.graphics.Color
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.velrovan.akbarbirbalstory.utills.utils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Theme (settings → Theme): a colour card stores the theme; the status bar and screens take it; not in dark mode. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h914dp")
class ThemeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Three colour strings, then the selected card's index as a string.
     */
    private fun storedTheme() = listOf(utils.TOP_THEME, utils.BOTTOM_THEME, utils.CONTENT_THEME).map { utils.sharedHelper.getString(app, it) } +
            utils.sharedHelper.getInt(app, utils.theme_select_icon).toString()

    /** Taps the theme grid's second colour card (the first clickable is the back arrow). */
    private fun tapSecondCard() {
        compose.onAllNodes(hasClickAction() and !hasContentDescription("back"))[1].performClick()
        compose.waitForIdle()
    }

    @Test
    fun aColourCardIsStoredAndTheStatusBarAndScreensTakeIt() {
        val server = startContentServer()
        val scenario = launchApp()
        compose.openSettings("Theme")
        tapSecondCard()
        // The second card, index 1, stores a red top, a pale bottom and a red content colour.
        assertEquals(listOf("#D32F2F", "#FDEDED", "#EF5350", "1"), storedTheme())
        scenario.onActivity { assertEquals(Color.parseColor("#D32F2F"), it.window.statusBarColor) }
        compose.onNodeWithContentDescription("back").performClick()
        compose.waitForText("Dark mode")
        // The window bounds of the settings back icon, which sits on the top bar.
        val at = compose.onNodeWithContentDescription("backIcon").fetchSemanticsNode().boundsInWindow
        scenario.onActivity {
            val view = it.window.decorView
            // Draws the whole window into a bitmap and samples one pixel just inside the icon's
            // corner. It must be the top bar's new colour, which shows the settings screen took
            // the theme.
            val shot = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(shot))
            assertEquals(Color.parseColor("#D32F2F"), shot.getPixel(at.left.toInt() + 1, at.top.toInt() + 1))
        }
        server.stop()
    }

    @Test
    fun inDarkModeTheCardsDoNotApply() {
        val server = startContentServer()
        val scenario = launchApp()
        compose.openSettings()
        // Turns dark mode on, then opens the Theme entry from the same list.
        compose.onAllNodes(androidx.compose.ui.test.isToggleable())[0].performClick()   // dark mode
        compose.onNode(androidx.compose.ui.test.hasText("Theme")).performClick()
        compose.waitForIdle()
        val before = storedTheme()
        tapSecondCard()
        // The card only shows a toast. Nothing is stored, and the status bar stays dark-mode
        // black.
        assertEquals("Cant change theme in Dark mode", ShadowToast.getTextOfLatestToast())
        assertEquals(before, storedTheme())
        scenario.onActivity { assertEquals(Color.BLACK, it.window.statusBarColor) }
        server.stop()
    }
}
