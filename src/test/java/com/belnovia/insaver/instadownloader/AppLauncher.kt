package com.belnovia.insaver.instadownloader

import android.Manifest
import android.app.Activity
import android.view.View
import com.belnovia.insaver.instadownloader.FilerPackage.DatabaseHandler
import com.belnovia.insaver.instadownloader.FilerPackage.FileHandler
import com.belnovia.insaver.instadownloader.activites.Journey
import com.belnovia.insaver.instadownloader.activites.MainActivity
import com.belnovia.insaver.instadownloader.activites.ViewImageActivity
import com.belnovia.insaver.instadownloader.fragments.HomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The README's start command: the app started as a phone's launcher starts it, and the screen it
 * reaches saved as target/screen.png. With -Dlink=<post link> it goes on as a user would: picks
 * English and taps Apply, skips the how-to guide, types the link, taps Download, then Download now
 * (granting the media permission), and saves the viewer that opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val link = System.getProperty("link")
        // Without a link the app is just launched and followed; with one, the first-run language
        // flow runs, which needs no saved language.
        val screen = if (link.isNullOrBlank()) Phone.follow(Phone.start(Phone.launcherIntent()))
        else download(Journey.mainScreen(), link)
        Phone.idle()
        val file = Phone.screenshot(screen.window.decorView, File("target/screen.png"))
        println("${screen.javaClass.simpleName} shown, saved ${file.absolutePath}")
    }

    /** From the main screen that a first run's language choice opens, with the guide skipped. */
    private fun download(main: MainActivity, link: String): Activity {
        // single() fails unless exactly one HomeFragment is attached.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Only toasts shown after this count are taken as the download's answer.
        val toasts = ShadowToast.shownToastCount()
        home.binding.linkTv.setText(link)
        home.binding.downloadVideo.performClick()
        // Stops on either outcome: the fetched post's layout appears, or an error toast is shown.
        Phone.waitUntil { home.binding.downloadVideoLayout.visibility == View.VISIBLE || ShadowToast.shownToastCount() > toasts }
        if (home.binding.downloadVideoLayout.visibility != View.VISIBLE) {
            println("Download: ${ShadowToast.getTextOfLatestToast()}")
            return main
        }
        println("Fetched: ${home.binding.fileName.text}")
        // The user grants the media permission in the system dialog.
        shadowOf(Phone.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        home.binding.downloadNow.performClick()
        // Up to 60 seconds, since downloading runs on other threads over the network.
        Phone.waitUntil(60) { shadowOf(Phone.app).peekNextStartedActivity() != null }
        val viewer = Phone.follow(main)
        // Glide loads the image on its own threads.
        if (viewer is ViewImageActivity) Phone.waitUntil { viewer.binding.imageView.drawable != null }
        val folder = FileHandler().getMainDir(main)
        // listFiles() returns null when the folder does not exist, and the !! then fails the run.
        println("Saved in $folder: ${folder.listFiles()!!.sorted().joinToString { "${it.name} (${it.length()} bytes)" }}")
        val db = DatabaseHandler(main)
        // Rows are kept per media type under its string in the current language.
        for (type in listOf(R.string.photo, R.string.video))
            println("Rows of ${main.getString(type)}s: ${db.getAllData(main.getString(type)).map { it.video_name }}")
        return viewer
    }
}
