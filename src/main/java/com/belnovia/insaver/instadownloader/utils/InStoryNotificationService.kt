/*
 * Receives Firebase Cloud Messaging callbacks and turns messages into a local notification.
 * onMessageReceived logs each message, then takes the title and body from the data map first and
 * the notification payload second. It calls sendNotification only when at least one of them
 * exists. sendNotification builds a PendingIntent that launches Splash, creates the
 * high-importance channel on API 26 and later, and posts under a fixed id. New tokens are only
 * logged.
 */
package com.belnovia.insaver.instadownloader.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.activites.Splash

class InStoryNotificationService: FirebaseMessagingService() {
    /**
     * Log tag shared by every log call in this service.
     */
    var TAG = "*InStory"
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)
        // Check if message contains a data payload.
        if (remoteMessage.data.size > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
        }
        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification!!.body)
        }
        // Title and body come from the data payload, else from the notification payload; a
        // message with neither posts no notification.
        val title = remoteMessage.data["title"] ?: remoteMessage.notification?.title
        val body = remoteMessage.data["body"] ?: remoteMessage.notification?.body
        if (title != null || body != null) sendNotification(title, body)
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: " + token)
    }

    /**
     * Either argument may be null; the builder then shows no text for that line.
     */
    private fun sendNotification(title: String?, messageBody: String?) {
        Log.e(TAG,"My Notificaiton called")
        val context = this
        // The same string serves as both channel id and channel name.
        val notificationChannel = "nearbyChannel"
        val channelName = "nearbyChannel"
        val intentNear = Intent(context, Splash::class.java)
        // Carries callType=Firebase into the Intent that Splash receives.
        intentNear.putExtra("callType", "Firebase")
        intentNear.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        // If Splash is already in the task, the activities above it are cleared rather than a new
        // instance stacked on top.
        intentNear.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // From API 31 a PendingIntent must declare its mutability or creation throws. With request
        // code 0 and FLAG_UPDATE_CURRENT, every notification reuses one PendingIntent and replaces
        // its extras.
        val pendingIntentNear =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context,
                    0,
                    intentNear,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    intentNear,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        val viewIntent = Intent(context, Splash::class.java)
        viewIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        viewIntent.action = "View Offer"
        val pIntent  = Intent(context, Splash::class.java)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(Splash::class.java)
        stackBuilder.addNextIntent(pIntent)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val nearby = NotificationCompat.Builder(context, notificationChannel)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntentNear)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Re-creating an existing channel id on each message is
        // allowed and does not reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nearbyChannel = NotificationChannel(
                notificationChannel,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(nearbyChannel)
        }
        val notification = nearby.build()
        // The fixed id makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(123456, notification)
    }
}
