/*
 * Drives the Home page of the main screen end to end against the downloader backend. A link is
 * typed or pasted, the fetch button asks the backend for the post, and Download now saves each of
 * the post's files, adds a database row for each and opens a viewer. Every test starts from
 * mainScreen, which sets the language and the how-to flag before launching and then locates the
 * Home page. The fetch and download helpers build on each other: fetch waits for the download
 * layout, and download grants the media permissions before tapping Download now. The request count
 * that asked reads lets tests show that no request went out.
 */
package com.belnovia.insaver.instadownloader.fragments

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.belnovia.insaver.instadownloader.FilerPackage.DatabaseHandler
import com.belnovia.insaver.instadownloader.FilerPackage.FileHandler
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.activites.MainActivity
import com.belnovia.insaver.instadownloader.activites.VideoPlayerActivity
import com.belnovia.insaver.instadownloader.activites.ViewImageActivity
import com.belnovia.insaver.instadownloader.models.DataModel
import com.belnovia.insaver.instadownloader.utils.LanguageUtils
import com.belnovia.insaver.instadownloader.utils.StorageSharedPref
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/**
 * A post fetched from the downloader backend's stand-in (stubs/backend, started by
 * stubs/backend/start.sh) and downloaded, driven through the main screen's Home page.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    @Before
    fun mainScreen() {
        // Both the chosen language and the flag saying one was chosen are set before the launch,
        // so the launch can reach MainActivity, which the cast below requires.
        LanguageUtils(Phone.app).run { setLangSelected("en"); setLangSelected(true) }
        // Marks the how-to guide as already shown, so that no guide dialog sits over the Home
        // page's buttons.
        StorageSharedPref(Phone.app).setHowToDownloadCalledOnce(true)
        // The cast throws if the launch ends on any other screen, which fails the setup instead of
        // a later step.
        main = Phone.follow(Phone.start(Phone.launcherIntent())) as MainActivity
        // single() throws if the fragment manager holds no HomeFragment or more than one.
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /**
     * Builds a post link with the trailing slash; the post name is its last path segment. That
     * name is also the video_id the database is searched by, as in getItemFromTable("sunset")
     * below.
     */
    private fun link(post: String) = "https://www.instagram.com/p/$post/"

    /** How many posts the stand-in was asked for so far. */
    private fun asked() = URL("https://downloader.example/requests").readText().toInt()

    /**
     * A relative path, resolved against the working directory of the test process.
     */
    private fun media(path: String) = File("src/test/media/$path").readBytes()

    private fun string(id: Int) = main.getString(id)

    /**
     * Blocks until the download layout turns visible; a link that is rejected never shows it, so
     * callers must pass a post the backend knows.
     */
    private fun fetch(link: String) {
        home.binding.linkTv.setText(link)
        home.binding.downloadVideo.performClick()
        Phone.waitUntil { home.binding.downloadVideoLayout.visibility == View.VISIBLE }
    }

    /** Fetches the post, taps Download now with the media permissions granted, and opens the viewer. */
    private fun download(post: String): Activity {
        fetch(link(post))
        // The system dialog's answer: granted, so the launcher answers at once.
        shadowOf(Phone.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        home.binding.downloadNow.performClick()
        // Waits until some activity start has been recorded; for a post of several files, the
        // viewer is started only once, after the last file.
        Phone.waitUntil { shadowOf(Phone.app).peekNextStartedActivity() != null }
        // Hands back the activity that main started, so callers can check its type and the data it
        // was given.
        return Phone.follow(main)
    }

    /**
     * Two overloads are needed because the Photos and Videos fragments are separate types; each
     * counts the items in its file list's adapter, and the !! fail the test if the fragment or
     * adapter is missing.
     */
    private fun shown(fragment: PhotosFragment?) = fragment!!.binding.fileList.adapter!!.itemCount
    private fun shown(fragment: VideosFragment?) = fragment!!.binding.fileList.adapter!!.itemCount

    @Test
    fun fetchShowsTheThumbnailAndCaption() {
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The paste button reads the clipboard, so the primary clip must hold the link before the
        // tap.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link("sunset")))
        home.binding.pasteLink.performClick()
        assertEquals(link("sunset"), home.binding.linkTv.text.toString())

        // The fetch is asynchronous; the caption is only set once the download layout appears.
        home.binding.downloadVideo.performClick()
        Phone.waitUntil { home.binding.downloadVideoLayout.visibility == View.VISIBLE }
        assertEquals("Sunset over the bay", home.binding.fileName.text.toString())
        assertEquals(View.GONE, home.binding.mainLayout.visibility)
        // The thumbnail loads after the layouts switch, so a second wait is needed before Download
        // now is checked.
        Phone.waitUntil { home.binding.thumbnil.drawable != null }
        assertEquals(View.VISIBLE, home.binding.downloadNow.visibility)
    }

    @Test
    fun downloadSavesTheFileAndItsRowAndOpensTheViewer() {
        val viewer = download("sunset")

        // The row is found by the post name; !! fails the test if the download wrote no row.
        val row = DatabaseHandler(main).getItemFromTable("sunset")!!
        val file = File(row.filePath)
        // Saved names are the post name, an underscore, the file's 1-based position in the post
        // and its extension: sunset with one JPEG gives sunset_1.jpg.
        assertEquals("sunset_1.jpg", file.name)
        // Files go straight into the app's main download folder, not into a subfolder.
        assertEquals(FileHandler().getMainDir(main), file.parentFile)
        assertArrayEquals(media("sunset/1.jpg"), file.readBytes())
        // With a single file, the bar stands at 100 once that file is written.
        assertEquals(100, home.binding.progressBar.progress)
        assertEquals(string(R.string.file_downloaded), ShadowToast.getTextOfLatestToast())

        assertTrue(viewer is ViewImageActivity)
        assertEquals(file.path, (viewer as ViewImageActivity).dataModel!!.filePath)
        // After a photo download, only the Photos list gains a row; the Videos list stays empty.
        val downloads = main.adapter.downloadFragment!!.adapter
        Phone.waitUntil { shown(downloads.photosFragment) == 1 }
        assertEquals(0, shown(downloads.videosFragment))
    }

    @Test
    fun linkWithoutTheTrailingSlashFetchesItsOwnPost() {
        // Without the trailing slash, the last segment is still taken as the post name: beach
        // gives the beach caption.
        fetch("https://www.instagram.com/p/beach")
        assertEquals("A day at the beach", home.binding.fileName.text.toString())
    }

    @Test
    fun emptyOrOtherSiteLinkIsNotSent() {
        // The loop below must leave this request count unchanged.
        val before = asked()
        // An empty link and a link from another host are both refused before any request is made.
        for (text in listOf("", "https://example.com/p/sunset/")) {
            home.binding.linkTv.setText(text)
            home.binding.downloadVideo.performClick()
            // idle() rather than waitUntil, since a refused link brings no visible change to wait
            // for.
            Phone.idle()
            assertEquals(string(R.string.input_not_valid), ShadowToast.getTextOfLatestToast())
            assertEquals(View.VISIBLE, home.binding.mainLayout.visibility)
        }
        assertEquals(before, asked())
    }

    @Test
    fun backendErrorToastsUnableToDownload() {
        val before = asked()
        home.binding.linkTv.setText(link("nosuchpost"))
        home.binding.downloadVideo.performClick()
        Phone.waitUntil { ShadowToast.getTextOfLatestToast() == string(R.string.unable_to_download) }
        assertEquals(View.VISIBLE, home.binding.mainLayout.visibility)
        assertEquals(View.GONE, home.binding.downloadVideoLayout.visibility)
        // Exactly one request went out for the failing post.
        assertEquals(before + 1, asked())
    }

    @Test
    fun downloadedPostOpensItsViewerWithNoNetworkCall() {
        // Only the row is saved, not the file itself; finding the row is enough for the fetch to
        // skip the network.
        val saved = DataModel().apply {
            video_id = "sunset"; video_name = "sunset_1.jpg"; media_type = "photo"
            filePath = File(main.filesDir, "sunset_1.jpg").path
        }
        DatabaseHandler(main).addData(saved)
        val before = asked()
        home.binding.linkTv.setText(link("sunset"))
        home.binding.downloadVideo.performClick()
        // Checked straight after the click, with no waiting.
        assertEquals(string(R.string.file_already_downloaded), ShadowToast.getTextOfLatestToast())
        val viewer = Phone.follow(main)
        assertTrue(viewer is ViewImageActivity)
        assertEquals(saved.filePath, (viewer as ViewImageActivity).dataModel!!.filePath)
        // The link field is cleared once the saved post is opened.
        assertEquals("", home.binding.linkTv.text.toString())
        assertEquals(before, asked())
    }

    @Test
    fun postOfSeveralFilesDownloadsEachInTurn() {
        val viewer = download("beach")

        val db = DatabaseHandler(main)
        // single() on each type shows that the post gave exactly one photo row and one video row.
        val photo = db.getAllData(string(R.string.photo)).single()
        val video = db.getAllData(string(R.string.video)).single()
        // Positions follow the post's order: the PNG is file 1 and the MP4 is file 2.
        assertEquals("beach_1.png", File(photo.filePath).name)
        assertEquals("beach_2.mp4", File(video.filePath).name)
        assertArrayEquals(media("beach/1.png"), File(photo.filePath).readBytes())
        assertArrayEquals(media("beach/2.mp4"), File(video.filePath).readBytes())
        // The photo row has the lower id, so it was added before the video row.
        assertTrue(photo.id!! < video.id!!)
        // The viewer opens once, for the last file.
        assertTrue(viewer is VideoPlayerActivity)
        // After the video player's start, no other start is left in the queue: the viewer opened
        // once.
        assertNull(shadowOf(Phone.app).nextStartedActivity)
        // MainActivity.getData reloads the last file's list only: Videos.
        Phone.waitUntil { shown(main.adapter.downloadFragment!!.adapter.videosFragment) == 1 }
    }

    @Test
    fun videoNameLeavingTheDownloadFolderFailsWithoutWriting() {
        // video_name is joined to the download folder, and ../ would point at that folder's
        // parent.
        val model = DataModel().apply {
            media_type = "photo"; video_name = "../escaped.jpg"
            thumbnail = "https://downloader.example/media/sunset/1.jpg"
        }
        val folder = FileHandler().getMainDir(main)
        // Called directly, with no fetch, and with the Home page passed as the third argument.
        FileHandler().downloadVideFromServer(main, model, home)
        // A fixed half second for the download to run off the main thread, before idle() runs what
        // it posted to the main thread.
        Thread.sleep(500)
        Phone.idle()
        assertEquals(string(R.string.unbale_to_download), ShadowToast.getTextOfLatestToast())
        // Nothing is written outside the folder, and the folder itself stays empty.
        assertFalse(File(folder.parentFile, "escaped.jpg").exists())
        assertTrue(folder.list()!!.isEmpty())
    }
}
