package app.preferences5

import com.torletor.app.data.preferences.TruthPrefKey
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
 * Job 78: the drawer's Settings item opens the settings home; its sections are listed, the Media
 * row opens its switches, and flipping "Show reposts" stores the setting through the app's
 * PreferencesManager (the feed reads it from there).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PreferencesAppJobTest {

    @Test
    fun settingsHomeListsTheSectionsAndItsSwitchStoresTheSetting() {
        val ui = SettingsUi("alice", "secret123")
        val preferences = ui.context.preferencesManager
        assertEquals(true, preferences.getValue(TruthPrefKey.ShowReTruths))

        ui.openFromDrawer("Settings")
        assertTrue("the settings home: " + ui.texts(), ui.waitFor { ui.shows("Show reposts") && ui.shows("Blocked") && ui.shows("Muted") && ui.shows("alice@example.test") })

        ui.tap("Show reposts")
        assertTrue("stored off", ui.waitFor { preferences.getValue(TruthPrefKey.ShowReTruths) == false })

        assertTrue(!ui.shows("Autoplay videos"))
        ui.tap("Media")
        assertTrue("the media switches: " + ui.texts(), ui.waitFor { ui.shows("Autoplay videos") })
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
