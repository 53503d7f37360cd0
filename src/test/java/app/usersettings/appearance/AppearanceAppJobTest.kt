package app.usersettings.appearance

import androidx.appcompat.app.AppCompatDelegate
import app.preferences5.SettingsUi
import app.theme2.ThemeMode
import com.torletor.core.data.preferences.SelectedAppThemePreference
import org.junit.AfterClass
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * The settings home's Theme row opens Appearance; choosing Dark stores the theme and the
 * application applies it (night mode on).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppearanceAppJobTest {

    @Test
    fun choosingDarkStoresAndAppliesTheTheme() {
        val ui = SettingsUi("alice", "secret123")
        val preferences = ui.context.preferencesManager

        ui.openFromDrawer("Settings")
        ui.tap("Theme")
        assertTrue("the appearance screen: " + ui.texts(), ui.waitFor { ui.shows("Appearance") && ui.shows("Dark") && ui.shows("Light") })
        // The main looper is stepped by hand until the theme is applied: the activity recreation
        // the new night mode then posts is left unrun (Robolectric's recreate stops the activity a
        // second time, which the activity's receiver bookkeeping does not allow).
        ui.press("Dark")
        assertEquals(ThemeMode.Dark, preferences.getEnum(SelectedAppThemePreference))
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES && System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        assertEquals("applied", AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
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
