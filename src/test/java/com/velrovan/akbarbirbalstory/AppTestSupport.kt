/*
 * Holds helpers shared by the Robolectric tests. They start the content server from the sample
 * data or an edited copy and point the system property content.server.url at it. They also launch
 * MainActivity, wait for and tap Compose text, walk the semantics and view trees, find the
 * navigation controller by reflection, and clear or seed the Room database. Servers bind port 0
 * and callers must stop them. Most actions wait for idle afterwards, so the next step sees settled
 * UI.
 */
package com.velrovan.akbarbirbalstory

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import contentserver.ContentServer
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import kotlin.math.abs

/** The content-server stand-in on a free port, with the app's setting pointed at it. */
fun startContentServer(): ContentServer {
    // Port 0 lets the system pick a free port; the property is set after start so the URL carries
    // that port.
    val server = ContentServer.start(Paths.get("stubs/server/sample-data.json"), 0)
    System.setProperty("content.server.url", server.url())
    return server
}

/** Starts the app as the launcher does (the user has allowed notifications). */
fun launchApp(): ActivityScenario<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // The !! fails at once if the package has no launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return ActivityScenario.launch(intent)
}

fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 20_000) {
    // Succeeds as soon as any node with this exact text exists; after 20 s by default the wait
    // fails.
    waitUntil(timeoutMillis) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}

/** Every text on the screen, in layout order. */
fun ComposeTestRule.screenText(): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        // The Text property is a list, and each of its entries is added; a node is recorded before
        // its children, so order is depth-first.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.children.forEach { walk(it) }
    }
    // The unmerged tree is used so texts inside merged nodes such as buttons are seen one by one.
    walk(onRoot(useUnmergedTree = true).fetchSemanticsNode())
    return out
}

/** Polls until the condition holds; network replies come back on other threads. */
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        // The deadline is checked only after a failed condition, so a condition already true
        // returns at once.
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMillis ms")
        // Runs what is queued on the paused main looper, so results posted to the main thread can
        // arrive.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
}

/** From Home, opens Settings through the bottom bar and then, if given, its entry with this label. */
fun ComposeTestRule.openSettings(entry: String? = null) {
    waitForText("Court Tales")
    onNodeWithContentDescription("Setting").performClick()
    waitForText("Font")
    if (entry != null) {
        // The entry is scrolled into view first, since a lazy list composes only the rows on
        // screen and an entry off screen has no node to click.
        onNode(hasScrollToIndexAction()).performScrollToNode(hasText(entry))
        onNodeWithText(entry).performClick()
        waitForIdle()
    }
}

/** The WebViews the activity shows now. */
fun webViews(activity: android.app.Activity): List<android.webkit.WebView> =
    activity.allViews().filterIsInstance<android.webkit.WebView>()

/** The NavHostController of the running app's setupnav (its NavHost makes it observe the activity's lifecycle). */
fun appNavController(activity: androidx.activity.ComponentActivity): androidx.navigation.NavHostController {
    // Reads LifecycleRegistry's private field observerMap by reflection, so this depends on that
    // library's internal field name.
    val field = androidx.lifecycle.LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    val observers = field.get(activity.lifecycle) as Iterable<Map.Entry<Any, Any>>
    // firstNotNullOf throws NoSuchElementException when no observer holds a NavHostController
    // field.
    return observers.firstNotNullOf { (observer, _) ->
        observer.javaClass.declaredFields.firstNotNullOfOrNull { f ->
            if (f.trySetAccessible()) f.get(observer) as? androidx.navigation.NavHostController else null
        }
    }
}

/** As startContentServer(), on a copy of the sample data changed by [edit] (e.g. a row added). */
fun startContentServer(edit: (com.google.gson.JsonObject) -> Unit): ContentServer {
    // The sample is parsed and edited in memory, then written to a temp file, so the file on disk
    // is left unchanged.
    val data = com.google.gson.JsonParser.parseString(java.io.File("stubs/server/sample-data.json").readText()).asJsonObject
    edit(data)
    val file = java.nio.file.Files.createTempFile("sample-data", ".json")
    java.nio.file.Files.writeString(file, data.toString())
    val server = ContentServer.start(file, 0)
    System.setProperty("content.server.url", server.url())
    return server
}

/** A JSON row from its fields, e.g. row("category_id" to "4"). */
fun row(vararg fields: Pair<String, String>) =
    com.google.gson.JsonObject().apply { fields.forEach { addProperty(it.first, it.second) } }

