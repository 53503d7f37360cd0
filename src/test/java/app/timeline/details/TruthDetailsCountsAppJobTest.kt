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
import com.torletor.app.ts.TruthActivity
import start.AppServer

/**
 * From the app's start: the thread of a truth shows its counts (DetailInfoRow);
 * its likes count opens the liked-by list, and its retruths count opens the who-reacted list when
 * the truth can't be quoted, or the retruthed-by list (counting retruths and quotes) when it can.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TruthDetailsCountsAppJobTest {
    @Test
    fun theCountsOpenTheLikedByAndWhoReactedLists() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.follow("carol", "bob")
        val truth = stub.post("bob", "For followers only", visibility = "private")
        stub.like("carol", truth.id)

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("For followers only") })
            assertTrue(app.tap("truth_" + truth.id))
            assertTrue("the counts: ${app.texts()}", app.waitFor { app.shows("focused_" + truth.id) && app.shows("1 Like") && app.shows("0 ReTruths") })

            assertTrue(app.tap("1 Like"))
            assertTrue("the liked-by list: ${app.texts()}", app.waitFor { app.shows("Liked by") && app.shows("@carol") })
            (app.activity as TruthActivity).onBackPressedDispatcher.onBackPressed()

            // Followers-only truths can't be quoted, so the retruths count opens who reacted.
            assertTrue("back on the thread: ${app.texts()}", app.waitFor { app.shows("0 ReTruths") })
            assertTrue(app.tap("0 ReTruths"))
            assertTrue("the who-reacted list: ${app.texts()}", app.waitFor {
                app.shows("Reactions") && app.shows("1 upvote") && app.shows("@carol")
            })
        }
    }

    /** A public truth can be quoted: its count reads retruths and quotes and opens the retruthed-by list. */
    @Test
    fun aQuotableTruthsCountOpensTheRetruthedByList() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val truth = stub.post("bob", "Share this one")
        stub.reblog("carol", truth.id)

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Share this one") })
            assertTrue(app.tap("truth_" + truth.id))
            assertTrue("the counts: ${app.texts()}", app.waitFor { app.shows("1 ReTruth or quote") })
            assertTrue(app.tap("1 ReTruth or quote"))
            assertTrue("the retruthed-by list: ${app.texts()}", app.waitFor { app.shows("ReTruthed by") && app.shows("@carol") })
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
