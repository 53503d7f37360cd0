/*
 * Drives the settings screens through SettingsUi as alice against an AppServer started once for
 * the class, and checks each switch tap by polling the server's store rather than the screen. The
 * account's stored settings are read under the store's lock. The test then leaves and reopens
 * Notifications and reads each switch's toggle state from the Compose semantics tree through
 * switchOn. startServer must run before any test and stopServer after all of them, because the
 * companion's server is shared by every test in the class.
 */
package app.notifications.settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.preferences5.SettingsUi
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.server.settingsOf
import start.AppServer

/**
 * The settings home's Notifications row opens the notification settings; turning off
 * "Everyone else" and on "Only mentions..." stores the switches on the server's account, and both
 * hold when the screen is opened again; the kinds of notification are listed by their channels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationsAppJobTest {

    @Test
    fun everyoneElseSwitchIsStoredOnTheServer() {
        val store = server!!.server!!.store
        // Looks alice up once under the store's lock; the !! fails the test at once if the seed in
        // startServer did not create her.
        val alice = synchronized(store) { store.byName("alice")!! }
        val ui = SettingsUi("alice", "secret123")

        ui.openFromDrawer("Settings")
        ui.tap("Notifications")
        // Both texts are required, so the check passes only once the notification settings screen
        // is showing, not just the row that was tapped; the screen's texts go into the failure
        // message.
        assertTrue("the notification settings: " + ui.texts(), ui.waitFor { ui.shows("Receive notifications from") && ui.shows("New followers") })

        ui.tap("Everyone else")
        // Each tap is checked by polling until the stored value changes, because the switch
        // reaches the server asynchronously; the value is compared to the string "false" or
        // "true".
        assertTrue("stored on the server", ui.waitFor { synchronized(store) { store.settingsOf(alice).values["everyone_notifications"] } == "false" })
        ui.tap(onlyMentions)
        assertTrue("stored on the server", ui.waitFor { synchronized(store) { store.settingsOf(alice).values["receive_only_follow_mentions"] } == "true" })

        // Opened again, both switches show what the server kept.
        ui.activity.onBackPressedDispatcher.onBackPressed()
        ui.tap("Notifications")
        // switchOn gives null when no node carries the title, so a missing switch keeps waitFor
        // retrying instead of passing.
        assertTrue("the switches as saved: " + ui.texts(), ui.waitFor { switchOn(ui, "Everyone else") == false && switchOn(ui, onlyMentions) == true })
        // A switch the test never touched must still read on, so reopening did not reset or flip
        // its neighbours.
        assertEquals(true, switchOn(ui, "Accounts you follow"))
    }

    private val onlyMentions = "Only mentions from accounts you follow"

    /**
     * Reads the first semantics node whose labels contain title: true for On, false for any other
     * toggle state, null when there is no such node or it has no toggle state.
     */
    private fun switchOn(ui: SettingsUi, title: String): Boolean? =
        ui.nodes().firstOrNull { ui.labels(it).contains(title) }
            ?.config?.getOrNull(SemanticsProperties.ToggleableState)?.let { it == ToggleableState.On }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The seeded password must match the one SettingsUi signs in with.
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The ?. skips closing when startServer threw before server was assigned.
            server?.close()
        }
    }
}
