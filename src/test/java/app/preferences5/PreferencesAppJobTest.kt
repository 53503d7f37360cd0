package app.preferences5

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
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
 * The drawer's Settings item opens the settings home (rows drawn by the first commit's
 * DefaultPreferenceRenderer); its sections are listed, flipping "Show reposts" stores the setting
 * through the app's PreferencesManager (the feed reads it from there), a switch of the Media row's
 * group ("Autoplay videos") holds when the settings are opened again, and the Data, Font, Language
 * and Accent rows each open their screen.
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

        // The Media row's switches stand under it.
        assertTrue("the media switches: " + ui.texts(), ui.waitFor { switchOn(ui, "Autoplay videos") == true })
        ui.tap("Autoplay videos")
        assertTrue("stored off", ui.waitFor { preferences.getValue(TruthPrefKey.AutoplayVideos) == false })
        ui.activity.onBackPressedDispatcher.onBackPressed()
        ui.settle(500)
        ui.openFromDrawer("Settings")
        assertTrue("still off when opened again: " + ui.texts(), ui.waitFor { switchOn(ui, "Autoplay videos") == false })

        // Each row opens its own screen (the settings home's rows leave the screen).
        for ((row, value) in listOf("Data" to null, "Font" to "100%", "Language" to "English", "Accent" to null)) {
            ui.tap(row)
            assertTrue("the $row screen: " + ui.texts(), ui.waitFor { !ui.shows("Show reposts") && ui.shows(row) && (value == null || ui.shows(value)) })
            ui.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue("back on the settings home", ui.waitFor { ui.shows("Show reposts") })
        }
    }

    /** Whether the switch of the settings row titled [title] is on (null: no such row). */
    private fun switchOn(ui: SettingsUi, title: String): Boolean? =
        ui.nodes().firstOrNull { ui.labels(it).contains(title) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?.let { row -> generateSequence(row.children) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten() }
            ?.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
            ?.let { it == ToggleableState.On }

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
