/*
 * Starts the content server, launches the app from its launcher intent and waits for Home. It then
 * prints the screen's texts, draws the window's decor view into a bitmap written as a PNG, and
 * asserts that both category names are shown.
 */
package com.velrovan.akbarbirbalstory

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: the content-server stand-in, then MainActivity from its launcher intent;
 * the splash passes and Home lists the server's categories. Prints the screen's text and writes
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun homeListsTheCategoriesTheServerServes() {
        val server = startContentServer()
        val scenario = launchApp()
        compose.waitForText("Court Tales")
        val text = compose.screenText()
        println("Home shows: " + text.joinToString(" | "))
        // Creates the folder first, since the output stream below cannot create missing parent
        // folders.
        File("target").mkdirs()
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // The bitmap has the decor view's laid-out size; native graphics mode makes the draw
            // below produce real pixels.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // PNG is lossless, so the quality value 100 has no effect on the output.
            File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        assertTrue(text.containsAll(listOf("Court Tales", "Village Tales")))
        server.stop()
    }
}
