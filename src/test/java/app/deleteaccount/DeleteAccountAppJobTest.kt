/*
 * Runs the whole app under Robolectric with a paused main looper and signs alice in through
 * SettingsUi. It then walks the deletion screens against an AppServer that is started once for the
 * class. The test checks the outcome on the server's store, reading alice's suspended flag under a
 * lock on the store, and on the device's AccountManager for the sign-out.
 */
package app.deleteaccount

import android.accounts.AccountManager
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
 * The drawer's Delete account opens the explanation, Continue asks for the password; a
 * wrong one shows the server's message and deletes nothing, the right one deletes the account on
 * the server, shows the completed screen and then signs out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeleteAccountAppJobTest {

    @Test
    fun wrongPasswordIsRefusedThenTheAccountIsDeleted() {
        // The double unwrap depends on startServer having run in @BeforeClass; the store is shared
        // with the server's threads, so every read of it below is synchronized on it.
        val store = server!!.server!!.store
        // The account object is fetched once, and deletion is then seen as its suspended flag
        // turning true, not as the account vanishing from the store.
        val alice = synchronized(store) { store.byName("alice")!! }
        // These are the credentials seeded in startServer; the password typed at the second
        // attempt must stay equal to them.
        val ui = SettingsUi("alice", "Passw0rdOne")

        ui.openFromDrawer("Delete account")
        ui.tap("Continue")
        assertTrue("the confirmation: " + ui.texts(), ui.waitFor { ui.shows("Delete my account") })
        ui.type("not-it")
        ui.tap("Delete my account")
        assertTrue("the refusal: " + ui.texts(), ui.waitFor { ui.shows("Invalid password") })
        assertFalse(synchronized(store) { alice.suspended })

        ui.type("Passw0rdOne")
        ui.tap("Delete my account")
        // Deletion runs asynchronously after the tap, so the flag is polled rather than read once.
        assertTrue("deleted on the server", ui.waitFor { synchronized(store) { alice.suspended } })
        assertTrue("the completed screen: " + ui.texts(), ui.waitFor { ui.shows("Your account has been deleted.") })
        // Sign-out shows up as the device's AccountManager holding no accounts at all.
        assertTrue("signed out afterwards", ui.waitFor { AccountManager.get(ui.context).accounts.isEmpty() })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "Passw0rdOne"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The safe call leaves server null, with nothing to close, when AppServer.start threw.
            server?.close()
        }
    }
}
