/*
 * Drives the whole app from launch as alice through ChatAppDriver, against one AppServer shared by
 * the class. The reaction is written straight into the server's store before the app starts. alice
 * then opens bob's chat, waits for the emoji under the message, and long-presses it to list who
 * reacted.
 */
package messaging.viewreactions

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
 * From the app's start: bob reacted with a fire to his own message; alice, in their chat,
 * long-presses that reaction and the sheet lists who reacted (bob).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class ChatReactionsAppJobTest {

    @Test
    fun seesWhoReactedToAMessage() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val hello = stub.message("bob", "alice", "Hi Alice")
        // The reaction is added under the store's lock, keyed by emoji, with an insertion-ordered
        // set of account ids.
        synchronized(stub.store) { hello.reactions.getOrPut("🔥") { LinkedHashSet() }.add(stub.account("bob").id) }

        ChatAppDriver("alice", "pw-alice-123").use { app ->
            app.tap("Chat")
            app.tap("Hi Alice")
            assertTrue("the reaction under bob's message: " + app.texts(), app.waitFor { app.shows("🔥") })
            app.longPress("🔥")
            assertTrue("who reacted: " + app.texts(), app.waitFor { app.shows("@bob") })
        }
    }

    companion object {
        /**
         * Started once in startServer and closed in stopServer; the test reaches the StubServer
         * through its server property.
         */
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Seeds alice and bob with the passwords the driver signs in with.
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
