/*
 * Runs the app through SettingsUi as alice, against one AppServer started for the whole class.
 * Alice is given an MFA secret directly in the stub store; the test then goes through Settings,
 * Profile and the two-factor choice to the code screen. A wrong code must show its message. The
 * code the stub computes for alice must lead on to the new-address screen.
 */
package app.cylevia

import app.preferences5.SettingsUi
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * Change email, proven by the two-factor code: for an account with two-factor sign-in on,
 * the choice of verification offers the two-factor code; a wrong code shows its message, the
 * authenticator's current code leads on to entering the new address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangeEmailByTwoFactorAppJobTest {

    @Test
    fun theTwoFactorCodeProvesTheAccount() {
        val stub = server!!.server!!
        val ui = SettingsUi("alice", "secret123")
        // The store is changed under its lock. The secret is set before the Profile screen is
        // opened, so the choice of verification finds two-factor sign-in on.
        synchronized(stub.store) { stub.store.byName("alice")!!.mfaSecret = stub.store.newMfaSecret() }

        ui.openFromDrawer("Settings")
        ui.tap("Profile")
        assertTrue("the two-factor choice: " + ui.texts(), ui.waitFor { ui.shows("Two-factor authentication") })
        ui.tap("Two-factor authentication")
        ui.tap("Continue")
        assertTrue("the code screen: " + ui.texts(), ui.waitFor { ui.shows("Enter the code from your authenticator app.") })

        val code = stub.mfaCode("alice")
        // Types a code that differs from the current one: if the current code happens to be
        // 123456, it types 654321 instead.
        ui.type(if (code == "123456") "654321" else "123456")
        ui.tap("Verify")
        assertTrue("the wrong code's message: " + ui.texts(), ui.waitFor { ui.shows("Invalid verification code") })

        // Asks the stub for alice's code again at the moment of typing rather than reusing the one
        // read before the wrong attempt.
        ui.type(stub.mfaCode("alice"))
        ui.tap("Verify")
        assertTrue("the new address screen: " + ui.texts(), ui.waitFor { ui.shows("Enter new email") })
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
