package app.premium.roadblock

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.AppUi
import app.timeline.feeds.RunningApp
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen

/**
 * From the app's start: where edits are a Truth+ feature, a free account's truth menu still
 * offers Edit, and picking it opens the premium roadblock; its call to action opens the Truth+
 * get-started screen, whose Send code texts the sign-up link to the account's phone (a refused
 * send shows the default message for its time, not again on the next screen). Nothing is bought:
 * the account stays free and Edit stays off.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PremiumRoadblockAppJobTest {
    @Test
    fun editOnAFreeAccountOpensTheRoadblockThenGetStarted() {
        val stub = server!!.server!!
        synchronized(stub.store) {
            stub.store.premiumFeatures += "EDITS"
            stub.account("alice").phone = "+12025550123"
        }
        val mine = stub.post("alice", "A truth to polish later")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("alice's truth in the feed: ${app.texts()}", app.waitFor { app.shows("A truth to polish later") })
            assertTrue(app.tap("Truth menu"))
            assertTrue("the menu offers Edit: ${app.texts()}", app.waitFor { app.shows("Edit truth") })
            assertTrue(app.tap("Edit truth"))
            assertTrue("the roadblock over the feed: ${dialogTexts()}", app.waitFor { dialogTexts().containsAll(listOf("Learn more", "Not now")) && !app.shows("Edit truth") })

            assertTrue(app.tap("Learn more"))
            assertTrue("get started: ${app.texts()}", app.waitFor { app.shows("Truth+") && app.shows("Send code") && app.shows("***-0123") })
            // Its title reads on the light theme: drawn dark on the light page.
            assertTrue("\"Create account\" drawn dark", app.waitFor { darkestIn(app.activity, "Create account") < 0.3f })
            // A refused send (the stand-in has lost the phone) shows the default message; a send soon
            // after opens the next screen, where the message goes when its 4 s are up, not 4 s anew.
            synchronized(stub.store) { stub.account("alice").phone = null }
            assertTrue(app.tap("Send code"))
            assertTrue("the refusal: ${app.texts()}", app.waitFor { app.shows(REFUSED) })
            val refused = System.nanoTime()
            synchronized(stub.store) { stub.account("alice").phone = "+12025550123" }
            while (System.nanoTime() - refused < 1_500_000_000L) Screen.settle(100)
            assertTrue(app.tap("Send code"))
            assertTrue("the link is on its way: ${app.texts()}", app.waitFor { app.shows("Verifying your phone") && app.shows("***-0123") })
            assertTrue("the refusal in its time: ${app.texts()}", app.waitFor { app.shows(REFUSED) })
            val carried = System.nanoTime()
            assertTrue("the refusal gone: ${app.texts()}", app.waitFor { !app.shows(REFUSED) })
            assertTrue("the refusal's time not started anew", System.nanoTime() - carried < 3_500_000_000L)
            assertNotNull(stub.lastSms("+12025550123"))
        }
    }

    /** The lowest luminance (0 black, 1 white) drawn inside the node that shows [text]. */
    private fun darkestIn(activity: Activity, text: String): Float {
        val node = AppUi.allNodes(activity).first { n -> AppUi.labels(n).contains(text) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val bounds = node.boundsInWindow
        var darkest = 1f
        for (x in bounds.left.toInt() until bounds.right.toInt().coerceAtMost(bitmap.width)) {
            for (y in bounds.top.toInt() until bounds.bottom.toInt().coerceAtMost(bitmap.height)) {
                val c = bitmap.getPixel(x, y)
                darkest = minOf(darkest, (0.2126f * Color.red(c) + 0.7152f * Color.green(c) + 0.0722f * Color.blue(c)) / 255f)
            }
        }
        return darkest
    }

    /** The texts of the windows over the activity's own (the roadblock is a dialog window). */
    private fun dialogTexts(): List<String> = Screen.windowRoots().drop(1).flatMap { AppUi.allViews(it) }.filterIsInstance<ViewRootForTest>()
        .flatMap { AppUi.nodes(it.semanticsOwner.rootSemanticsNode) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    companion object {
        private const val REFUSED = "Something went wrong. Please try again."
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
