/*
 * Checks, through the real app, that a reply sent from a thread appears in that thread. Bob's
 * truth is posted before alice's app starts. The test taps through the feed, the thread and Reply
 * into the composer, and submits. It first waits until the server store, read under its lock,
 * holds a status with the reply's text whose inReplyTo is bob's truth. Only then does it check the
 * thread for the reply and for the "Replying to @bob" line. The class shares one AppServer,
 * started before the tests and closed after them.
 */
package app.timeline.details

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
 * From the app's start: alice opens bob's truth, replies to it from the thread's
 * button bar, and, back on the thread, her reply is among its replies without the thread being
 * fetched again (the reply comes back through the stream), replying to bob.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ThreadReplyAppJobTest {
    @Test
    fun aReplyFromTheThreadShowsInIt() {
        val stub = server!!.server!!
        // Without this follow, bob's truth would not reach alice's Following feed.
        stub.follow("alice", "bob")
        val truth = stub.post("bob", "Who wants tea?")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Who wants tea?") })
            assertTrue(app.tap("truth_" + truth.id))
            assertTrue("the thread: ${app.texts()}", app.waitFor { app.shows("focused_" + truth.id) })
            assertTrue(app.tap("Reply"))
            // Typing is retried until the composer's text field exists.
            assertTrue("the composer: ${app.texts()}", app.waitFor { app.type("composer_text_field", "Me, please") })
            assertTrue(app.waitFor { app.tap("composer_submit") })
            assertTrue("the reply on the server", app.waitFor {
                // The reply's id is given by the server, so the reply is matched by its text and
                // its parent's id.
                synchronized(stub.store) { stub.store.statuses.values.any { it.text.contains("Me, please") && it.inReplyTo?.id == truth.id } }
            })
            // The focused tag shows the app is back on the same thread and not on another screen.
            assertTrue("the reply in the thread: ${app.texts()}", app.waitFor { app.shows("focused_" + truth.id) && app.shows("Me, please") })
            // Polled separately because this line may render after the reply's text.
            assertTrue("her reply names the account replied to: ${app.texts()}", app.waitFor { app.shows("Replying to @bob") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Both accounts are seeded: bob posts, alice logs in and replies.
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
