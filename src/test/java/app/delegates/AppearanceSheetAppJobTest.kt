package app.delegates

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.navigation.routes.AppearanceBottomSheet
import app.preferences5.SettingsUi
import app.theme2.ThemeMode
import com.torletor.core.data.preferences.SelectedAppThemePreference
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * The appearance sheet: no button of the first commit opens it, so it is reached by its
 * registered route (appearance-bottom-sheet) through the running app's nav handler; choosing Dark
 * stores the theme and the application applies it (night mode on), as the Appearance screen does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppearanceSheetAppJobTest {

    @Test
    fun choosingDarkInTheSheetAppliesTheTheme() {
        val ui = SettingsUi("alice", "secret123")
        val preferences = ui.context.preferencesManager

        ui.activity.navHandler.navigate(AppearanceBottomSheet.AppearanceBottomSheetRoute, null)
        assertTrue("the appearance sheet: " + ui.texts(), ui.waitFor { ui.shows("Dark") && ui.shows("Light") && ui.shows("System") })
        // As in AppearanceAppJobTest: the looper is stepped by hand until the theme is applied, and
        // the activity recreation the new night mode posts is left unrun.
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
