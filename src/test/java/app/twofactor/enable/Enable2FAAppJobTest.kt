package app.twofactor.enable

import app.preferences5.SettingsUi
import com.torletor.app.data.preferences.TruthPrefKey.TwoFaAuthEnabled
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer
import stubs.server.settingsOf

/**
 * Turning two-factor sign-in on: the settings home's two-factor row reads Off, and the
 * drawer's Two-factor item then opens the recovery codes; Set up shows the key to add to an authenticator; a wrong code shows its message
 * and turns nothing on, the authenticator's code turns TOTP on for the account on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class Enable2FAAppJobTest {

    @Test
    fun wrongCodeIsRefusedThenTheAuthenticatorCodeTurnsTotpOn() {
        val store = server!!.server!!.store
        val alice = synchronized(store) { store.byName("alice")!! }
        val ui = SettingsUi("alice", "secret123")

        ui.openFromDrawer("Settings")
        assertTrue("the two-factor row reads Off: " + ui.texts(), ui.waitFor { ui.context.preferencesManager.getValue(TwoFaAuthEnabled) == false && ui.shows("Off") && ui.shows("alice@example.test") })
        // The drawer's Two-factor item opens the same set-up while two-factor is off.
        ui.activity.onBackPressedDispatcher.onBackPressed()
        ui.settle(500)
        ui.openFromDrawer("Two-factor authentication")
        assertTrue("the recovery codes: " + ui.texts(), ui.waitFor { ui.shows("Set up") })
        ui.tap("Set up")

        val secret = synchronized(store) { store.settingsOf(alice).pendingMfaSecret }
        assertNotNull(secret)
        assertTrue("the key to add: " + ui.texts(), ui.waitFor { ui.shows(secret!!) })
        ui.typeInto(0, "secret123")
        val code = synchronized(store) { store.totp(secret!!) }
        ui.typeInto(1, if (code == "000000") "111111" else "000000")
        ui.tap("Turn on")
        assertTrue("the refusal: " + ui.texts(), ui.waitFor { ui.shows("Invalid code") })
        assertNull(synchronized(store) { alice.mfaSecret })

        ui.typeInto(1, synchronized(store) { store.totp(secret!!) })
        ui.tap("Turn on")
        assertTrue("turned on on the server", ui.waitFor { synchronized(store) { alice.mfaSecret } == secret })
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
