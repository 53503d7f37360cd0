/*
 * Renders the appearance screen's content inside the app theme, with the kit's preferences manager
 * and info bar provided as composition locals. It then taps Dark and Light in turn and waits for
 * each to be stored.
 */
package app.usersettings.appearance

import locals.LocalInfoBarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme2.AppTheme
import app.theme2.ThemeMode
import app.usersettings.SettingsTestKit
import com.torletor.core.data.preferences.SelectedAppThemePreference
import locals.LocalPreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The appearance screen lists the themes; tapping one stores it as the app's theme.
 */
@RunWith(RobolectricTestRunner::class)
class AppearanceJobTest {
    @get:Rule
    val compose = createComposeRule()
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun tappingAThemeStoresIt() {
        compose.setContent {
            CompositionLocalProvider(LocalPreferencesManager provides kit.preferencesManager, LocalInfoBarHostState provides kit.infoBar) {
                AppTheme { AppearanceRoute.Content() }
            }
        }
        // The label is looked up from the theme's own string resource, so the tap follows whatever
        // text the screen shows.
        val dark = kit.context.getString(ThemeMode.Dark.title)
        compose.onNodeWithText(dark).performClick()
        compose.waitUntil(5_000) { kit.preferencesManager.getEnum(SelectedAppThemePreference) == ThemeMode.Dark }
        val light = kit.context.getString(ThemeMode.Light.title)
        // Tapping Light after Dark checks that a second choice replaces the stored one, not only
        // that a first write lands.
        compose.onNodeWithText(light).performClick()
        compose.waitUntil(5_000) { kit.preferencesManager.getEnum(SelectedAppThemePreference) == ThemeMode.Light }
        assertEquals(ThemeMode.Light, kit.preferencesManager.getEnum(SelectedAppThemePreference))
    }
}
