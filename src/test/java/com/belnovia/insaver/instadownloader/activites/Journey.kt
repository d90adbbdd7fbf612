package com.belnovia.insaver.instadownloader.activites

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.R
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** A user's way from the app's launch: taps, swipes and the frames a phone would draw meanwhile. */
object Journey {
    /** The launch on a first run, which opens the language screen. */
    fun languageScreen() = Phone.follow(Phone.start(Phone.launcherIntent())) as SelectLanguageActivity

    /** The language list's row at position, scrolled into view. */
    fun row(screen: SelectLanguageActivity, position: Int): View {
        val list = screen.binding.languageList
        // RecyclerView binds only visible rows, so the row is scrolled to and laid out before its
        // holder is read.
        list.scrollToPosition(position)
        Phone.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** First run: a tap on the row at position, Apply, and the main screen it opens. */
    fun mainScreen(position: Int = 0, closeGuide: Boolean = true): MainActivity {
        val screen = languageScreen()
        row(screen, position).performClick()
        Phone.idle()
        screen.binding.apply.performClick()
        val main = Phone.follow(screen) as MainActivity
        // Skip closes the guide a first run shows; guide tests pass false to keep it.
        if (closeGuide) guide()!!.findViewById<View>(R.id.skip).performClick()
        Phone.idle()
        return main
    }

    /** The how-to guide dialog when it is on screen. */
    fun guide(): Dialog? = ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing && it.findViewById<View>(R.id.indicator_view) != null }

    /** Draws frames of the view while time runs on (Robolectric draws none), until done holds. */
    fun frames(view: View, done: () -> Boolean) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // 200 frames of 16 ms give about 3.2 seconds of looper time before check fails.
        repeat(200) {
            if (done()) return
            view.draw(Canvas(bitmap))
            Phone.idle(16)
        }
        check(done()) { "never settled" }
    }

    /** Taps the drawer icon and returns the drawer's header once the drawer stands open. */
    fun openDrawer(main: MainActivity): View {
        main.binding.appBarMain.activityMain.drawerIcon.performClick()
        frames(main.window.decorView) { main.binding.drawerLayout.isDrawerOpen(GravityCompat.START) }
        return main.binding.navView.getHeaderView(0)
    }

    /** Taps a drawer item and lets the drawer slide shut. */
    fun drawerItem(main: MainActivity, id: Int) {
        openDrawer(main).findViewById<View>(id).performClick()
        frames(main.window.decorView) { !main.binding.drawerLayout.isDrawerVisible(GravityCompat.START) }
    }

    /** A finger drawn across the middle of view by dx pixels, sent into its window by dispatch. */
    fun swipe(view: View, dx: Float, dispatch: (MotionEvent) -> Boolean) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The start is set back by half of dx so the drag is centred: with dx = -800 on a width of
        // 1000 at x 0, it runs from 900 to 100.
        val x = at[0] + view.width / 2f - dx / 2
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        // Ten moves 10 ms apart make a 100 ms drag.
        fun send(action: Int, step: Int) = MotionEvent.obtain(t, t + step * 10L, action, x + dx * step / 10, y, 0)
            .also { dispatch(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 10)
        Phone.idle()
    }
}

/** setLocale changes the JVM's default locale: put it back after each test. */
class KeepLocale : ExternalResource() {
    /**
     * Read when the rule is created, before the test changes it.
     */
    private val saved = Locale.getDefault()
    override fun after() = Locale.setDefault(saved)
}
