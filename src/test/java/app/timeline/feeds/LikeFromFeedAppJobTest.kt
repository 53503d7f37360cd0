/*
 * Seeds a truth by bob in alice's Following feed, then taps its like control twice. After each tap
 * it checks two things: the server's record, which is truth.reactions keyed by account id, and the
 * row's semantics state. Each step waits on the server before the row, so a row that changes
 * without a request reaching the server fails.
 */
package app.timeline.feeds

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
 * From the app's start: alice likes bob's truth from its row in her Following feed; the
 * like reaches the server and the row shows it liked; a second tap takes the like back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LikeFromFeedAppJobTest {
    @Test
    fun likeAndUnlikeFromTheFeedRow() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        // truth is read live below, so its reactions map shows what the app's taps did on the
        // server.
        val truth = stub.post("bob", "Like me, alice")
        val alice = stub.account("alice")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Like me, alice") })
            // The "like_" + id tag ties the tap to this truth's row alone.
            assertTrue(app.tap("like_" + truth.id))
            assertTrue("the like on the server", app.waitFor { truth.reactions[alice.id] == "upvote" })
            // The state string joins count and selection: one like from alice reads "1 selected",
            // and none reads "0".
            assertTrue("the row shows it liked: ${app.texts()}", app.waitFor { app.state("like_" + truth.id) == "1 selected" })

            assertTrue(app.tap("like_" + truth.id))
            // Unliking removes alice's key rather than storing another value, so the check is for
            // absence.
            assertTrue("the like taken back", app.waitFor { alice.id !in truth.reactions })
            assertTrue("the row no longer liked: ${app.texts()}", app.waitFor { app.state("like_" + truth.id) == "0" })
        }
    }

    companion object {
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
