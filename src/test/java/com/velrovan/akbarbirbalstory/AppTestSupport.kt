package com.velrovan.akbarbirbalstory

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import contentserver.ContentServer
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/** The content-server stand-in on a free port, with the app's setting pointed at it. */
fun startContentServer(): ContentServer {
    val server = ContentServer.start(Paths.get("stubs/server/sample-data.json"), 0)
    System.setProperty("content.server.url", server.url())
    return server
}

/** Starts the app as the launcher does (the user has allowed notifications). */
fun launchApp(): ActivityScenario<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return ActivityScenario.launch(intent)
}

fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 20_000) {
    waitUntil(timeoutMillis) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}

/** Every text on the screen, in layout order. */
fun ComposeTestRule.screenText(): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.children.forEach { walk(it) }
    }
    walk(onRoot(useUnmergedTree = true).fetchSemanticsNode())
    return out
}

/** Polls until the condition holds; network replies come back on other threads. */
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMillis ms")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
}

/** Stores a story as the story-list fetch does (text "<p>name, told.</p>"). */
fun storeStory(qid: String, name: String, subcat: String, favorite: Boolean = false, read: Boolean = false, notified: Boolean = false) =
    com.velrovan.akbarbirbalstory.Database.database.getinstance(ApplicationProvider.getApplicationContext())
        .dao_function_question_page().insert_question(com.velrovan.akbarbirbalstory.Database.Question.questionpage(
            0, qid, name, "", "<p>$name, told.</p>", "$name in short", favorite, read, 0, 0, 0, notified, false, 0, subcat, "1"))

/** Every view on the activity's screen (what AndroidView hosts: web views, banners). */
fun android.app.Activity.allViews(v: android.view.View = window.decorView): List<android.view.View> =
    listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
