/*
 * Starts an AppServer seeded with alice's account once for the class, drives the app's settings
 * through SettingsUi and checks the result directly in the server's store. The first attempt uses
 * a wrong current password and must leave the stored password as it was. The second attempt
 * retypes only the current password and must change the stored one. Each read of alice's password
 * locks the store.
 */
package app.changepassword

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
import start.AppServer

/**
 * The drawer's Change password opens the screen; a wrong current password shows the
 * server's message and changes nothing, the right one changes the password on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangePasswordAppJobTest {

    @Test
    fun wrongCurrentPasswordShowsItsMessageThenTheRightOneChangesIt() {
        val store = server!!.server!!.store
        val alice = synchronized(store) { store.byName("alice")!! }
        val ui = SettingsUi("alice", "OldPassw0rd")

        ui.openFromDrawer("Change password")
        assertTrue("the change password screen: " + ui.texts(), ui.waitFor { ui.shows("Current password") && ui.shows("New password") })
        ui.typeInto(0, "NotMyPassw0rd")
        ui.typeInto(1, "NewPassw0rd1")
        ui.tap("Save")
        assertTrue("the refusal: " + ui.texts(), ui.waitFor { ui.shows("Invalid password") })
        // The refusal must leave the stored password exactly as seeded.
        assertEquals("OldPassw0rd", synchronized(store) { alice.password })

        // Only field 0 is retyped; the new password typed into field 1 on the first attempt is
        // still there.
        ui.typeInto(0, "OldPassw0rd")
        ui.tap("Save")
        // The change arrives asynchronously, so the stored password is polled until it matches.
        assertTrue("changed on the server", ui.waitFor { synchronized(store) { alice.password } == "NewPassw0rd1" })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The seed gives alice the same password that SettingsUi signs in with.
            server = AppServer.start(seed = listOf("alice" to "OldPassw0rd"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The safe call skips closing when startServer assigned no server.
            server?.close()
        }
    }
}
