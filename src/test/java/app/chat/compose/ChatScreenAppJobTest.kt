package app.chat.compose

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
 * From the app's start: alice, signed in, opens the Chat tab, sees bob's chat in her
 * inbox, opens it, reads his message (the read mark reaches the server) and sends a reply that
 * reaches the server and shows in the conversation; a message over the limit shows the server's
 * refusal; back in the inbox, the chat's row shows her reply as its last message.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class ChatScreenAppJobTest {

    @Test
    fun opensAChatFromTheInboxReadsItAndSendsAMessage() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val hello = stub.message("bob", "alice", "Hi Alice, lunch today?")
        val alice = stub.store.accounts.values.first { it.username == "alice" }

        ChatAppDriver("alice", "pw-alice-123").use { app ->
            app.tap("Chat")
            assertTrue("bob's chat in the inbox: " + app.texts(), app.waitFor { app.shows("Hi Alice, lunch today?") })
            app.tap("Hi Alice, lunch today?")
            assertTrue("the conversation: " + app.texts(), app.waitFor { app.shows("Send") && app.shows("@bob") })
            assertTrue("the message is read on the server", app.waitFor { hello.chat.member(alice)!!.readId >= hello.num })

            app.typeInFirstField("Yes, at noon")
            app.tap("Send")
            assertTrue("the reply reaches bob", app.waitFor { hello.chat.lines.any { it.text == "Yes, at noon" && it.author.id == alice.id } })
            assertTrue("and shows in the chat: " + app.texts(), app.waitFor { app.shows("Yes, at noon") })

            // A message over the server's limit is refused with the server's message.
            app.typeInFirstField("x".repeat(501))
            app.tap("Send")
            assertTrue("the refusal is shown: " + app.texts(), app.waitFor { app.shows("too long") })
            assertTrue(hello.chat.lines.none { it.text.length > 500 })

            // Back in the inbox, bob's row shows her reply as the chat's last message.
            (app.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            app.settle(500)
            assertTrue("the row's last message: " + app.texts(), app.waitFor { app.shows("Yes, at noon") && !app.shows("Hi Alice, lunch today?") })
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
