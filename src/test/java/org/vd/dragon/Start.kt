package org.vd.dragon

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The command that starts the app (README): the stand-in server, then DragonApp and MainActivity under Robolectric,
 * the host; prints the visible texts of the screen it reaches and saves a picture of it as target/screen.png.
 */
fun main() {
    // Runs through JUnit so the Robolectric runner sets up the Android environment. The exit code
    // is 0 on success and 1 otherwise.
    val result = JUnitCore.runClasses(StartRun::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/**
 * Native graphics, so drawToBitmap renders real pixels into the picture.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Touching the server starts it and sets the address properties before startApp runs.
            StandIn.server
        }
    }

    @Test
    fun start() {
        val (controller, host) = startApp()
        println("Reached: " + host.resources.getResourceEntryName(host.navController.currentDestination!!.id))
        val root = controller.get().window.decorView
        texts(root).forEach { println("  $it") }
        File("target/screen.png").outputStream().use { root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/screen.png")
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views are skipped with all their children, and blank texts are dropped.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
