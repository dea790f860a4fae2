/*
 * Runs when the scheduled alarm fires: posts a story notification unless the stored
 * notification_on_off flag is true, then books the next alarm a day ahead.
 */
package com.velrovan.akbarbirbalstory.NotificationReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velrovan.akbarbirbalstory.utills.utils
import java.util.Calendar

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, mIntent: Intent?) {

        //Show notification
        if (!utils.sharedHelper.getBoolean(context!!, utils.notification_on_off)) {
            // Constructing NotificationUtils is enough to post, because its init does the whole
            // send.
            NotificationUtils(context)
        }

        //Re-schedule alarm
        val calendar: Calendar = Calendar.getInstance()
        // Adding one day keeps the current clock time: an alarm firing at 09:30 books 09:30
        // tomorrow.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val alarmUtils = AlarmUtils(context)
        alarmUtils.initRepeatingAlarm(calendar,context)
    }
}
