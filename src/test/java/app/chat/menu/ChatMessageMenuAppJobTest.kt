package app.chat.menu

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
 * From the app's start: in her chat with bob, alice long-presses his message and reacts
 * with a thumbs-up from the message's menu (the reaction reaches the server and shows under the
 * message), then long-presses her own message and deletes it (gone from the server and the chat), and
 * deletes bob's message for herself ("Delete for me": gone for her only).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class ChatMessageMenuAppJobTest {

    @Test
    fun reactsToAMessageAndDeletesOwnMessage() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.follow("bob", "alice")
        val hello = stub.message("bob", "alice", "Hi Alice")
        val mine = stub.message("alice", "bob", "Typo mesage")
        val alice = stub.account("alice")

        ChatAppDriver("alice", "pw-alice-123").use { app ->
            app.tap("Chat")
            app.tap("Typo mesage")
            assertTrue("the conversation: " + app.texts(), app.waitFor { app.shows("Hi Alice") && app.shows("Send") })

            app.longPress("Hi Alice")
            app.tap("👍")
            assertTrue("the reaction reaches the server", app.waitFor { hello.reactions["👍"]?.contains(alice.id) == true })
            assertTrue("and shows under bob's message: " + app.texts(), app.waitFor { app.shows("👍") })

            app.longPress("Typo mesage")
            app.tap("Delete")
            assertTrue("the message is deleted on the server", app.waitFor { mine.chat.lines.none { it.id == mine.id } })
            assertTrue("and leaves the chat: " + app.texts(), app.waitFor { !app.shows("Typo mesage") })

            // Bob's message goes for her only.
            app.longPress("Hi Alice")
            app.tap("Delete for me")
            assertTrue("gone for alice on the server", app.waitFor { synchronized(stub.store) { hello.chat.visible(alice).none { it.id == hello.id } } })
            assertTrue("still there for bob", synchronized(stub.store) { hello.chat.visible(stub.account("bob")).any { it.id == hello.id } })
            assertTrue("and gone from her chat: " + app.texts(), app.waitFor { !app.shows("Hi Alice") })
        }
    }

    companion object {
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
