/*
 * Checks the daily story alarm end to end under Robolectric. Launching MainActivity must book an
 * AlarmManager alarm aimed at AlarmReceiver. Delivering that receiver's broadcast must post a
 * notification, flag the story it picked and book the next day. The AlarmManager and
 * NotificationManager shadows are read through getters, so each assert sees everything the app has
 * done so far. The hour and minute kept in utils.sharedHelper join the two halves: the first start
 * writes them, and later starts book from them.
 */
package com.velrovan.akbarbirbalstory

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.velrovan.akbarbirbalstory.Database.database
import com.velrovan.akbarbirbalstory.NotificationReceiver.AlarmReceiver
import com.velrovan.akbarbirbalstory.utills.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

/** The daily story notification: booking it at start, and what the alarm does when it fires. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * 86,400,000 ms. Every booking is checked against a window around now + day, because the app
     * reads the clock a moment before or after the test does.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Before
    fun permissionNotYetAnswered() {
        // permissionAnswered is a top-level state, so it lives as long as the process the tests
        // share. Clearing it keeps one test's answer from carrying into the next launch.
        permissionAnswered.value = false
    }

    /** Fires the alarm as Android does: a broadcast to the manifest's receiver. */
    private fun fireAlarm() {
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        // The broadcast is queued on the paused main looper, and idling it runs onReceive before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertNextAlarmIn(fromMillis: Long, toMillis: Long) {
        // The !! fails the test at once when nothing is booked. The saved intent must name
        // AlarmReceiver, so an alarm that only has the right time does not pass.
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        assertTrue("alarm at ${alarm.triggerAtTime}", alarm.triggerAtTime in fromMillis..toMillis)
    }

    @Test
    fun startingTheAppBooksTheAlarmForThisTimeTomorrow() {
        val server = startContentServer()
        val now = System.currentTimeMillis()
        launchApp()
        waitFor { alarms.scheduledAlarms.isNotEmpty() }
        assertNextAlarmIn(now + day - 60_000, now + day + 60_000) // the start takes some seconds
        // Builds today at the stored hour and minute, keeping seconds and milliseconds from the
        // clock. If the first start stored its own time of day, this lands within a minute or two
        // of now; a start at 09:15 stores 9 and 15.
        val stored = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, utils.sharedHelper.getInt(app, utils.inihour))
            set(Calendar.MINUTE, utils.sharedHelper.getInt(app, utils.inimit))
        }
        assertTrue(stored.timeInMillis in now - 60_000..now + 120_000)
        server.stop()
    }

    @Test
    fun aLaterStartKeepsTheFirstStartsTimeOfDay() {
        // Two hours ahead with seconds zeroed. The stored time is still to come, so the booking
        // must match it within ±1 s rather than fall a day later.
        val at = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2); set(Calendar.SECOND, 0) }
        utils.sharedHelper.putBoolean(app, utils.DAILY_NOTIFICATION, true)
        utils.sharedHelper.putInt(app, utils.inihour, at.get(Calendar.HOUR_OF_DAY))
        utils.sharedHelper.putInt(app, utils.inimit, at.get(Calendar.MINUTE))
        launchApp()
        waitFor { alarms.scheduledAlarms.isNotEmpty() }
        assertNextAlarmIn(at.timeInMillis - 1000, at.timeInMillis + 1000)
    }

    @Test
    fun refusingThePermissionStoresNotificationsOff() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
            // Answers the app's single request, for POST_NOTIFICATIONS, with a refusal by calling
            // the activity's callback the way the system would.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        compose.waitForIdle()
        // A true notification_on_off is the stored off state, the same value the last test sets to
        // silence the alarm. The alarm is still booked.
        assertTrue(utils.sharedHelper.getBoolean(app, utils.notification_on_off))
        assertTrue(alarms.scheduledAlarms.isNotEmpty())
    }

    @Test
    fun theAlarmPostsAStoryNotYetNotifiedMarksItAndBooksTomorrow() {
        // no story stored yet: the generic notification
        fireAlarm()
        // single() also proves that exactly one notification was posted.
        val generic = posted.single().extras
        assertEquals(app.getString(R.string.Notification_title), generic.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.Notification_description), generic.getString(Notification.EXTRA_TEXT))
        val now = System.currentTimeMillis()
        // The upper bound is the clock read after the alarm ran, so this booking must come from
        // the firing itself.
        assertNextAlarmIn(now + day - 60_000, now + day)

        // Every story except id 5 is already notified, which leaves 5 as the only one the alarm
        // can pick.
        listOf("1", "2", "3", "4", "6").forEach { storeStory(it, "Told $it", "1", notified = true) }
        storeStory("5", "The Two Umbrellas", "0")
        fireAlarm()
        // The generic notification from the first firing is still posted, so the story's
        // notification is picked out by its title.
        val story = posted.single { it.extras.getString(Notification.EXTRA_TITLE) == "The Two Umbrellas" }
        assertEquals("The Two Umbrellas in short", story.extras.getString(Notification.EXTRA_TEXT))
        val opens = shadowOf(story.contentIntent).savedIntent
        // The tap intent carries the ids the reader opens with: nid "1", qid "5" and subcatid "0".
        assertEquals(listOf("1", "5", "0"), listOf("nid", "qid", "subcatid").map { opens.getStringExtra(it) })
        // After posting, the picked story is flagged like the five that were set up as already
        // notified.
        assertTrue(database.getinstance(app).dao_function_question_page().get_question_id("5").single().notificationFilled)
    }

    @Test
    fun withNotificationsOffTheAlarmPostsNothingButBooksTomorrow() {
        // true turns notifications off, the same value the Settings switch stores.
        utils.sharedHelper.putBoolean(app, utils.notification_on_off, true)
        fireAlarm()
        assertTrue(posted.isEmpty())
        val now = System.currentTimeMillis()
        assertNextAlarmIn(now + day - 60_000, now + day)
    }
}
