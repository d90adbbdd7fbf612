package com.belnovia.insaver.instadownloader

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the app started as a phone's launcher starts it, and the screen it
 * reaches saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val screen = Phone.follow(Phone.start(Phone.launcherIntent()))
        Phone.idle()
        val file = Phone.screenshot(screen.window.decorView, File("target/screen.png"))
        println("${screen.javaClass.simpleName} shown, saved ${file.absolutePath}")
    }
}
