package app.tv2

import app.preferences5.SettingsUi
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer
import stubs.server.tvDevices

/**
 * The settings home's Link a TV row opens the add-device sheet; a code of the wrong length
 * shows the error and links nothing, a code no TV shows the server's refusal, the code the TV shows
 * links it to the signed-in account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AddDeviceAppJobTest {

    @Test
    fun wrongCodeShowsTheErrorThenTheShownCodeLinksTheTv() {
        val store = server!!.server!!.store
        val alice = synchronized(store) { store.byName("alice")!!.also { store.tvDevices["TV42C"] = null } }
        val ui = SettingsUi("alice", "secret123")

        ui.openFromDrawer("Settings")
        ui.tap("Link a TV")
        assertTrue("the add-device sheet: " + ui.texts(), ui.waitFor { ui.shows("Enter the five-character code") })
        ui.type("TV4")
        ui.tap("Link device")
        assertTrue("the error: " + ui.texts(), ui.waitFor { ui.shows("Something went wrong. Please try again.") })
        assertNull(synchronized(store) { store.tvDevices["TV42C"] })

        // A code of the right length that no TV shows: the server's message.
        ui.type("ZZZ99")
        ui.tap("Link device")
        assertTrue("the server's message: " + ui.texts(), ui.waitFor { ui.shows("This code is not valid or has expired") })
        assertNull(synchronized(store) { store.tvDevices["TV42C"] })

        ui.type("TV42C")
        ui.tap("Link device")
        assertTrue("linked on the server", ui.waitFor { synchronized(store) { store.tvDevices["TV42C"] } == alice.id })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
