package activesessions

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
 * The active sessions on the screen: the settings home's Security row opens the active sessions page, which
 * lists this device apart from the account's other sessions; an other session's Sign out ends it
 * on the server, and the page's more button opens the sheet that signs out every other
 * session once the dialog is confirmed, this device staying signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ActiveSessionsScreenAppJobTest {

    @Test
    fun otherSessionsAreSignedOutOneThenAll() {
        val stub = server!!.server!!
        val ui = SettingsUi("alice", "secret123")
        repeat(2) { stub.tokenFor("alice") }
        fun sessions() = synchronized(stub.store) { stub.store.tokens.values.count { it.account.username == "alice" } }
        assertTrue(sessions() == 3)

        ui.openFromDrawer("Settings")
        ui.tap("Security")
        assertTrue("the sessions page: " + ui.texts(), ui.waitFor {
            ui.shows("Current session") && "Other sessions" in ui.texts() && ui.texts().count { it == "Sign out" } == 3
        })
        assertTrue(ui.shows("This device"))

        ui.tapLast("Sign out")
        assertTrue("one other session ended", ui.waitFor { sessions() == 2 })
        assertTrue("the list follows: " + ui.texts(), ui.waitFor { ui.texts().count { it == "Sign out" } == 2 })

        // The page's more button (labelled by what it leads to) opens the sheet.
        ui.tap("Sign out of all other sessions")
        assertTrue("the sheet: " + ui.texts(), ui.waitFor { ui.texts().count { it == "Sign out of all other sessions" } == 2 })
        ui.tapLast("Sign out of all other sessions")
        assertTrue("the confirmation: " + ui.texts(), ui.waitFor { ui.shows("Cancel all active sessions") })
        ui.tapLast("Yes")
        assertTrue("every other session ended", ui.waitFor { sessions() == 1 })
        assertTrue("only this device listed: " + ui.texts(), ui.waitFor { "Other sessions" !in ui.texts() && ui.shows("Current session") })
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
