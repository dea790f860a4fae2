/*
 * Stores a full set of non-default appearance settings, then goes through the Reset screen's
 * confirm dialog. Cancel must leave every stored value untouched. Reset must put all ten values
 * back to their defaults and repaint the status bar. stored() reads the same keys in a fixed
 * order, so the states compare as plain lists.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import android.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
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

/** Reset (settings → Reset): "Reset All" asks; Cancel keeps the settings, Reset writes the defaults. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h914dp")
class ResetTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Ten values as strings, in order: three theme colours and the font, five integers, then the
     * dark flag.
     */
    private fun stored() = listOf(utils.TOP_THEME, utils.BOTTOM_THEME, utils.CONTENT_THEME, utils.webview_font).map { utils.sharedHelper.getString(app, it) } +
            listOf(utils.fontsize, utils.slidercol, utils.sliderrow, utils.font_select_icon, utils.theme_select_icon).map { utils.sharedHelper.getInt(app, it).toString() } +
            utils.sharedHelper.getBoolean(app, utils.dark).toString()

    @Test
    fun resetAllAsksFirstCancelKeepsAndResetRestoresTheDefaults() {
        val server = startContentServer()
        val h = utils.sharedHelper
        h.putString(app, utils.TOP_THEME, "#D32F2F"); h.putString(app, utils.BOTTOM_THEME, "#FDEDED"); h.putString(app, utils.CONTENT_THEME, "#EF5350")
        h.putString(app, utils.webview_font, "Cursive"); h.putInt(app, utils.fontsize, 27); h.putInt(app, utils.slidercol, 30)
        h.putInt(app, utils.sliderrow, 5); h.putInt(app, utils.font_select_icon, 4); h.putInt(app, utils.theme_select_icon, 1); h.putBoolean(app, utils.dark, true)
        // Snapshot of the chosen values, taken before the app runs.
        val chosen = stored()
        val scenario = launchApp()
        compose.openSettings("Reset")

        compose.onNodeWithText("Reset All").performClick()
        compose.waitForText("Are you sure to reset all your settings?")
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        // Cancel changes nothing that was stored.
        assertEquals(chosen, stored())

        compose.onNodeWithText("Reset All").performClick()
        compose.onNodeWithText("Reset").performClick()
        compose.waitForIdle()
        // The defaults are a blue top, a near-white bottom, a blue content colour, Times New Roman
        // at size 20, 0 for both sliders and both selected icons, and dark off.
        assertEquals(listOf("#2462AA", "#FCFAFA", "#4285F4", "Times New Roman", "20", "0", "0", "0", "0", "false"), stored())
        // The status bar takes the reset top colour at once, without a restart.
        scenario.onActivity { assertEquals(Color.parseColor("#2462AA"), it.window.statusBarColor) }
        server.stop()
    }
}
