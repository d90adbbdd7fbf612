/*
 * Exercises the actions on a saved item (share, repost, copy caption and delete), reached from a
 * row's more button, from a long press on a row, or from the more_options button of an opened
 * viewer. Each test gets a fresh Downloads screen from mainScreen. The row helpers save one item,
 * open the right tab and refresh it, so exactly one row is on screen. Started activities are read
 * through started, which takes the next entry off the queue on each read. Shared files are checked
 * by resolving their content URI back through the app's FileProvider.
 */
package com.belnovia.insaver.instadownloader.fragments

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import com.belnovia.insaver.instadownloader.FilerPackage.DatabaseHandler
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.fragments.Downloads.Companion.choose
import com.belnovia.insaver.instadownloader.fragments.Downloads.Companion.confirm
import com.belnovia.insaver.instadownloader.models.DataModel
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Share, repost, copy caption and delete, from a list row and from a viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ItemActionsTest {
    private lateinit var screen: Downloads
    /**
     * A getter: every read removes the next started intent from the queue, so two reads return
     * different entries.
     */
    private val started get() = shadowOf(Phone.app).nextStartedActivity

    @Before
    fun mainScreen() {
        screen = Downloads()
    }

    @After
    fun tearDown() = Glide.tearDown()

    private fun moreButton(row: View) = row.findViewById<View>(R.id.more_option)

    /**
     * The photo is saved before the page opens, and the refresh loads it; rows(0, 1) waits until
     * that single row is laid out.
     */
    private fun photoRow(): Pair<DataModel, View> {
        val photo = screen.photo("photo", Color.RED)
        return photo to screen.open().refresh().rows(0, 1).single()
    }

    private fun videoRow(): Pair<DataModel, View> {
        val video = screen.video("video", Color.BLUE)
        // The Videos tab must be shown before the refresh, because a refresh reloads only the tab
        // shown.
        return video to screen.open().tab(1).refresh().rows(1, 1).single()
    }

    /**
     * The ids of the rows saved with that media type.
     */
    private fun rowsSaved(type: String) = DatabaseHandler(screen.main).getAllData(type).map { it.id }

    /** The file goes out as a content:// URI of the app's FileProvider, which maps it to the file. */
    private fun assertSendsFile(send: Intent, item: DataModel, type: String) {
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(type, send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.belnovia.insaver.instadownloader.provider", uri.authority)
        val file = File(item.filePath)
        // The query shows the URI maps back to the very file: both its display name and its byte
        // size must match.
        Phone.app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(file.name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(file.length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }

    /**
     * Sharing goes through a chooser, which wraps the actual send intent in its EXTRA_INTENT.
     */
    private fun assertChooserSends(item: DataModel, type: String) {
        val chooser = started
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertSendsFile(chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!, item, type)
    }

    @Test
    fun photoSharedFromTheMoreButtonAsImage() {
        val (photo, row) = photoRow()
        moreButton(row).performClick()
        choose(R.id.share)
        assertChooserSends(photo, "image/*")
    }

    @Test
    fun videoSharedFromTheListAndFromThePlayerAsVideo() {
        val (video, row) = videoRow()
        // A long press opens the same menu as the more button.
        row.performLongClick()
        choose(R.id.share)
        assertChooserSends(video, "video/*")

        // The player starts from the intent that the row tap recorded, and then shares the same
        // file from its own menu.
        val player = Phone.start(screen.tap(row))
        player.findViewById<View>(R.id.more_options).performClick()
        choose(R.id.share)
        assertChooserSends(video, "video/*")
    }

    @Test
    fun repostGoesToInstagramWithTheCaption() {
        val (photo, row) = photoRow()
        row.performLongClick()
        choose(R.id.repost)
        // A repost targets a fixed package and carries the caption as text along with the file.
        val repost = started
        assertEquals("com.instagram.android", repost.`package`)
        assertEquals(photo.caption, repost.getStringExtra(Intent.EXTRA_TEXT))
        assertSendsFile(repost, photo, "image/*")
    }

    @Test
    fun repostWithoutInstagramToasts() {
        val (_, row) = videoRow()
        // With checkActivities on, starting an intent that no activity resolves throws, as it does
        // when the target app is not installed.
        shadowOf(Phone.app).checkActivities(true)
        moreButton(row).performClick()
        choose(R.id.repost)
        assertEquals(Phone.app.getString(R.string.some_thing_went), ShadowToast.getTextOfLatestToast())
        // No activity start was recorded.
        assertEquals(null, started)
    }

    @Test
    fun copyCaptionFromTheListAndFromTheViewer() {
        val clipboard = Phone.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val (photo, row) = photoRow()
        moreButton(row).performClick()
        choose(R.id.copy_caption)
        assertEquals(photo.caption, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Caption copied", ShadowToast.getTextOfLatestToast())

        // Overwritten so that the viewer's copy must write the caption again for the check to
        // pass.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "other"))
        val viewer = Phone.start(screen.tap(row))
        viewer.findViewById<View>(R.id.more_options).performClick()
        choose(R.id.copy_caption)
        assertEquals(photo.caption, clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun deleteAsksThenRemovesFileRowAndListItem() {
        val kept = screen.photo("kept", Color.GREEN)
        val photo = screen.photo("photo", Color.RED)
        // Rows show newest first, so the first row is photo, the later save, not kept.
        val row = screen.open().refresh().rows(0, 2).first()
        moreButton(row).performClick()
        choose(R.id.delete)
        // Choosing Delete only opens the confirmation; the file is still there.
        assertTrue(File(photo.filePath).exists())
        confirm(R.id.delete)
        assertFalse(File(photo.filePath).exists())
        // Only kept's row is left in the database, and only kept's item in the list.
        assertEquals(listOf(kept.id), rowsSaved("photo"))
        assertEquals(listOf(kept.filePath), screen.page.adapter.photosFragment!!.filesList.map { it.filePath })
        // Waits until the list shows a single row.
        screen.rows(0, 1)
    }

    @Test
    fun cancelInTheDeleteDialogKeepsFileAndRow() {
        val (video, row) = videoRow()
        row.performLongClick()
        choose(R.id.delete)
        // Cancel leaves the file, the database row and the list row as they were.
        confirm(R.id.cancel)
        assertTrue(File(video.filePath).exists())
        assertEquals(listOf(video.id), rowsSaved("video"))
        screen.rows(1, 1)
    }

    @Test
    fun deleteInAViewerReturnsOkAndTheListReloads() {
        val (photo, row) = photoRow()
        // The viewer's intent is kept so the result can be matched to it below.
        val opened = screen.tap(row)
        val viewer = Phone.start(opened)
        viewer.findViewById<View>(R.id.more_options).performClick()
        choose(R.id.delete)
        confirm(R.id.delete)
        // The viewer finishes itself once the item is deleted.
        assertTrue(viewer.isFinishing)
        assertFalse(File(photo.filePath).exists())
        assertEquals(emptyList<Int>(), rowsSaved("photo"))
        val result = shadowOf(viewer)
        assertEquals(Activity.RESULT_OK, result.resultCode)

        // Android hands the result back to the list's screen, which reloads the list.
        shadowOf(screen.main).receiveResult(opened, result.resultCode, result.resultIntent)
        // The reload toasts when it is done, and the Photos list then shows no rows.
        Phone.waitUntil { ShadowToast.getTextOfLatestToast() == "Data refreshed" }
        screen.rows(0, 0)
        assertTrue(screen.noFileShown(0))
    }
}
