/*
 * Walks the app screen by screen under Robolectric. Starting from the launcher intent, it builds
 * each activity, lets the main looper settle, and draws the window's decor view into a bitmap. It
 * then lets two seconds of looper time pass and follows the activity that screen started. The walk
 * ends when no started activity with a component is found. texts supplies the visible strings
 * printed beside each screen.
 */
package com.pelmerex.consumerapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.TestBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.Properties

// The README's start command: the backend stand-in, then the app from its launcher; each screen shown is written to <build dir>/screens/<name>.png and its text printed.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * The view tree is walked depth first, and a view that is not shown drops its whole subtree. A
     * TextView with empty text reports its hint instead, so an empty input field still shows what
     * it asks for. Blank strings are left out.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> listOf()
        v is TextView -> listOf(v.text.ifEmpty { v.hint ?: "" }.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    @Test fun start() {
        TestBackend.start()
        val app = RuntimeEnvironment.getApplication()
        // If the properties file is not on the classpath, the stream is null, use passes it
        // through, and load throws.
        val config = Properties().apply { ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties").use { load(it) } }
        // The PNGs go in a screens folder next to the resource APK named in the test config, so
        // they land in the build output.
        val screens = File(File(config.getProperty("android_resource_apk")).parentFile, "screens").apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // The walk stops on a null intent, or on an intent without a component. Files are named by
        // simple class name, so a screen that is shown twice overwrites its earlier PNG.
        while (intent?.component != null) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            // Twenty idles with 50 ms real sleeps give about a second of wall time for work on
            // other threads, such as backend replies, to post back to the main looper.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            val root = activity.window.decorView
            // createBitmap throws if the decor view's width or height is zero, so this relies on
            // setup having laid out the window.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(screens, activity.javaClass.simpleName + ".png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== ${activity.javaClass.name} ($png)\n" + texts(root).joinToString("\n"))
            // This covers the two-second splash delay that AppStartTest checks before the next
            // started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            intent = shadowOf(activity).nextStartedActivity
        }
        TestBackend.stop()
    }
}
