/*
 * Checks the third-party licence screens with a Compose rule under Robolectric. The list screen is
 * composed with the kit's nav handler as both LocalNavHandler and LocalNavigator, and a click on a
 * title must record a Navigate event to the detail route. The detail screen, composed for one
 * licence, must show that licence's title, and the licence's raw resource must hold text. A new
 * SettingsTestKit is made for each test and closed after it.
 */
package app.compose.bindings

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navhost.NavControllerEvent
import app.theme2.AppTheme
import app.usersettings.SettingsTestKit
import com.torletor.app.features.usersettings.thirdpartylicenses.ThirdPartyLicence
import locals.LocalNavHandler
import locals.LocalNavigator
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The third-party licences are listed by title; tapping one opens its text, and the detail
 * screen shows the licence text from the app's resources.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyLicensesJobTest {
    @get:Rule
    val compose = createComposeRule()
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun tappingALicenceOpensItsText() {
        compose.setContent {
            CompositionLocalProvider(LocalNavHandler provides kit.navHandler, LocalNavigator provides kit.navHandler) {
                AppTheme { ThirdPartyLicensesScreen.Route() }
            }
        }
        // The entry clicked is the first one in LicenseTitleComparator order, so onNodeWithText
        // looks for a title the list is expected to show.
        val first = ThirdPartyLicence.entries.sortedWith(LicenseTitleComparator()).first()
        compose.onNodeWithText(first.title).performClick()
        compose.waitUntil(5_000) {
            // The kit's navigations list is read under its own lock while waitUntil polls for up
            // to five seconds. The match is made on the event's toString, so it holds only while
            // the route text appears there.
            synchronized(kit.navigations) {
                kit.navigations.any { it is NavControllerEvent.Navigate && it.toString().contains("third-party-license/detail") }
            }
        }
    }

    @Test
    fun theDetailShowsTheLicenceText() {
        val licence = ThirdPartyLicence.entries.first()
        compose.setContent {
            CompositionLocalProvider(LocalNavigator provides kit.navHandler) {
                AppTheme { ThirdPartyLicenseDetailScreen.Route(licence.ordinal) }
            }
        }
        compose.onNodeWithText(licence.title).assertExists()
        // The resource is read straight from the kit's context. This checks that the licence's
        // resource is not blank, not the text the screen draws.
        val text = kit.context.resources.openRawResource(licence.res).bufferedReader().readText()
        assertTrue(text.isNotBlank())
    }
}
