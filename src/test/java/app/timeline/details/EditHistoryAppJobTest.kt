/*
 * Checks, through the real app, that a truth's edit history lists the current version above the
 * earlier one. Bob's truth is edited straight in the server store before alice's app starts, so
 * her feed only ever shows the edited text. The test opens the thread and taps the history icon.
 * It then checks the order by comparing first indexes in the app's text list: the "Current
 * version" label, the current text, the "Earlier versions" label, the first text. A final count
 * checks that the current text appears only once. The class shares one AppServer, started once and
 * closed at the end.
 */
package app.timeline.details

import app.timeline.feeds.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import com.torletor.app.ts.TorleTorApplication
import start.AppServer

/**
 * From the app's start: bob edits a truth; alice opens it from her feed, taps the edit
 * history icon of its thread and sees the current version above the earlier one (and only once).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EditHistoryAppJobTest {
    @Test
    fun theEditHistoryOfAnEditedTruth() {
        val stub = server!!.server!!
        // Alice must follow bob for his truth to reach her Following feed.
        stub.follow("alice", "bob")
        val truth = stub.post("bob", "Words as first written")
        // The edit is made under the store's lock because the server may read the store at the
        // same time. Only the new text is given; the other arguments are left null, false or
        // empty.
        synchronized(stub.store) { stub.store.editStatus(truth, "Words after the edit", null, false, "", emptyList()) }

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the edited truth in the feed: ${app.texts()}", app.waitFor { app.shows("Words after the edit") })
            assertTrue(app.tap("truth_" + truth.id))
            assertTrue("the thread with the edit history icon: ${app.texts()}", app.waitFor { app.shows("focused_" + truth.id) && app.shows("Edit history") })
            assertTrue(app.tap("Edit history"))
            // The whole ordering check is retried until the sheet has rendered. indexOfFirst gives
            // -1 for a missing text, and that fails the chain.
            assertTrue("both versions, the current one first: ${app.texts()}", app.waitFor {
                val texts = app.texts()
                val current = texts.indexOfFirst { it.contains("Current version") }
                val edited = texts.indexOfFirst { it.contains("Words after the edit") }
                val earlier = texts.indexOfFirst { it.contains("Earlier versions") }
                val first = texts.indexOfFirst { it.contains("Words as first written") }
                // `current in 0 until edited` requires the label to be found and to come before
                // the current text. Indexes 2, 3, 5, 6 pass. A -1 for any of the four fails: the
                // range is empty, or a "<" is false.
                current in 0 until edited && edited < earlier && earlier < first
            })
            // The earlier versions do not repeat the current one.
            assertTrue("the current version shown once: ${app.texts()}", app.texts().count { it.contains("Words after the edit") } == 1)
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Both accounts are seeded, since bob posts and alice logs in.
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
