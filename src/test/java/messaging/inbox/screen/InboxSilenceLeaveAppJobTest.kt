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
 * The inbox's silence and leave from the app's start: in the Chat tab, alice swipes bob's chat toward
 * the start to silence it (the server keeps the silence), then toward the end to leave it: the
 * dialog asks first, and confirming takes the chat off her inbox and the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class InboxSilenceLeaveAppJobTest {

    @Test
    fun silencesThenLeavesAChatBySwipingItsRow() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val hello = stub.message("bob", "alice", "Hi Alice")
        val alice = stub.account("alice")
        val member = hello.chat.member(alice)!!

        ChatAppDriver("alice", "pw-alice-123").use { app ->
            app.tap("Chat")
            assertTrue("bob's chat in the inbox: " + app.texts(), app.waitFor { app.shows("Hi Alice") })

            app.swipe("Hi Alice", -0.7f)
            assertTrue("the chat is silenced on the server", app.waitFor { member.silenced })

            app.swipe("Hi Alice", 0.7f)
            app.tap("Delete and leave")
            assertTrue("alice left the chat on the server", app.waitFor { member.left })
            assertTrue("and it leaves her inbox: " + app.texts(), app.waitFor { !app.shows("Hi Alice") })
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
