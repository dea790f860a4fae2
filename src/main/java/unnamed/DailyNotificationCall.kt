/*
 * Schedules the repeating daily reminder from a stored time of day. That time is taken once from
 * the clock on the first run.
 */
package unnamed

import android.content.Context

import com.velrovan.akbarbirbalstory.NotificationReceiver.AlarmUtils
import com.velrovan.akbarbirbalstory.utills.utils

import java.util.Calendar

/**
 * Books the daily story notification for the next time of day stored under inihour/inimit. The
 * first call stores the time of that first start. AlarmReceiver books each following day itself.
 */
fun DailyNotificationCall(context: Context) {
    val calendar = Calendar.getInstance()
    // On the first run the stored time equals the current hour and minute. The calendar keeps its
    // seconds, so its time is at or before now, and the reminder is booked for tomorrow at that
    // time.
    if (!utils.sharedHelper.getBoolean(context, utils.DAILY_NOTIFICATION)) {
        utils.sharedHelper.putInt(context, utils.inihour, calendar.get(Calendar.HOUR_OF_DAY))
        utils.sharedHelper.putInt(context, utils.inimit, calendar.get(Calendar.MINUTE))
        utils.sharedHelper.putBoolean(context, utils.DAILY_NOTIFICATION, true)
    }
    calendar.set(Calendar.HOUR_OF_DAY, utils.sharedHelper.getInt(context, utils.inihour))
    calendar.set(Calendar.MINUTE, utils.sharedHelper.getInt(context, utils.inimit))
    // Example: stored 9:30 with now 14:00 gives tomorrow at 9:30, while stored 18:00 gives today
    // at 18:00.
    if (calendar.timeInMillis <= System.currentTimeMillis()) {
        calendar.add(Calendar.DAY_OF_YEAR, 1)
    }
    AlarmUtils(context).initRepeatingAlarm(calendar, context)
}
