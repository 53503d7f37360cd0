package app.timeline.feeds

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
import start.AppServer
import stubs.server.settingsOf

/**
 * From the app's start: alice's account has not seen the group reactions tip, so once her
 * feeds load the tip opens over the home feed; "Got it" saves on the server that she saw it and
 * closes the tip, leaving her feed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GroupReactionsTipAppJobTest {
    @Test
    fun theTipOpensOverTheFeedAndIsSavedAsSeen() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.post("bob", "A truth under the tip")
        val settings = synchronized(stub.store) { stub.store.settingsOf(stub.account("alice")).values }
        synchronized(stub.store) { settings["group_reactions_onboarded"] = "false" }

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the tip over the feed: ${app.texts()}", app.waitFor { app.shows("Group reactions") && app.shows("Got it") })
            assertTrue(app.tap("Got it"))
            assertTrue("saved as seen on the server", app.waitFor { synchronized(stub.store) { settings["group_reactions_onboarded"] == "true" } })
            assertTrue("the tip closed, the feed shown: ${app.texts()}", app.waitFor { !app.shows("Group reactions") && app.shows("A truth under the tip") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
