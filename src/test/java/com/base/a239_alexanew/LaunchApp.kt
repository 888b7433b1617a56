/*
 * Launches at most three activities in turn, idling the main clock twelve seconds after each so
 * timed splash work can run. After each launch it takes the next activity that screen started
 * whose component differs from the current one, and stops when there is none. snapshot prints the
 * visible view tree and draws the decor view into a bitmap, and drawing failures are only printed,
 * so the run itself always completes.
 */
package com.base.a239_alexanew

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app the way the launcher would: resolves the MAIN/LAUNCHER activity from the manifest,
 * launches it under Robolectric through MyApplication, lets the splash run, follows the activities it
 * starts, prints the screen that shows with its texts and saves a PNG of it. Excluded from the normal
 * run; start it with `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The manifest's launcher activity, resolved the way a home screen finds it.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        var step = 1
        // Caps the chain at three screens, so two screens that keep starting each other cannot
        // loop forever.
        while (step <= 3) {
            println("Launching ${intent.component?.className} (package ${app.packageName})")
            val scenario = ActivityScenario.launch<Activity>(intent)
            // The clock moves one second at a time, so posts timed for any of those seconds run in
            // order.
            repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
            scenario.onActivity { snapshot(it, "launch-$step-${it.javaClass.simpleName}") }
            // the splash may start the same screen on several ticks: follow the first other one
            intent = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component != intent.component } ?: break
            // Used in the snapshot file names, so each screen in the chain gets its own PNG.
            step++
        }
    }

    private fun snapshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("---- screen ${activity.javaClass.name} ----")
        dump(root, 0)
        try {
            // Both sides are at least 1 because createBitmap rejects a zero width or height, as an
            // unlaid-out decor view would give.
            val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            // The path is relative to the working directory of the test run, and missing folders
            // are created.
            val out = File("target/screenshots/$name.png").apply { parentFile?.mkdirs() }
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("saved ${out.absolutePath}")
        } catch (e: Throwable) {
            println("no screenshot here (${e.javaClass.simpleName})")
        }
    }

    private fun dump(v: View, depth: Int) {
        // An invisible or gone view is skipped together with all its children.
        if (v.visibility != View.VISIBLE) return
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // Only views that are not containers get a line, indented two spaces per level; containers
        // show up only through their children's indentation.
        if (v !is ViewGroup || text.isNotEmpty()) println("  ".repeat(depth) + v.javaClass.simpleName + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
