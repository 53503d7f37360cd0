/*
 * Signs alice in through SettingsUi, logs out via the settings confirmation dialog, and then
 * checks the server's tokens and the device's accounts. It then brings up the activity the app
 * started, from the intent it recorded. The server is shared by the class: it is started once
 * before the test and closed after it.
 */
package app.preferences5

import android.accounts.AccountManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.torletor.app.features.startup.StartupState
import com.torletor.app.ts.TruthActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * Log out on the settings home asks first; confirming revokes the token on the server,
 * removes the account from the device, and the restarted app opens on the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignOutAppJobTest {

    @Test
    fun logOutRevokesTheTokenAndRestartsOnWelcome() {
        // The store is read under its lock, since the server changes it while the app runs.
        val store = server!!.server!!.store
        val ui = SettingsUi("alice", "secret123")
        // Exactly one token for alice before logout gives the later "none" check meaning.
        assertEquals(1, synchronized(store) { store.tokens.values.count { it.account.username == "alice" } })

        ui.openFromDrawer("Settings")
        ui.tap("Log out")
        assertTrue("the confirmation: " + ui.texts(), ui.waitFor { ui.shows("Are you sure you want to log out?") })
        // tapLast picks the dialog's button; the settings row labelled "Log out" is still drawn
        // underneath.
        ui.tapLast("Log out")

        assertTrue("the token is revoked", ui.waitFor { synchronized(store) { store.tokens.values.none { it.account.username == "alice" } } })
        assertTrue("the account left the device", ui.waitFor { AccountManager.get(ui.context).accounts.isEmpty() })
        // Polls for the intent the app started after sign-out and keeps it in i.
        val restart = ui.run { var i: android.content.Intent? = null; waitFor { shadowOf(activity).nextStartedActivity?.also { i = it } != null }; i }
        assertNotNull("the activity restarts", restart)

        // Brought up as setup() does, without its run of the main looper until idle: the welcome
        // screen's animation never lets it be.
        val next = Robolectric.buildActivity(TruthActivity::class.java, restart).create().start().postCreate(null).resume().get()
        // These steps attach and show the window by hand, in place of the steps setup() would run
        // after resume, so ui can find the new screen's nodes.
        next.window.attributes.type = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        android.app.Activity::class.java.getDeclaredField("mDecor").apply { isAccessible = true }.set(next, next.window.decorView)
        android.app.Activity::class.java.getDeclaredMethod("makeVisible").apply { isAccessible = true }.invoke(next)
        // A restart with no account must end unauthenticated before the welcome text is looked
        // for.
        assertTrue(ui.waitFor { next.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated })
        assertTrue("the welcome screen: " + ui.texts(), ui.waitFor { ui.shows("Log in") })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // alice is seeded once, so each SettingsUi can sign in with the same password.
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The safe call avoids a second failure if startServer threw.
            server?.close()
        }
    }
}
