package app.mutes

import app.preferences5.SettingsUi
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * Muted conversations: from the settings home, Muted then its Conversations tab lists the
 * truth whose conversation alice muted; once unmuted from the row's menu (the truth's overflow
 * menu: Unmute conversation) the tab, opened again, no longer lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MutedConversationsAppJobTest {

    @Test
    fun mutedConversationIsListedAndUnmuted() {
        val stub = server!!.server!!
        val status = stub.post("bob", "Long thread about compost heaps")
        stub.post("bob", "Tomatoes are in")
        val alice = synchronized(stub.store) { stub.store.byName("alice")!!.also { it.mutedStatuses.add(status.id) } }
        val ui = SettingsUi("alice", "secret123")

        ui.openFromDrawer("Settings")
        ui.tap("Muted")
        ui.tap("Conversations")
        assertTrue("the muted truth in the tab: " + ui.texts(), ui.waitFor(45_000) { ui.shows("compost heaps") })
        assertFalse(ui.shows("Tomatoes are in"))

        // The row's menu (the truth's overflow menu) unmutes the conversation.
        ui.tap("Truth menu")
        ui.tap("Unmute conversation")
        assertTrue("unmuted on the server", ui.waitFor { synchronized(stub.store) { status.id !in alice.mutedStatuses } })

        ui.activity.onBackPressedDispatcher.onBackPressed()
        ui.tap("Muted")
        ui.tap("Conversations")
        assertTrue("the empty tab: " + ui.texts(), ui.waitFor { ui.shows("No muted conversations") && !ui.shows("compost heaps") })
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
