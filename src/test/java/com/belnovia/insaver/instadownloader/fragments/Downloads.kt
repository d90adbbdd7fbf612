package com.belnovia.insaver.instadownloader.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.belnovia.insaver.instadownloader.FilerPackage.DatabaseHandler
import com.belnovia.insaver.instadownloader.FilerPackage.FileHandler
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.activites.MainActivity
import com.belnovia.insaver.instadownloader.models.DataModel
import com.belnovia.insaver.instadownloader.utils.LanguageUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The downloads page as a user reaches it: the app launched with a language chosen before, the
 * how-to guide skipped, the bottom bar's Downloads button tapped. Rows are saved the way the
 * download job saves them, for real files in the app's download folder. A second Downloads(false)
 * launches the app again on the same phone.
 */
class Downloads(newPhone: Boolean = true) {
    /**
     * A var because rotate() replaces it with the rebuilt activity.
     */
    var main: MainActivity

    init {
        // As on a phone, the public Download folder lies in the external storage root, which the
        // FileProvider's external-path covers (Robolectric keeps them in two temp folders). One
        // root for the whole run, emptied for each test: FileProvider caches its roots statically.
        if (newPhone) storage.deleteRecursively()
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
        LanguageUtils(Phone.app).run { setLangSelected("en"); setLangSelected(true) }
        // The Photos and Videos lists open a new database on two threads at once, and both may
        // create its table (the second fails, and its list doesn't load): create it first.
        DatabaseHandler(Robolectric.buildActivity(Activity::class.java).get()).readableDatabase.close()
        main = Phone.follow(Phone.start(Phone.launcherIntent())) as MainActivity
        // The how-to guide shows on the first launch only: Skip closes it.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.run {
            findViewById<View>(R.id.skip).performClick()
            Phone.idle()
        }
    }

    /** A small real PNG in the app's download folder, of one colour with a white band. */
    fun png(name: String, color: Int): File {
        val file = File(FileHandler().getMainDir(main), name)
        // 90×90 pixels. -1 is opaque white as an ARGB int (0xFFFFFFFF), drawn over rows 40 to 49.
        val bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        for (x in 0 until 90) for (y in 40 until 50) bitmap.setPixel(x, y, -1)
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Saves a row as the download job does: the file, its thumbnail and the post's caption. */
    fun save(type: String, file: File, caption: String, thumbnail: File = file) = DataModel().also {
        it.media_type = type
        it.filePath = file.path
        it.thumbnail = thumbnail.path
        it.caption = caption
        it.video_name = file.name
        // video_id is the file name without its extension, the key a saved post is looked up by.
        it.video_id = file.nameWithoutExtension
        // addData returns the new row's id as a Long; tests compare these ids with the rows read
        // back.
        it.id = DatabaseHandler(main).addData(it).toInt()
    }

    fun photo(name: String, color: Int, caption: String = "caption of $name") =
        save("photo", png("$name.png", color), caption)

    /** A video row: the file handed to the player, with a PNG thumbnail beside it. */
    fun video(name: String, color: Int, caption: String = "caption of $name"): DataModel {
        // 256 zero bytes: not a playable video, only a file with a length for the player and share
        // tests.
        val file = File(FileHandler().getMainDir(main), "$name.mp4").apply { writeBytes(ByteArray(256)) }
        return save("video", file, caption, png("$name.png", color))
    }

    /** Taps a button of the main screen, which must be on screen. */
    private fun press(id: Int) = apply {
        val button = main.findViewById<View>(id)
        // A hidden view still accepts performClick; the check limits tests to what a user could
        // tap.
        check(button.isShown) { "not on screen" }
        button.performClick()
        Phone.idle()
    }

    /** Turns the phone, which builds the main screen again. */
    fun rotate(millis: Long = 1000) = apply { main = Phone.rotate(millis) as MainActivity }

    /** Taps Downloads on the bottom bar. */
    fun open() = press(R.id.download_layout)

    /**
     * Read on every use: a rotation builds a new MainActivity with new fragments.
     */
    val page get() = main.adapter.downloadFragment!!

    /** Taps the Photos (0) or Videos (1) tab. */
    fun tab(index: Int) = apply {
        page.binding.tabLayout.getTabAt(index)!!.view.performClick()
        Phone.idle()
    }

    val shownTab get() = page.binding.viewPager.currentItem

    fun refresh() = press(R.id.refresh)

    /**
     * Tab 0 is Photos; any other index is Videos.
     */
    fun list(tab: Int): RecyclerView = (if (tab == 0) page.adapter.photosFragment!!.binding
    else page.adapter.videosFragment!!.binding).fileList

    /**
     * The no-file layout sits beside the list, in the same parent.
     */
    fun noFileShown(tab: Int) = (list(tab).parent as View)
        .findViewById<View>(R.id.no_file_found_layout).visibility == View.VISIBLE

    /** The row views on screen, once the list holds the given number of rows. */
    fun rows(tab: Int, count: Int): List<View> {
        val list = list(tab)
        // Both the adapter count and the laid-out children must match, so the rows are drawn and
        // not just loaded. A count of 0 waits for an empty list.
        Phone.waitUntil { list.adapter!!.itemCount == count && list.childCount == count }
        // At the configured screen size every row is laid out, so findViewByPosition finds each
        // one.
        return (0 until count).map { list.layoutManager!!.findViewByPosition(it)!! }
    }

    /** Taps a row and returns the intent of the activity that the app asked Android to start. */
    fun tap(row: View): Intent {
        row.performClick()
        Phone.idle()
        // nextStartedActivity removes the intent from the queue; a second call gives the next one
        // or null.
        return shadowOf(Phone.app).nextStartedActivity
    }

    companion object {
        private val storage = File("target/phone-storage").absoluteFile

        /** Taps the entry with this id in the popup menu that is showing. */
        fun choose(id: Int) {
            val list = shadowOf(Phone.app).latestPopupWindow.contentView as ListView
            val adapter = list.adapter
            // first() throws if no entry has this id, which fails the test.
            val at = (0 until adapter.count).first { (adapter.getItem(it) as MenuItem).itemId == id }
            // performItemClick needs a row view, so the adapter builds one.
            list.performItemClick(adapter.getView(at, null, list), at, adapter.getItemId(at))
            Phone.idle()
        }

        /** Taps Delete (or Cancel) in the confirmation dialog that is showing. */
        fun confirm(id: Int) {
            ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
            Phone.idle()
        }
    }
}
