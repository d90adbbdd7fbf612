/*
 * Tests the language list screen: its 25 rows, single selection, and what Apply, Cancel and Back
 * do. names and checked read each row through Journey.row, which scrolls the RecyclerView to it
 * first, since only rows near the visible ones have bound views. Apply is verified by what it
 * saves in LanguageUtils, the JVM default locale and the activity's configuration. KeepLocale
 * restores the default locale after each test, so a French run does not leak into later tests.
 */
package com.belnovia.insaver.instadownloader.activites

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.utils.LanguageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The language screen, reached from the launch and from the drawer. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    @get:Rule val locale = KeepLocale()

    /**
     * Adapter position of French, as the first-run test asserts through names[french].
     */
    private val french = 7

    private fun names(screen: SelectLanguageActivity) = (0 until 25).map {
        Journey.row(screen, it).findViewById<TextView>(R.id.lang_name).text.toString().trim()
    }

    /**
     * Positions whose radio button is checked; a working single selection gives a one-element
     * list.
     */
    private fun checked(screen: SelectLanguageActivity) = (0 until 25).filter {
        Journey.row(screen, it).findViewById<RadioButton>(R.id.radio_button).isChecked
    }

    @Test
    fun tapAndApplySaveTheLanguageAndOpenTheMainScreenInIt() {
        val screen = Journey.languageScreen()
        Journey.row(screen, french).performClick()
        Phone.idle()
        assertEquals(listOf(french), checked(screen))

        screen.binding.apply.performClick()
        // Both the saved code and the chosen flag are needed; LaunchTest shows the flag is what
        // sends later launches to the main screen.
        LanguageUtils(Phone.app).run {
            assertEquals("fr", getLangSelected())
            assertTrue(isLangSelected())
        }
        // Apply changes the JVM-wide default locale too, which is why KeepLocale is needed.
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", screen.resources.configuration.locales[0].language)
        assertTrue(Phone.follow(screen) is MainActivity)
    }

    @Test
    fun firstRunListsTwentyFiveLanguagesWithEnglishChosenAndNoWayBack() {
        val screen = Journey.languageScreen()
        val names = names(screen)
        assertEquals(25, screen.binding.languageList.adapter!!.itemCount)
        assertEquals("English", names.first())
        assertEquals("French", names[french])
        assertEquals("Vietnamese", names.last())
        // Danish appears exactly once, so a duplicated row would fail here.
        assertEquals(1, names.count { it == "Danish" })
        assertEquals(listOf(0), checked(screen))
        // On a first run there is no screen to go back to, so back and cancel are hidden.
        assertEquals(View.GONE, screen.binding.backIcon.visibility)
        assertEquals(View.GONE, screen.binding.cancel.visibility)
    }

    @Test
    fun eachTapMovesTheOneSelection() {
        val screen = Journey.languageScreen()
        // Covers a middle row, the last row (24) and French; each tap must leave only that row
        // checked.
        for (position in listOf(3, 24, french)) {
            Journey.row(screen, position).performClick()
            Phone.idle()
            assertEquals(listOf(position), checked(screen))
        }
        // A tap on the radio button itself, not on the row, must move the selection too; row 20
        // carries the code "es".
        Journey.row(screen, 20).findViewById<View>(R.id.radio_button).performClick()
        Phone.idle()
        assertEquals(listOf(20), checked(screen))
        assertEquals("es", screen.selectedLangModel!!.code)
    }

    @Test
    fun applyWithoutATapKeepsEnglish() {
        val screen = Journey.languageScreen()
        screen.binding.apply.performClick()
        assertEquals("en", LanguageUtils(Phone.app).getLangSelected())
        assertTrue(LanguageUtils(Phone.app).isLangSelected())
        assertTrue(Phone.follow(screen) is MainActivity)
    }

    @Test
    fun drawerReopensTheScreenWithTheChoiceAndBackAndCancel() {
        // Passing french makes the first run save French, so the reopened screen should show it
        // checked.
        val main = Journey.mainScreen(french)
        Journey.drawerItem(main, R.id.change_language_layout)
        // The interstitial stand-in reports itself closed at once; MainActivity.onCallBack opens it.
        val again = Phone.follow(main) as SelectLanguageActivity
        assertEquals(View.VISIBLE, again.binding.backIcon.visibility)
        assertEquals(View.VISIBLE, again.binding.cancel.visibility)
        assertEquals(listOf(french), checked(again))

        // Cancel finishes only this screen and starts nothing, so the main screen stays as it was.
        again.binding.cancel.performClick()
        assertTrue(again.isFinishing)
        assertFalse(main.isFinishing)
        assertEquals(null, shadowOf(Phone.app).nextStartedActivity)
    }

    @Test
    fun backIconLeavesTheScreen() {
        val main = Journey.mainScreen()
        Journey.drawerItem(main, R.id.change_language_layout)
        val again = Phone.follow(main) as SelectLanguageActivity
        // Back icon, visible only when reopened from the drawer, also just finishes the screen.
        again.binding.backIcon.performClick()
        assertTrue(again.isFinishing)
    }
}
