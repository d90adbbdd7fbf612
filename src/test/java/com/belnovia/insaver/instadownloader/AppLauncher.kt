package com.belnovia.insaver.instadownloader

import android.Manifest
import android.app.Activity
import android.view.View
import com.belnovia.insaver.instadownloader.FilerPackage.DatabaseHandler
import com.belnovia.insaver.instadownloader.FilerPackage.FileHandler
import com.belnovia.insaver.instadownloader.activites.MainActivity
import com.belnovia.insaver.instadownloader.activites.SelectLanguageActivity
import com.belnovia.insaver.instadownloader.activites.ViewImageActivity
import com.belnovia.insaver.instadownloader.fragments.HomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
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
        var screen = Phone.follow(Phone.start(Phone.launcherIntent()))
        val link = System.getProperty("link")
        if (!link.isNullOrBlank()) screen = download(screen, link)
        Phone.idle()
        val file = Phone.screenshot(screen.window.decorView, File("target/screen.png"))
        println("${screen.javaClass.simpleName} shown, saved ${file.absolutePath}")
    }

    private fun download(first: Activity, link: String): Activity {
        var screen = first
        if (screen is SelectLanguageActivity) {
            screen.binding.languageList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            screen.binding.apply.performClick()
            screen = Phone.follow(screen)
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.skip)?.performClick()
        val main = screen as MainActivity
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val toasts = ShadowToast.shownToastCount()
        home.binding.linkTv.setText(link)
        home.binding.downloadVideo.performClick()
        Phone.waitUntil { home.binding.downloadVideoLayout.visibility == View.VISIBLE || ShadowToast.shownToastCount() > toasts }
        if (home.binding.downloadVideoLayout.visibility != View.VISIBLE) {
            println("Download: ${ShadowToast.getTextOfLatestToast()}")
            return main
        }
        println("Fetched: ${home.binding.fileName.text}")
        // The user grants the media permission in the system dialog.
        shadowOf(Phone.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        home.binding.downloadNow.performClick()
        Phone.waitUntil(60) { shadowOf(Phone.app).peekNextStartedActivity() != null }
        val viewer = Phone.follow(main)
        // Glide loads the image on its own threads.
        if (viewer is ViewImageActivity) Phone.waitUntil { viewer.binding.imageView.drawable != null }
        val folder = FileHandler().getMainDir(main)
        println("Saved in $folder: ${folder.listFiles()!!.sorted().joinToString { "${it.name} (${it.length()} bytes)" }}")
        val db = DatabaseHandler(main)
        for (type in listOf(R.string.photo, R.string.video))
            println("Rows of ${main.getString(type)}s: ${db.getAllData(main.getString(type)).map { it.video_name }}")
        return viewer
    }
}
