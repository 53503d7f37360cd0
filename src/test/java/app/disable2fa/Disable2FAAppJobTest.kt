package app.disable2fa

import app.preferences5.SettingsUi
import com.torletor.app.data.preferences.TruthPrefKey.TwoFaAuthEnabled
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * Turning two-factor sign-in off: with TOTP on for the account, the settings home's
 * two-factor row reads On and opens the turn-off screen; a wrong password shows its message and
 * keeps TOTP, the right one turns it off on the server, and the settings home says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class Disable2FAAppJobTest {

    @Test
    fun wrongPasswordKeepsTotpThenTheRightOneTurnsItOff() {
        val store = server!!.server!!.store
        val alice = synchronized(store) { store.byName("alice")!! }
        val ui = SettingsUi("alice", "secret123")
        synchronized(store) { alice.mfaSecret = store.newMfaSecret() }

        // Opening the settings re-reads the account's two-factor state; the rows built before the
        // answer keep the old state, so the settings are opened again once it is stored.
        ui.openFromDrawer("Settings")
        assertTrue("the two-factor state read", ui.waitFor { ui.context.preferencesManager.getValue(TwoFaAuthEnabled) == true })
        ui.activity.onBackPressedDispatcher.onBackPressed()
        ui.settle(500)
        ui.openFromDrawer("Settings")
        ui.tap("Two-factor authentication")
        assertTrue("the turn-off screen: " + ui.texts(), ui.waitFor { ui.shows("Turn off two-factor authentication") })

        ui.type("not-my-password")
        ui.tap("Turn off")
        assertTrue("the refusal: " + ui.texts(), ui.waitFor { ui.shows("Invalid password") })
        assertNotNull(synchronized(store) { alice.mfaSecret })

        ui.type("secret123")
        ui.tap("Turn off")
        assertTrue("turned off on the server", ui.waitFor { synchronized(store) { alice.mfaSecret } == null })
        assertTrue(ui.waitFor { ui.context.preferencesManager.getValue(TwoFaAuthEnabled) == false })
        assertTrue("the settings say so: " + ui.texts(), ui.waitFor { ui.shows("Two-factor authentication is off.") })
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
