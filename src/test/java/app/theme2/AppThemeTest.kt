/*
 * Checks that AppTheme follows the device's night setting: each test sets the "night" or
 * "notnight" qualifier with @Config, renders AppTheme in a Compose rule and compares the
 * background colour it provides with the background of darkColors or lightColors.
 */
package app.theme2

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app sets the night mode from SelectedAppThemePreference (system, light, dark); AppTheme
 * follows it with the dark or the light colors.
 */
@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Copies MaterialTheme.colors.background out of the composition into a local variable.
     * waitForIdle lets the composition run before the value is read; without it the method would
     * return the starting 0L. The packed colour value is turned into a Long so assertEquals
     * compares plain numbers.
     */
    private fun backgroundShown(): Long {
        var background = 0L
        compose.setContent { AppTheme { background = MaterialTheme.colors.background.value.toLong() } }
        compose.waitForIdle()
        return background
    }

    @Test
    @Config(qualifiers = "night")
    fun darkModeShowsTheDarkColors() {
        assertEquals(darkColors.background.value.toLong(), backgroundShown())
    }

    @Test
    @Config(qualifiers = "notnight")
    fun lightModeShowsTheLightColors() {
        assertEquals(lightColors.background.value.toLong(), backgroundShown())
    }
}
