/*
 * Tests the five-slide how-to guide dialog, both on a first run and when reopened from the drawer.
 * The guide's state is read three ways: the ViewPager's current item, the text of the page that is
 * really scrolled into view, and the indicator's drawn pixels. Robolectric draws no frames on its
 * own, so slideShown drives Journey.frames until the pager's scroll settles before it reads
 * anything. The guide is always found through Journey.guide, which returns the latest dialog only
 * while it shows and holds the indicator.
 */
package com.belnovia.insaver.instadownloader.activites

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The how-to guide, on the first launch and from the drawer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HowToGuideTest {
    @get:Rule val locale = KeepLocale()

    /**
     * Slide texts in page order, so index n is the text expected at pager position n.
     */
    private val slides = listOf(R.string.slider1, R.string.slider2, R.string.slider3, R.string.slider4, R.string.slider5)

    private fun pager(guide: Dialog) = guide.findViewById<ViewPager>(R.id.view_pager)

    /** How many dots the indicator draws and which one is lit, read from its pixels. */
    private fun dots(guide: Dialog): Pair<Int, Int> {
        val view = guide.findViewById<View>(R.id.indicator_view)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val y = view.height / 2
        val dots = mutableListOf<Int>()
        var start = -1
        for (x in 0..view.width) {
            val on = x < view.width && Color.alpha(bitmap.getPixel(x, y)) > 0
            if (on && start < 0) start = x
            if (!on && start >= 0) dots += bitmap.getPixel((start + x - 1) / 2, y).also { start = -1 }
        }
        return dots.size to dots.indexOf(0xFF6200EE.toInt())
    }

    /** The text of the slide that stands in view once the pager has scrolled to it. */
    private fun slideShown(guide: Dialog): String {
        val pager = pager(guide)
        // Waits for the smooth scroll to finish: on page 2 with a 1080-pixel pager, scrollX must
        // reach 2160.
        Journey.frames(guide.window!!.decorView) { pager.scrollX == pager.currentItem * pager.width }
        // The page whose left edge matches the scroll offset is the one in view. single() fails if
        // no page or more than one matches.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }
        return page.findViewById<TextView>(R.id.text_view).text.toString()
    }

    @Test
    fun firstLaunchShowsTheGuideAndNextWalksToGetStarted() {
        // closeGuide = false leaves the first-run guide showing instead of tapping its skip
        // button.
        val main = Journey.mainScreen(closeGuide = false)
        val guide = Journey.guide()!!
        Phone.screenshot(guide.window!!.decorView, File("target/guide.png"))
        val next = guide.findViewById<TextView>(R.id.next)
        val skip = guide.findViewById<View>(R.id.skip)
        assertEquals(5, pager(guide).adapter!!.count)
        // Each Next advances one page. On the last page the button reads Get started, skip is
        // gone, and the fifth click closes the guide.
        for (page in 0..4) {
            assertEquals(page, pager(guide).currentItem)
            assertEquals(main.getString(slides[page]), slideShown(guide))
            assertEquals(5 to page, dots(guide))
            val last = page == 4
            assertEquals(main.getString(if (last) R.string.get_started else R.string.next), next.text.toString())
            assertEquals(if (last) View.GONE else View.VISIBLE, skip.visibility)
            next.performClick()
            Phone.idle()
        }
        assertFalse(guide.isShowing)
        // Closing the guide must leave the main activity running.
        assertFalse(main.isFinishing)
    }

    @Test
    fun dotsFollowASwipeAndSkipClosesTheGuide() {
        val main = Journey.mainScreen(closeGuide = false)
        val guide = Journey.guide()!!
        val pager = pager(guide)
        // Leftward drag over 80% of the width, dispatched through the dialog because the pager
        // lives in the dialog's window.
        Journey.swipe(pager, -0.8f * pager.width, guide::dispatchTouchEvent)
        assertEquals(1, pager.currentItem)
        assertEquals(main.getString(R.string.slider2), slideShown(guide))
        assertEquals(5 to 1, dots(guide))
        guide.findViewById<View>(R.id.skip).performClick()
        Phone.idle()
        assertFalse(guide.isShowing)
    }

    @Test
    fun theNextLaunchShowsNoGuideButTheDrawerDoes() {
        Journey.mainScreen()
        // Counts dialogs shown so far, so the relaunch can be shown to add none.
        val shown = ShadowDialog.getShownDialogs().size
        // The language was saved by the first launch, so this second launch in the same test goes
        // straight to the main screen.
        val main = Phone.follow(Phone.start(Phone.launcherIntent())) as MainActivity
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertNull(Journey.guide())

        // From the drawer, the guide opens again on the first slide with the first dot lit.
        Journey.drawerItem(main, R.id.how_to_download_layout)
        val guide = Journey.guide()!!
        assertEquals(main.getString(R.string.slider1), slideShown(guide))
        assertEquals(5 to 0, dots(guide))
    }
}
