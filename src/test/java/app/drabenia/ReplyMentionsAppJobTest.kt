package app.drabenia

import app.AppKit
import app.navigation.routes.FeedsRoute
import com.torletor.app.ts.TruthActivity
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
 * In the running app: bob's reply to carol, in alice's feed, carries the replied-to line of
 * the first commit's truth card, naming the account replied to; the line opens the reply-mentions
 * sheet, which lists the accounts the reply names (the one replied to first, then its mentions),
 * each looked up on the server; a row opens that account's profile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class ReplyMentionsAppJobTest {

    @Test
    fun listsTheNamedAccountsAndOpensOne() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.post("bob", "Hello from bob")
        val carols = stub.post("carol", "Who wants tea?")
        stub.post("bob", "@carol and @alice, I do", inReplyTo = carols.id)
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("bob's reply in the feed: " + app.texts(), app.waitFor { app.shows("Replying to @carol and @alice") })
            assertTrue(app.tap("Replying to @carol and @alice"))
            assertTrue("the sheet: " + app.texts(), app.waitFor { app.shows("@carol") && app.shows("@alice") })
            assertTrue(app.tap("@carol", last = true))
            assertTrue("carol's profile: " + app.texts(), app.waitFor { app.shows("Who wants tea?") })
        } finally {
            app.close()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123", "carol" to "pw-carol-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
