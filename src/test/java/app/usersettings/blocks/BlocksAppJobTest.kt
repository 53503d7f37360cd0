/*
 * Runs the whole app as alice, against a server seeded with alice and bob, and marks bob as
 * blocked directly in the store. It opens Blocked from the settings home, taps Unblock, then
 * checks both the store and the row. The server is started once for the class in the companion
 * object.
 */
package app.usersettings.blocks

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
 * Blocks: from the settings home, Blocked lists the accounts alice blocked; Unblock ends
 * the block on the server and the row then offers to undo it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BlocksAppJobTest {

    @Test
    fun blockedAccountsAreListedAndUnblocked() {
        val store = server!!.server!!.store
        // The block is added before the UI is built, so the first load of the list already
        // includes bob.
        val (alice, bob) = synchronized(store) {
            (store.byName("alice")!! to store.byName("bob")!!).also { (a, b) -> a.blocking.add(b.id) }
        }
        val ui = SettingsUi("alice", "secret123")

        ui.openFromDrawer("Settings")
        ui.tap("Blocked")
        // 45 seconds leave room for the app's first start and the screens leading to the list.
        assertTrue("bob in the blocked list: " + ui.texts(), ui.waitFor(45_000) { ui.shows("@bob") && ui.shows("Unblock") })

        ui.tap("Unblock")
        assertTrue("unblocked on the server", ui.waitFor { synchronized(store) { bob.id !in alice.blocking } })
        assertTrue("the row offers to undo: " + ui.texts(), ui.waitFor { ui.shows("Undo") })
        assertFalse(ui.shows("Unblock"))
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
