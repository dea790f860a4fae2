/*
 * Chooses a story from the local database, then builds and posts a notification that opens
 * MainActivity when tapped. All the work runs in the constructor: it registers a default channel,
 * then picks a story not yet notified, marks it as notified and posts it on a high-importance
 * channel whose id is the app_name string. If the story table is empty, it posts a generic message
 * from resources instead. Each post uses a fresh random id, so earlier notifications stay on
 * screen.
 */
package com.velrovan.akbarbirbalstory.NotificationReceiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.velrovan.akbarbirbalstory.Database.database
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import java.util.Random

class NotificationUtils(context: Context)
{
    private val mContext = context
    var notificationBuilder: NotificationCompat.Builder? = null
    val notificationManager = NotificationManagerCompat.from(context)
    private val CHANNEL_ID ="My_Notification_Channel"
    /**
     * The channel is registered first, then the builder step posts at once, so creating this
     * object sends the notification.
     */
    init {
        createNotificationChannel()
        initNotificationBuilder()
    }

    fun launchNotification() {
        NotificationManagerCompat.from(mContext)
        notificationManager.notify(0,notificationBuilder!!.build())
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This registers only the My_Notification_Channel channel. The notifications below are
            // posted on the app_name channel.
            val channel = NotificationChannel(CHANNEL_ID, "Channel Name", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "Channel Description"
            val notificationManager = mContext.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        val requestCode: Int = Random().nextInt()
    }

    /**
     * Posts the notification directly with a local builder. The notificationBuilder field is never
     * assigned here.
     */
    private fun initNotificationBuilder() {
        //Call intent to open Your AppActivity when notification is tapped
        var database= database.getinstance(mContext)
        // If Display() returns rows, the story path runs. An empty result falls through to the
        // generic message in the else branch.
        if (database.dao_function_question_page().Display().isNotEmpty()){
            // A random story not yet notified; once every story is marked, nothing is posted.
            val random = database.dao_function_question_page().checknotificationupdate(false).shuffled().ifEmpty { database.dao_function_question_page().Display() }
            if (!random[0].notificationFilled) {
                val myIntent = Intent(mContext, MainActivity::class.java)
                // start the activity in a new task
                myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The extras nid, qid and subcatid carry this story's identifiers to MainActivity.
                myIntent.putExtra("nid", "1")
                myIntent.putExtra("qid", random[0].questionId)
                myIntent.putExtra("subcatid", random[0].subcatid)
                // Sets this row's notified flag to true, keyed by its id as a string, before
                // anything is posted. This is the flag that the pick above filters on.
                database.dao_function_question_page().notificationupdate(true, random[0].id.toString())
                // A random request code gives each PendingIntent its own identity, so
                // FLAG_UPDATE_CURRENT does not overwrite an earlier story's extras. It is also
                // used as the notification id, so each post adds a notification rather than
                // replacing the last one. This local shadows the companion's requestCode.
                val requestCode: Int = Random().nextInt()
                Log.i("SellerFirebaseService ", "requestCode::" + requestCode)
                val mainIntent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(mContext, requestCode /* Request code */, myIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                } else {
                    PendingIntent.getActivity(mContext, requestCode /* Request code */, myIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
                val defaultSoundUri=  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Android Oreo and above notification Channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose id already exists does not change its importance,
                    // lights or vibration. These settings take effect only the first time the
                    // channel is created.
                    val importance = NotificationManager.IMPORTANCE_HIGH
                    val mChannel = NotificationChannel(
                        mContext.getResources().getString(R.string.app_name),
                        mContext.getResources().getString(R.string.app_name),
                        importance
                    )
                    mChannel.description = "notification"
                    mChannel.enableLights(true)
                    mChannel.lightColor = Color.RED
                    mChannel.enableVibration(true)
                    // The values alternate off and on durations in milliseconds, starting with a
                    // 100 ms wait.
                    mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                    notificationManager.createNotificationChannel(mChannel)
                }

                // Both the builder's channel id and setChannelId equal app_name, matching the
                // channel above. setPriority covers devices below Oreo, which have no channels.
                val notificationBuilder = NotificationCompat.Builder(mContext, mContext.getResources().getString(R.string.app_name))
                    .setContentTitle(random[0].questionName)
                    .setContentText(random[0].questionShotDescription)
                    .setSmallIcon(R.drawable.notification)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setColor(Color.parseColor("#ECE36D"))
                    .setContentIntent(mainIntent)
                    .setChannelId(mContext.getResources().getString(R.string.app_name))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                notificationManager.notify(requestCode , notificationBuilder.build())
            }
        }
        else{
            // With an empty story table, the channel and styling stay the same. The title and text
            // come from resources, and the intent has no extras, so a tap simply opens
            // MainActivity.
            val requestCode: Int = Random().nextInt()
            val myIntent = Intent(mContext, MainActivity::class.java)

            Log.i("SellerFirebaseService ", "requestCode::" + requestCode)
            val mainIntent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(mContext, requestCode /* Request code */, myIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(mContext, requestCode /* Request code */, myIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            val defaultSoundUri=  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Android Oreo and above notification Channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(
                    mContext.getResources().getString(R.string.app_name),
                    mContext.getResources().getString(R.string.app_name),
                    importance
                )
                mChannel.description = "notification"
                mChannel.enableLights(true)
                mChannel.lightColor = Color.RED
                mChannel.enableVibration(true)
                mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                notificationManager.createNotificationChannel(mChannel)
            }

            val notificationBuilder = NotificationCompat.Builder(mContext, mContext.getResources().getString(R.string.app_name))
                .setContentTitle(mContext.getResources().getString(R.string.Notification_title))
                .setContentText(mContext.getResources().getString(R.string.Notification_description))
                .setSmallIcon(R.drawable.notification)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setColor(Color.parseColor("#ECE36D"))
                .setContentIntent(mainIntent)
                .setChannelId(mContext.getResources().getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_HIGH)


            // A fresh random id again, so repeated generic notifications stack instead of
            // replacing each other.
            notificationManager.notify(requestCode , notificationBuilder.build())
        }

        }
}