/** Waits for the text, then taps it. */
fun ComposeTestRule.tap(text: String) {
    waitForText(text)
    onNodeWithText(text).performClick()
    waitForIdle()
}

/** The system Back button. */
fun ComposeTestRule.pressBack(scenario: ActivityScenario<MainActivity>) {
    scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    waitForIdle()
}

/** A fresh install in a fresh process: an empty database, Home's once-per-process flags cleared. */
fun freshInstall() {
    // clearAllTables empties every table, and the two flags are reset so Home fetches its data
    // again.
    com.velrovan.akbarbirbalstory.Database.database.getinstance(ApplicationProvider.getApplicationContext()).clearAllTables()
    com.velrovan.akbarbirbalstory.Screens.insertCatApicall = false
    com.velrovan.akbarbirbalstory.Screens.cat_update_call = false
}

/** Stores a story as the story-list fetch does (text "<p>name, told.</p>"). */
fun storeStory(qid: String, name: String, subcat: String, favorite: Boolean = false, read: Boolean = false, notified: Boolean = false, markedAt: Long = 0) =
    com.velrovan.akbarbirbalstory.Database.database.getinstance(ApplicationProvider.getApplicationContext())
        .dao_function_question_page().insert_question(com.velrovan.akbarbirbalstory.Database.Question.questionpage(
            0, qid, name, "", "<p>$name, told.</p>", "$name in short", favorite, read, markedAt, markedAt, markedAt, notified, false, markedAt, subcat, "1"))

/** Every view on the activity's screen (what AndroidView hosts: web views, banners). */
fun android.app.Activity.allViews(v: android.view.View = window.decorView): List<android.view.View> =
    listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/** Taps the button whose label stands under it (bottom bars: "Library", "Next", "Favourite"...). */
fun ComposeTestRule.tapButtonOf(label: String) {
    val text = onNodeWithText(label).fetchSemanticsNode().boundsInRoot
    // Keeps only clickable nodes whose bottom is no more than 1 px below the label's top, that is,
    // buttons above the label.
    val button = onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot }
        .filter { it.bottom <= text.top + 1 }
        .minBy { abs(it.center.x - text.center.x) + text.top - it.bottom }
    // The tap is a real touch at the button's centre, so it reaches whatever lies at that point.
    onRoot().performTouchInput { click(button.center) }
    passAdBreak()
}

/** Lets the 2 s an interstitial's loading dialog stays up pass. */
fun ComposeTestRule.passAdBreak() {
    waitForIdle()
    // Moves the looper's clock on by 2.5 s, beyond the 2 s the loading dialog stays.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS)
    waitForIdle()
}

/** The page the reader's web view last loaded (its data URL, decoded). */
fun ActivityScenario<MainActivity>.readerPage(): String {
    var page = ""
    // Uses the first web view only; with no web view the page is the empty string.
    onActivity { a -> page = webViews(a).firstOrNull()?.let { Uri.decode(shadowOf(it).lastLoadedUrl) }.orEmpty() }
    return page
}

/** Waits for the app's message dialog and presses its OK (a touch does not reach a dialog's window under Robolectric). */
fun ComposeTestRule.confirm(message: String) {
    waitForText(message)
    // Matched as a substring, so a label that only contains OK is found as well.
    onNodeWithText("OK", substring = true).performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
}

/** Empties the story table (the database outlives a test) and stores these stories as favourites or as read. */
fun keepStories(vararg stories: Triple<String, Long, Boolean>) {
    com.velrovan.akbarbirbalstory.Database.database.getinstance(ApplicationProvider.getApplicationContext())
        .openHelper.writableDatabase.execSQL("DELETE FROM questionpage")
    stories.forEachIndexed { i, (name, markedAt, favourite) ->
        storeStory("${i + 1}", name, "1", favorite = favourite, read = !favourite, markedAt = markedAt)
    }
}

/** A content server that answers every request with this status and body, with the app's setting pointed at it. */
fun startStatusServer(status: Int, body: String = ""): com.sun.net.httpserver.HttpServer =
    com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { ex ->
            val bytes = body.toByteArray()
            // A length of -1 tells HttpExchange there is no body; otherwise the fixed byte count
            // is sent.
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
        // address.port is the port bound after create on port 0.
        System.setProperty("content.server.url", "http://localhost:${address.port}/")
    }
