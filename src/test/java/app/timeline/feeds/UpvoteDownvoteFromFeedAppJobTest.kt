/*
 * Checks a feed card's vote buttons against both the server and the buttons' shown state.
 * RunningApp.state joins a node's text, the count, with "selected" when the node is selected. The
 * upvote is cast first and confirmed on both sides; then the downvote is cast, and the upvote's
 * count and selection must move over to it.
 */
package app.timeline.feeds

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
 * From the app's start: alice upvotes bob's truth from the action bar of its card in her
 * feed (the first commit's AlveLor bar); the vote reaches the server and the bar counts it; a
 * downvote then takes the upvote's place in both counts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UpvoteDownvoteFromFeedAppJobTest {
    @Test
    fun upvoteThenDownvoteFromTheFeed() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val truth = stub.post("bob", "Vote on me, alice")
        val alice = stub.account("alice")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Vote on me, alice") })
            // Read once without waiting, after the truth is shown; state gives null for a missing
            // tag, which also fails the check.
            assertTrue("no votes yet", app.state("upvote_" + truth.id) == "0" && app.state("downvote_" + truth.id) == "0")
            assertTrue(app.tap("upvote_" + truth.id))
            // Reactions are read from the seeded status object, keyed by alice's account id, so
            // one account holds at most one reaction.
            assertTrue("the upvote on the server", app.waitFor { truth.reactions[alice.id] == "upvote" })
            assertTrue("the bar counts it: ${app.texts()}", app.waitFor { app.state("upvote_" + truth.id) == "1 selected" })

            assertTrue(app.tap("downvote_" + truth.id))
            // The downvote replaces alice's single entry in the map, so upvote no longer holds her
            // vote.
            assertTrue("the downvote on the server", app.waitFor { truth.reactions[alice.id] == "downvote" })
            assertTrue("the counts follow: ${app.texts()}", app.waitFor {
                // The expected states go from upvote "1 selected" and downvote "0" to upvote "0"
                // and downvote "1 selected".
                app.state("upvote_" + truth.id) == "0" && app.state("downvote_" + truth.id) == "1 selected"
            })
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
