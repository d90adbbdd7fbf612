/*
 * Tests the viewers that open from a downloads row: the image viewer for a photo and the player
 * for a video. Each test saves media through the Downloads helpers, opens and refreshes the list,
 * picks a row and starts the intent its tap yields. A fixed screen size qualifier gives the views
 * known dimensions. Glide is torn down after each test, so the next one builds a fresh instance.
 */
package com.belnovia.insaver.instadownloader.activites

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.belnovia.insaver.instadownloader.Phone
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.fragments.Downloads
import com.bumptech.glide.Glide
import com.potyvideo.library.AndExoPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowVideoView
import java.io.File

/** The viewers a tap on a downloads row opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ViewersTest {
    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun imageViewerShowsTheTappedPhoto() {
        val screen = Downloads()
        // A second photo in another colour shows that the viewer displays the tapped file, not
        // just any saved one.
        screen.photo("other", Color.BLUE)
        val photo = screen.photo("shown", Color.rgb(230, 120, 0))
        val row = screen.open().refresh().rows(0, 2).first()

        val viewer = Phone.start(screen.tap(row))
        assertTrue(viewer is ViewImageActivity)
        val image = viewer.findViewById<ImageView>(R.id.image_view)
        // Glide decodes off the main thread, so the test waits while the looper runs.
        Phone.waitUntil { image.drawable != null }
        // The picture shown is the saved file: its colour, and the white band across it.
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // A quarter down must show the photo's colour, and the middle row must show the white
        // band.
        assertEquals(Color.rgb(230, 120, 0), bitmap.getPixel(bitmap.width / 2, bitmap.height / 4))
        assertEquals(Color.WHITE, bitmap.getPixel(bitmap.width / 2, bitmap.height * 45 / 90))
        // The viewer's data model must point at the tapped file.
        assertEquals(photo.filePath, (viewer as ViewImageActivity).dataModel!!.filePath)
        Phone.screenshot(viewer.window.decorView, File("target/image-viewer.png"))

        viewer.findViewById<View>(R.id.back_icon).performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun playerPlaysTheTappedVideo() {
        val screen = Downloads()
        val video = screen.video("clip", Color.MAGENTA)
        val row = screen.open().tab(1).refresh().rows(1, 1).single()

        val player = Phone.start(screen.tap(row))
        assertTrue(player is VideoPlayerActivity)
        val view = player.findViewById<AndExoPlayerView>(R.id.andExoPlayerView)
        // The player's first child is a VideoView, and its shadow records the path it was given
        // and its play state.
        val videoView = shadowOf(view.getChildAt(0) as VideoView)
        assertEquals(video.filePath, videoView.videoPath)
        // START shows that playback was started, not just that the path was set.
        assertEquals(ShadowVideoView.START, videoView.currentVideoState)
    }
}
