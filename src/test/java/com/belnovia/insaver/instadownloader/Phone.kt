package com.belnovia.insaver.instadownloader

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Drives the app as a phone would under Robolectric: the launcher's intent, activities started from
 * what the app asks for, the main looper run on, and the screen drawn into a PNG.
 */
object Phone {
    /**
     * A getter, so each use reads the application of the running test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts the activity that the system resolves for the intent, as Android would. */
    fun start(intent: Intent): Activity {
        // An explicit component wins; otherwise the package manager resolves it, and the !! fails
        // when no activity matches.
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        // setup() runs create, start and resume; the controller is kept so rotate can recreate it.
        top = Robolectric.buildActivity(type, intent).setup()
        return top!!.get().also { idle() }
    }

    private var top: ActivityController<Activity>? = null

    /**
     * The phone turned: Android destroys the last started activity and builds it again from its
     * saved state; the main looper then runs on for the given time.
     */
    fun rotate(millis: Long = 1000): Activity = top!!.recreate().get().also { idle(millis) }

    /** Runs the main looper on for the given time, letting posted and delayed work happen. */
    fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Starts each activity the app asked for in turn, and returns the last one. */
    fun follow(activity: Activity): Activity {
        var current = activity
        while (true) {
            // nextStartedActivity removes the intent it returns, so each is started once and the
            // loop ends when none is left.
            val next = shadowOf(app).nextStartedActivity ?: return current
            current = start(next)
        }
    }

    /** Runs the main looper until the condition holds, while work on other threads goes on. */
    fun waitUntil(seconds: Int = 20, condition: () -> Boolean) {
        // Wall-clock time, not looper time, because the awaited work runs on real threads.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The sleep gives background threads time; idle then runs whatever they posted to the
            // main looper.
            Thread.sleep(50)
            idle(100)
        }
    }

    fun screenshot(view: View, file: File): File {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
