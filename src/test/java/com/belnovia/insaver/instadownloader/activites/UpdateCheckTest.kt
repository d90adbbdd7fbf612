/*
 * Tests the in-app update check MainActivity makes through Play Core, and the popup it would show.
 * No Play Store exists on the test machine, so the first test reads the logs to show the check
 * ends with no popup. The popup tests call the private updatePopUp by reflection, then find the
 * dialog by its update button among the shown dialogs.
 */
package com.belnovia.insaver.instadownloader.activites

import android.app.Dialog
import android.view.View
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Play Core's update check from MainActivity, and the popup it would show. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule val locale = KeepLocale()

    /**
     * Matching on the update button tells this popup apart from other dialogs, such as the guide.
     */
    private fun updatePopups() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.update) != null }

    /** The popup as MainActivity shows it on an available update: only a test's own call reaches it. */
    private fun popup(main: MainActivity): Dialog {
        // getDeclaredMethod with no parameter types fails if the method is renamed or gains
        // parameters.
        MainActivity::class.java.getDeclaredMethod("updatePopUp").apply { isAccessible = true }.invoke(main)
        return updatePopups().single().also { assertTrue(it.isShowing) }
    }

    @Test
    fun withNoStoreNoPopupShowsAndTheAppGoesOn() {
        val main = Journey.mainScreen()
        // Five seconds of main-looper time let the asynchronous check reach its end.
        Phone.idle(5000)
        // Play Core's own answer: no Play Store on this machine, so the success listener never runs.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "onError(-9)" in it.msg })
        // The tag is used as it stands, and exactly one message is expected from the check.
        val checks = ShadowLog.getLogsForTag("AppManger").map { it.msg }
        assertEquals(listOf("looking for updates ended"), checks)
        assertEquals(emptyList<Dialog>(), updatePopups())
        assertFalse(main.isFinishing)
        // The screen still responds to the bottom bar after the failed check.
        main.binding.appBarMain.activityMain.downloadLayout.performClick()
        assertEquals(1, main.binding.appBarMain.activityMain.viewPager.currentItem)
    }

    @Test
    fun popupCannotBeCancelledAndUpdateOpensTheStore() {
        val main = Journey.mainScreen()
        val dialog = popup(main)
        // The popup is not cancelable, so back leaves it showing.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.update).performClick()
        assertFalse(dialog.isShowing)
        val store = shadowOf(Phone.app).nextStartedActivity
        assertEquals("market://details?id=com.belnovia.insaver.instadownloader", store.dataString)
        assertFalse(main.isFinishing)
    }

    @Test
    fun popupExitClosesTheApp() {
        val main = Journey.mainScreen()
        val dialog = popup(main)
        dialog.findViewById<View>(R.id.exit).performClick()
        assertFalse(dialog.isShowing)
        // Exit dismisses the popup and finishes the main activity.
        assertTrue(main.isFinishing)
    }
}
