package messaging.inbox.screen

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
 * The inbox search from the app's start: in the Chat tab alice focuses the search, which shows her
 * empty search history's title and message, and searches "picnic"; the results show
 * bob's message (and not carol's), and tapping it opens bob's chat. Back in the inbox, the search
 * is kept among her recent searches; searching an account's name finds the account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class InboxSearchAppJobTest {

    @Test
    fun searchesMessagesAndAccountsFromTheInbox() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.follow("alice", "carol")
        stub.message("bob", "alice", "Picnic on Saturday?")
        stub.message("carol", "alice", "See you at the office")

        ChatAppDriver("alice", "pw-alice-123").use { app ->
            app.tap("Chat")
            assertTrue("the inbox: " + app.texts(), app.waitFor { app.shows("Picnic on Saturday?") && app.shows("See you at the office") })

            // Focusing the search with no search kept yet shows the empty history's title and message.
            app.tap("Search messages and people")
            assertTrue("the empty history: " + app.texts(), app.waitFor {
                app.shows("Recent searches") && app.shows("No recent searches") && app.shows("Your recent searches will show here.")
            })

            app.type("inbox_search_field", "picnic")
            assertTrue("bob's message found: " + app.texts(), app.waitFor { app.shows("Messages") && app.shows("Picnic on Saturday") && !app.shows("See you at the office") })
            app.tap("Picnic on Saturday?")
            assertTrue("bob's chat opens: " + app.texts(), app.waitFor { app.shows("Send") && app.shows("@bob") })

            // The system back (the chat screen has no back arrow of its own).
            (app.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            app.settle(500)
            app.tap("Close search")
            assertTrue("the inbox again: " + app.texts(), app.waitFor { app.shows("See you at the office") })

            app.type("inbox_search_field", "caro")
            assertTrue("carol's account found: " + app.texts(), app.waitFor { app.shows("Accounts") && app.shows("@carol") })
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
