/*
 * Checks what each item in the main screen's drawer does by capturing the intent the app starts,
 * not by letting it run. Each test takes the first-run path to the main screen through Journey,
 * taps one drawer item and reads the next started activity from the Robolectric application
 * shadow. The rate-us tests register viewer activities with the shadow package manager and turn on
 * activity checking. Which link the app picks then depends on which schemes an installed activity
 * can resolve. KeepLocale puts the JVM default locale back after each test, because the language
 * screen changes it.
 */
package com.belnovia.insaver.instadownloader.activites

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The drawer's links each start their intent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerLinksTest {
    @get:Rule val locale = KeepLocale()

    /**
     * Store-scheme link that rate-us should start when some installed activity views the market
     * scheme.
     */
    private val store = "market://details?id=com.belnovia.insaver.instadownloader"
    /**
     * Web page link: the share text ends with it, and rate-us falls back to it when no store app
     * is installed.
     */
    private val web = "https://play.google.com/store/apps/details?id=com.belnovia.insaver.instadownloader"

    /**
     * Journey.mainScreen follows every started activity before it returns, so the queue is empty
     * and the intent read here is the one the tap produced.
     */
    private fun tap(item: Int): Intent {
        val main = Journey.mainScreen()
        Journey.drawerItem(main, item)
        return shadowOf(Phone.app).nextStartedActivity
    }

    /** An installed app whose activity views links of the scheme. */
    private fun install(pkg: String, scheme: String) {
        val pm = shadowOf(Phone.app.packageManager)
        val viewer = ComponentName(pkg, "$pkg.Viewer")
        // Registers the component first, because an intent filter can only be added to an activity
        // the package manager already knows.
        pm.addActivityIfNotPresent(viewer)
        pm.addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            // An implicit startActivity only matches filters that carry CATEGORY_DEFAULT, so
            // without it the viewer would never resolve.
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
        })
    }

    @Test
    fun drawerShowsItsLinksAndEachStartsItsIntent() {
        val main = Journey.mainScreen()
        val header = Journey.openDrawer(main)
        // Saved with the drawer standing open, as a picture of the header and its items.
        Phone.screenshot(main.window.decorView, File("target/drawer.png"))
        for (id in listOf(R.id.change_language_layout, R.id.how_to_download_layout, R.id.share_layout,
                R.id.send_feed_layout, R.id.rate_us_layout, R.id.privacy_policy_layout)) {
            // isShown also needs every ancestor to be visible, so a hidden header or a closed
            // drawer fails here.
            assertTrue(header.findViewById<android.view.View>(id).isShown)
        }
        Journey.drawerItem(main, R.id.privacy_policy_layout)
        // Read from the queue straight after drawerItem has let the drawer slide shut.
        val privacy = shadowOf(Phone.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://privacy.example/index.php/privacy-policy/", privacy.dataString)
    }

    @Test
    fun shareOffersTheStoreLinkInAChooser() {
        val chooser = tap(R.id.share_layout)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals(Phone.app.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT))
        // trimIndent keeps the whitespace-only second line of the app's text: trimmed here.
        assertEquals("Let me recommend you this application\n\n$web", share.getStringExtra(Intent.EXTRA_TEXT)!!.trim())
    }

    @Test
    fun sendFeedbackWritesAMail() {
        val chooser = tap(R.id.send_feed_layout)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("text/html", mail.type)
        assertEquals("com.google.android.gm", mail.`package`)
        assertEquals(listOf("feedback@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(Phone.app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun rateUsOpensTheStoreApp() {
        // With activity checking on, startActivity throws when no installed activity resolves the
        // intent, so the app's choice between store and web link is really exercised.
        shadowOf(Phone.app).checkActivities(true)
        install("com.android.vending", "market")
        install("org.example.browser", "https")
        // Both a market and an https viewer are installed, and the store link is expected to win.
        assertEquals(store, tap(R.id.rate_us_layout).dataString)
    }

    @Test
    fun rateUsFallsBackToTheWebPageWithNoStoreApp() {
        shadowOf(Phone.app).checkActivities(true)
        // Only an https viewer exists, so the market intent has no handler and the app has to fall
        // back.
        install("org.example.browser", "https")
        val rate = tap(R.id.rate_us_layout)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(web, rate.dataString)
    }
}
