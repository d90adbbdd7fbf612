/*
 * Tests the main screen's navigation: the two-page pager (Home, Downloads), the drawer icon and
 * the press-back-twice exit. assertPage ties the page index to the bar's look: the current page's
 * label is white, the other is faded, and refresh shows only on Downloads. The back tests advance
 * the main looper's clock with Phone.idle to land on either side of a two-second window.
 */
package com.belnovia.insaver.instadownloader.activites

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The main screen's pager, bottom bar, drawer icon and back button. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val locale = KeepLocale()

    /** The page shown, checked against the bar's highlight and the refresh button. */
    private fun assertPage(main: MainActivity, page: Int) {
        val bar = main.binding.appBarMain.activityMain
        val white = ContextCompat.getColor(main, R.color.white)
        val faded = ContextCompat.getColor(main, R.color.faded_main_color)
        // The pager's own current item is compared first; the colour and visibility checks then
        // show the bar follows it.
        assertEquals(page, bar.viewPager.currentItem)
        assertEquals(if (page == 0) white else faded, bar.homeText.currentTextColor)
        assertEquals(if (page == 1) white else faded, bar.downloadText.currentTextColor)
        assertEquals(if (page == 1) View.VISIBLE else View.GONE, bar.refresh.visibility)
    }

    @Test
    fun bottomBarAndSwipesMoveBetweenHomeAndDownloads() {
        val main = Journey.mainScreen()
        val bar = main.binding.appBarMain.activityMain
        assertPage(main, 0)
        // The downloads button asks for page 2 of 2; ViewPager shows the last one, Downloads.
        bar.downloadLayout.performClick()
        Phone.idle()
        assertPage(main, 1)
        bar.homeLayout.performClick()
        Phone.idle()
        assertPage(main, 0)

        val pager = bar.viewPager
        // A drag of 80% of the width left moves to Downloads and one right moves back. Events go
        // in through the activity so they reach the pager as real touches would.
        Journey.swipe(pager, -0.8f * pager.width, main::dispatchTouchEvent)
        assertPage(main, 1)
        Journey.swipe(pager, 0.8f * pager.width, main::dispatchTouchEvent)
        assertPage(main, 0)
    }

    @Test
    fun drawerIconOpensTheDrawer() {
        val main = Journey.mainScreen()
        assertFalse(main.binding.drawerLayout.isDrawerVisible(GravityCompat.START))
        Journey.openDrawer(main)
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun backTwiceWithinTwoSecondsClosesTheApp() {
        val main = Journey.mainScreen()
        // The first press only warns with a toast and keeps the activity running.
        main.onBackPressed()
        assertEquals(main.getString(R.string.plese_click_again), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // 1500 ms stays inside the window, so the second press finishes the activity.
        Phone.idle(1500)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backAgainAfterTwoSecondsOnlyWarnsAgain() {
        val main = Journey.mainScreen()
        val toasts = ShadowToast.shownToastCount()
        main.onBackPressed()
        // 2100 ms passes the window, so the second press only warns again: two new toasts in all.
        // A third press straight after then closes.
        Phone.idle(2100)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        assertEquals(main.getString(R.string.plese_click_again), ShadowToast.getTextOfLatestToast())
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
