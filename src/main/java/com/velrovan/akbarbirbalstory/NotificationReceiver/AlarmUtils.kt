/*
 * Schedules the one-shot wakeup alarm that delivers a broadcast to AlarmReceiver, which calls back
 * here to book the next day, forming a daily chain. Each instance builds its PendingIntent with
 * the same request code, so every instance points at the same alarm.
 */
package com.velrovan.akbarbirbalstory.NotificationReceiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer

class AlarmUtils(context: Context)
{
    private val alarmMgr: AlarmManager? = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val mContext = context
    private val alarmIntent: PendingIntent
    init {
        val intent = Intent(mContext, AlarmReceiver::class.java)
        // FLAG_IMMUTABLE exists only from API 23, hence the version split.
        alarmIntent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(mContext, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(mContext, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * Truncates the time to whole minutes by formatting it as HH:mm and writing the fields back:
     * 09:30:45 becomes 09:30:00, with milliseconds untouched. It then sets a single RTC_WAKEUP
     * alarm, which replaces any pending alarm for the same PendingIntent. The caller's calendar is
     * changed in place.
     */
    fun initRepeatingAlarm(calendar: Calendar,context: Context) {
        val dateFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val milliSeconds: Long = calendar.getTimeInMillis()
        val convertedTime = dateFormat.format(Date(milliSeconds)).toString()
        val st = StringTokenizer(convertedTime, ":")
        val hr = st.nextToken()
        val mn = st.nextToken()
        calendar.set(Calendar.HOUR_OF_DAY, hr.toInt())
        calendar.set(Calendar.MINUTE, mn.toInt())
        calendar.set(Calendar.SECOND, 0)
        alarmMgr?.set(
            AlarmManager.RTC_WAKEUP,
            calendar.getTimeInMillis(),
            alarmIntent
        )
    }
}
