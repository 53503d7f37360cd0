package app.constants

import app.navigation.routes.PreferencesGraph
import app.preferences5.SettingsUi
import com.torletor.app.data.preferences.TruthPrefKey.MyProfileDiscoverableToLoggedOutUsers as UnauthVisible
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
import stubs.server.settingsOf

/**
 * Discoverability: the screen's switch turns the profile's visibility to signed-out
 * visitors off on the server, and the device keeps what the server answered. No row or button of
 * the first commit opens this screen: it is reached by its registered route
 * (preferences/discoverability) through the running app's nav handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DiscoverabilityAppJobTest {

    @Test
    fun visibilityToSignedOutVisitorsIsTurnedOff() {
        val stub = server!!.server!!
        val ui = SettingsUi("alice", "secret123")
        ui.activity.navHandler.navigate(PreferencesGraph.DiscoverabilityRoute.DiscoverabilityDestination, null)
        assertTrue("the discoverability screen: " + ui.texts(), ui.waitFor { ui.shows("Visible to signed-out visitors") })
        assertTrue(ui.shows("Let people who are not signed in see your profile."))

        ui.tap("Visible to signed-out visitors")
        val alice = synchronized(stub.store) { stub.store.byName("alice")!! }
        assertTrue("sent to the server", ui.waitFor { synchronized(stub.store) { stub.store.settingsOf(alice).values["unauth_visibility"] } == "false" })
        assertTrue("kept on the device as the server answered",
            ui.waitFor { ui.context.preferencesManager.getValue(UnauthVisible) == false })
        assertEquals(false, ui.context.preferencesManager.getValue(UnauthVisible))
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
