/*
 * Checks the Photos and Videos lists of the downloads page through the Downloads helper. Rows are
 * saved to the database with real files; then the page is opened, refreshed, turned or tapped. The
 * tests read the recycler views, the adapters' filesList and the toasts. Native graphics mode and
 * a fixed screen size let rows lay out and thumbnails decode into drawables. Glide is torn down
 * after each test, so its state does not carry into the next.
 */
package com.belnovia.insaver.instadownloader.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.activites.VideoPlayerActivity
import com.belnovia.insaver.instadownloader.activites.ViewImageActivity
import com.belnovia.insaver.instadownloader.models.DataModel
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Photos and Videos tabs of the downloads page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class DownloadsListTest {
    @After
    fun tearDown() = Glide.tearDown()

    private fun thumbnail(row: View) = row.findViewById<ImageView>(R.id.thumbnil)

    @Test
    fun refreshShowsSavedRowsNewestFirstWithThumbnails() {
        val screen = Downloads(); screen.open()
        // Page 1 of the main view pager is where the Downloads button leads.
        assertEquals(1, screen.main.binding.appBarMain.activityMain.viewPager.currentItem)
        // Three photos are saved in the order first, second, third. A video is saved as well, to
        // show that it stays out of the Photos list.
        val first = screen.photo("first", Color.RED)
        val second = screen.photo("second", Color.BLUE)
        val third = screen.photo("third", Color.rgb(0, 150, 80))
        screen.video("clip", Color.MAGENTA)

        // The rows were added after the lists loaded, so only a refresh brings them in.
        screen.refresh()
        val rows = screen.rows(0, 3)
        assertEquals("Data refreshed", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.noFileShown(0))
        val shown = screen.page.adapter.photosFragment!!.filesList.map { it.filePath }
        // Newest first, the reverse of the order of saving: third, second, first.
        assertEquals(listOf(third, second, first).map { it.filePath }, shown)
        // Thumbnails load asynchronously, so the test waits for every row to get a drawable.
        Phone.waitUntil { rows.all { thumbnail(it).drawable != null } }
        // Photos carry no play mark; the thumbnail drawn is the saved file's colour.
        assertTrue(rows.all { it.findViewById<View>(R.id.vidoe_play_icon).visibility == View.GONE })
        // Written to the target folder; no assertion reads the image.
        Phone.screenshot(screen.main.window.decorView, File("target/photos-tab.png"))

        // The refresh reloaded the tab shown only: Videos still holds what it read at start.
        screen.tab(1)
        assertEquals(1, screen.shownTab)
        // The Videos list loaded before the clip row was saved, so it shows no rows until it is
        // refreshed.
        assertTrue(screen.rows(1, 0).isEmpty())
        val video = screen.refresh().rows(1, 1).single()
        Phone.waitUntil { thumbnail(video).drawable != null }
        // Unlike the photo rows, the video row carries the play mark.
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.vidoe_play_icon).visibility)
    }

    @Test
    fun rowsSavedBeforeTheListLoadsAreShown() {
        val screen = Downloads()
        // Saved on this phone before any list has read them.
        screen.video("older", Color.YELLOW)
        screen.video("newer", Color.CYAN)
        // A new main screen reads the rows as it builds its lists.
        val again = Downloads(newPhone = false).open().tab(1)
        val rows = again.rows(1, 2)
        val shown = again.page.adapter.videosFragment!!.filesList.map { it.video_name }
        // Newest first again: newer.mp4 comes before older.mp4.
        assertEquals(listOf("newer.mp4", "older.mp4"), shown)
        assertFalse(again.noFileShown(1))
        // Neither video reaches the Photos tab, which shows the no-file layout instead.
        assertTrue(again.rows(0, 0).isEmpty())
        assertTrue(again.noFileShown(0))
        Phone.waitUntil { rows.all { thumbnail(it).drawable != null } }
    }

    @Test
    fun tabsWithNoRowsShowTheNoFileLayout() {
        val screen = Downloads().open()
        assertTrue(screen.rows(0, 0).isEmpty())
        Phone.waitUntil { screen.noFileShown(0) && screen.noFileShown(1) }
        // Refreshing an empty Videos tab still toasts and keeps the no-file layout.
        screen.tab(1).refresh()
        Phone.waitUntil { ShadowToast.getTextOfLatestToast() == "Data refreshed" }
        assertTrue(screen.noFileShown(1))
    }

    @Test
    fun refreshAfterThePhoneTurnsReloadsTheListShown() {
        // The turn builds the main screen again; the refresh must act on the rebuilt page's lists,
        // not on those from before the turn.
        val screen = Downloads().open().rotate()
        val photo = screen.photo("kept", Color.RED)
        screen.refresh()
        Phone.waitUntil { ShadowToast.getTextOfLatestToast() == "Data refreshed" }
        screen.rows(0, 1)
        assertEquals(photo.filePath, screen.page.adapter.photosFragment!!.filesList.single().filePath)
    }

    @Test
    fun turningThePhoneWhileThePagesWaitToUpdateKeepsTheApp() {
        val screen = Downloads()
        val link = "https://www.instagram.com/p/sunset/"
        val clipboard = screen.main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        // What a finished download calls: the downloads page turns to its tab half a second later.
        screen.main.getData(screen.main.getString(R.string.video))
        // Turned twice within that half second: the second turn also leaves the Home page that the
        // first built before it prefilled the link.
        screen.rotate(0).rotate()
        // After both turns, the main screen must still hold exactly one Home page, with the
        // clipboard link filled in.
        val home = screen.main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertEquals(link, home.binding.linkTv.text.toString())
    }

    @Test
    fun tappingARowOpensItsViewer() {
        val screen = Downloads()
        val photo = screen.photo("tapped", Color.RED)
        val video = screen.video("played", Color.BLUE)
        // Both rows exist before the page opens; the refresh loads them into the Photos list.
        screen.open().refresh()

        val image = screen.tap(screen.rows(0, 1).single())
        assertEquals(ViewImageActivity::class.java.name, image.component!!.className)
        // The viewer gets the row as a serializable DataModel under the file_path key.
        assertEquals(photo.filePath, (image.getSerializableExtra("file_path") as DataModel).filePath)

        // The Videos tab needs its own refresh, because a refresh reloads only the tab shown.
        screen.tab(1).refresh()
        val player = screen.tap(screen.rows(1, 1).single())
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
    }
}
