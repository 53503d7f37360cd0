package app.chat.compose

import app.chat.ChatAppDriver
import com.torletor.app.ts.TorleTorApplication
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
 * A chat request from the app's start: carol, whom alice does not follow, writes to her;
 * the chat opens as a request with Accept and Leave chat, and accepting it is kept on the server and
 * takes the choice away.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class ChatRequestAppJobTest {

    @Test
    fun acceptsAChatRequest() {
        val stub = server!!.server!!
        val hello = stub.message("carol", "alice", "Hello from carol")
        val member = hello.chat.member(stub.account("alice"))!!
        assertFalse("a request for alice", member.accepted)

        ChatAppDriver("alice", "pw-alice-123").use { app ->
            app.tap("Chat")
            app.tap("Hello from carol")
            assertTrue("the request: " + app.texts(), app.waitFor { app.shows("Accept") && app.shows("Leave chat") })
            app.tap("Accept")
            assertTrue("accepted on the server", app.waitFor { member.accepted })
            assertTrue("the choice goes: " + app.texts(), app.waitFor { !app.shows("Leave chat") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "carol" to "pw-carol-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
