package newchat

import app.chat.ChatAppDriver
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import stubs.server.chatBetween

/**
 * From the app's start: alice, with an empty inbox, taps "New message" in the Chat tab,
 * searches the accounts that follow her, picks bob, and her first message to him opens the chat on
 * the server; back in the inbox, the new chat's row shows that message.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class NewChatAppJobTest {

    @Test
    fun startsAChatWithAFollowerFromTheInbox() {
        val stub = server!!.server!!
        stub.follow("bob", "alice")
        val alice = stub.account("alice")
        val bob = stub.account("bob")

        ChatAppDriver("alice", "pw-alice-123").use { app ->
            app.tap("Chat")
            app.tap("New message")
            app.typeInFirstField("bo")
            assertTrue("bob offered: " + app.texts(), app.waitFor { app.shows("@bob") })
            app.tap("@bob")
            assertTrue("the chat with bob: " + app.texts(), app.waitFor { app.shows("Send") })

            app.typeInFirstField("Hello Bob")
            app.tap("Send")
            assertTrue("the message reaches bob", app.waitFor { stub.store.chatBetween(alice, bob)?.lines?.any { it.text == "Hello Bob" } == true })
            assertEquals(listOf("Hello Bob"), stub.store.chatBetween(alice, bob)!!.lines.map { it.text })
            assertTrue("and shows in the chat: " + app.texts(), app.waitFor { app.shows("Hello Bob") })

            // Back (past the new-message sheet) in the inbox, the new chat's row shows her first message.
            repeat(2) {
                (app.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                app.settle(500)
            }
            assertTrue("the new chat's row: " + app.texts(), app.waitFor { app.shows("inbox_screen") || app.shows("chats/inbox") })
            // Focus passes to the inbox's search field as the sheet closes; closing the search shows the chats.
            if (app.shows("Close search")) app.tap("Close search")
            assertTrue("the new chat's row: " + app.texts(), app.waitFor { app.shows("Hello Bob") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123", "bea" to "pw-bea-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
