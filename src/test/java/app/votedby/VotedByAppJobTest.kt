package app.votedby

import app.AppKit
import app.navigation.routes.VotedByRoute
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
 * Who reacted to a truth, in the running app: bob upvotes and carol downvotes alice's
 * truth; the who-reacted list shows the count of each reaction and both accounts. Here it is
 * opened through its registered route (VotedByRoute in the Feeds tab) on the app's navigator; the
 * thread's info row opens it too (TruthDetailsCountsAppJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VotedByAppJobTest {
    @Test
    fun theWhoReactedListShowsEachReactionAndTheAccounts() {
        val stub = server!!.server!!
        val truth = stub.post("alice", "Vote on this")
        stub.like("bob", truth.id)
        stub.downvote("carol", truth.id)

        val app = AppKit("alice", "secret123")
        try {
            assertTrue("the home feed: ${app.texts()}", app.waitFor { app.shows("Following") })
            (app.activity as TruthActivity).navHandler.navigate(VotedByRoute.VotedByInstance(truth.id), null)
            assertTrue("the who-reacted list: ${app.texts()}", app.waitFor {
                app.shows("Reactions") && app.shows("2 profiles") && app.shows("1 upvote") && app.shows("1 downvote") &&
                    app.shows("@bob") && app.shows("@carol")
            })
        } finally {
            app.close()
        }
    }

    /** Opening the list loads bob's truth (its author's note shows) and leaves its conversation unmuted for alice. */
    @Test
    fun openingTheListLeavesTheTruthUnmuted() {
        val stub = server!!.server!!
        val truth = stub.post("bob", "Just looking")
        stub.like("carol", truth.id)
        val alice = synchronized(stub.store) { stub.store.byName("alice")!! }

        val app = AppKit("alice", "secret123")
        try {
            assertTrue("the home feed: ${app.texts()}", app.waitFor { app.shows("Following") })
            (app.activity as TruthActivity).navHandler.navigate(VotedByRoute.VotedByInstance(truth.id), null)
            assertTrue("the list with bob's note: ${app.texts()}", app.waitFor {
                app.shows("@carol") && app.shows("Only reactions you can see are listed; @bob sees them all")
            })
            assertFalse("muted on the server", synchronized(stub.store) { truth.id in alice.mutedStatuses })
        } finally {
            app.close()
        }
    }

    /** A truth deleted before the list opens: the list shows its error with a retry. */
    @Test
    fun aDeletedTruthShowsTheError() {
        val stub = server!!.server!!
        val truth = stub.post("alice", "Gone soon")
        synchronized(stub.store) { stub.store.deleteStatus(truth) }

        val app = AppKit("alice", "secret123")
        try {
            assertTrue("the home feed: ${app.texts()}", app.waitFor { app.shows("Following") })
            (app.activity as TruthActivity).navHandler.navigate(VotedByRoute.VotedByInstance(truth.id), null)
            assertTrue("the error: ${app.texts()}", app.waitFor {
                app.shows("Reactions") && app.shows("Something went wrong. Please try again.") && app.shows("Retry")
            })
        } finally {
            app.close()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456", "carol" to "secret789"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
