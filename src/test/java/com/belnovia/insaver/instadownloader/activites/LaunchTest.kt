/*
 * Tests where the launch lands, depending on whether a language was saved, and that text shared to
 * the app reaches the main screen. chooseLanguage writes the same two values Apply saves, so these
 * tests skip the language screen.
 */
package com.belnovia.insaver.instadownloader.activites

import android.content.Intent
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.utils.LanguageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App and Splash, as the manifest joins them, route the launch. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private fun chooseLanguage() = LanguageUtils(Phone.app).run {
        setLangSelected("en")
        setLangSelected(true)
    }

    @Test
    fun firstRunOpensTheLanguageScreen() {
        val screen = Phone.follow(Phone.start(Phone.launcherIntent()))
        assertTrue(screen is SelectLanguageActivity)
    }

    @Test
    fun savedLanguageOpensTheMainScreen() {
        chooseLanguage()
        val screen = Phone.follow(Phone.start(Phone.launcherIntent()))
        assertTrue(screen is MainActivity)
    }

    @Test
    fun sharedTextReachesTheMainScreen() {
        chooseLanguage()
        val link = "https://www.instagram.com/p/shared/"
        // setPackage keeps the resolution inside this app, and Phone.start resolves the receiving
        // activity through the package manager.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            .setPackage(Phone.app.packageName).putExtra(Intent.EXTRA_TEXT, link)
        val screen = Phone.follow(Phone.start(share))
        assertTrue(screen is MainActivity)
        // The shared text ends up in MainActivity's static inActComingUrl.
        assertEquals(link, MainActivity.inActComingUrl)
    }
}
