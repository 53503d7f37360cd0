/*
 * Runs the whole app under Robolectric in a fixed 411x891dp window with a paused looper, against
 * an AppServer that the companion starts once for the class with alice and bob seeded.
 * ChatAppDriver signs alice in and taps visible texts, and after each action the test waits on the
 * server's chat and account objects. The steps depend on their order: the details screen must be
 * open before expiration, silence, block and leave, and leaving ends in the inbox.
 */
package app.chatdetails

import app.chat.ChatAppDriver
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
 * From the app's start: alice opens bob's chat, then its details from the top bar; she sets
 * messages to expire after 7 days, silences the chat, blocks bob (the dialog asks first) and leaves
 * the chat, which takes her back to her inbox. Each change reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class ChatDetailsAppJobTest {

    @Test
    fun setsExpirationSilencesBlocksAndLeavesFromTheDetails() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val hello = stub.message("bob", "alice", "Hi Alice")
        val chat = hello.chat
        val alice = stub.account("alice")
        val bob = stub.account("bob")

        ChatAppDriver("alice", "pw-alice-123").use { app ->
            app.tap("Chat")
            app.tap("Hi Alice")
            app.tap("Chat details")
            assertTrue("the details: " + app.texts(), app.waitFor { app.shows("chat_details_screen") && app.shows("7 days") })

            app.tap("7 days")
            // Expiration is stored in seconds: 7 × 86,400 = 604,800.
            assertTrue("the expiration on the server", app.waitFor { chat.expiration == 7 * 86_400L })

            app.tap("Silence chat")
            assertTrue("silenced on the server", app.waitFor { chat.member(alice)!!.silenced })

            app.tap("Block @bob")
            // The second tap confirms the dialog that asks before blocking.
            app.tap("Block")
            assertTrue("bob blocked on the server", app.waitFor { bob.id in alice.blocking })
            assertTrue("the details offer to unblock: " + app.texts(), app.waitFor { app.shows("Unblock @bob") })

            app.tap("Leave chat")
            // Leaving also asks first, and this tap confirms it.
            app.tap("Delete and leave")
            assertTrue("left on the server", app.waitFor { chat.member(alice)!!.left })
            // Either marker text counts as the inbox.
            assertTrue("back in the inbox: " + app.texts(), app.waitFor { app.shows("inbox_screen") || app.shows("chats/inbox") })
        }
    }

    companion object {
        /**
         * Shared by every test in the class; the safe call in stopServer skips closing when it is
         * still null.
         */
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
