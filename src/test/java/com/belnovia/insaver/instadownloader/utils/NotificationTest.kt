/*
 * Checks how the push messaging service handles a data message. The service is built and created
 * through Robolectric, handed a message with a title and a body, and the posted notification is
 * read from the shadow NotificationManager. The tests check the channel's importance, the
 * notification's text and auto-cancel flag, and the activity a tap opens. They also check that a
 * second message replaces the first notification instead of adding one.
 */
package com.belnovia.insaver.instadownloader.utils

import android.app.NotificationManager
import android.content.Context
import android.app.Notification
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.activites.SelectLanguageActivity
import com.belnovia.insaver.instadownloader.activites.Splash
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message's data becomes a notification that opens Splash. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    /**
     * A getter, so every read fetches the manager from the application.
     */
    private val manager get() = Phone.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** The service created as Android creates it, handed a data message. */
    private fun push(title: String, body: String) = Robolectric.buildService(InStoryNotificationService::class.java)
        .create().get()
        .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", title).addData("body", body).build())

    @Test
    fun dataMessagePostsANotificationThatOpensSplash() {
        push("New feature", "Stories can be saved now")
        // The service creates this channel itself, with high importance.
        val channel = manager.getNotificationChannel("nearbyChannel")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("nearbyChannel", notification.channelId)
        assertEquals("New feature", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Stories can be saved now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Auto-cancel removes the notification once it is tapped.
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)

        // The user's tap: the content intent is sent, and the activity it starts is Splash.
        notification.contentIntent.send()
        // Sending the PendingIntent records its start as the next started activity of the
        // application.
        val opened = shadowOf(Phone.app).nextStartedActivity
        assertEquals(Splash::class.java.name, opened.component!!.className)
        assertEquals("Firebase", opened.getStringExtra("callType"))
        // With no language chosen in this test, Splash goes on to SelectLanguageActivity.
        assertTrue(Phone.follow(Phone.start(opened)) is SelectLanguageActivity)
    }

    @Test
    fun aLaterMessageReplacesTheEarlierNotification() {
        push("First", "one")
        push("Second", "two")
        // single(): after the second message, the manager holds one notification, and it has the
        // later title.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Second", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
