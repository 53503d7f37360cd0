/*
 * Runs the whole app signed in as alice, against a server seeded with alice and bob, and follows
 * one path. Bob's post shows in the For You tab, and its menu offers the explanation entry.
 * Tapping that entry opens the text-only sheet, and the sheet's button closes both the sheet and
 * the menu. The server lives in the companion object: it is started once before the class's tests
 * and closed after them.
 */
package app.ui.singletons

import app.timeline.feeds.RunningApp
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * From the app's start: in alice's For You feed, the menu of bob's recommended truth offers
 * "Why am I seeing this?", which opens the text-only sheet with its explanation; its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TextOnlySheetAppJobTest {
    @Test
    fun whyAmISeeingThisOpensTheTextSheetAndGotItClosesIt() {
        val stub = server!!.server!!
        // Posting as bob before the app starts gives alice's For You feed something to recommend.
        val theirs = stub.post("bob", "A truth alice may like")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the feed tabs: ${app.texts()}", app.waitFor { app.shows("For You") })
            // Each tap's Boolean result is asserted, so a tap that returns false stops the test at
            // that step.
            assertTrue(app.tap("For You"))
            assertTrue("bob's truth recommended: ${app.texts()}", app.waitFor { app.shows("A truth alice may like") })
            assertTrue(app.tap("Truth menu"))
            assertTrue("the recommended truth's menu: ${app.texts()}", app.waitFor { app.shows(WHY) })
            assertTrue(app.tap(WHY))
            assertTrue("the text-only sheet: ${app.texts()}", app.waitFor { app.shows(EXPLANATION) && app.shows("Got it") })
            assertTrue(app.tap("Got it"))
            assertTrue("the sheet closed: ${app.texts()}", app.waitFor { !app.shows(EXPLANATION) })
            assertTrue("back on the timeline, the truth's menu closed too: ${app.texts()}", app.waitFor { !app.shows(WHY) && app.shows("A truth alice may like") })
        }
    }

    companion object {
        /**
         * The menu entry and the sheet text are held once, so the tap target and the waits check
         * the same strings.
         */
        private const val WHY = "Why am I seeing this?"
        private const val EXPLANATION = "This truth is recommended for you from the accounts and topics you engage with."
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
