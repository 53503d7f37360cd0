package app.changepassword

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.navhost.NavControllerEvent
import app.theme2.AppTheme
import app.usersettings.SettingsTestKit
import locals.LocalInfoBarHostState
import locals.LocalNavHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Changing the password on its screen: the current and new passwords typed into ChangePasswordScreen reach the
 * server through the view model; Save changes the password and leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val kit = SettingsTestKit(password = "OldPassw0rd")

    @After
    fun tearDown() = kit.close()

    @Test
    fun typingBothPasswordsAndSavingChangesIt() {
        val vm = kit.inject(ChangePasswordViewModel(kit.navHandler, kit.infoBar, kit.userSettingsService))
        compose.setContent {
            // The app provides the info bar queue the screen's host shows (TruthActivity does the same).
            CompositionLocalProvider(LocalNavHandler provides kit.navHandler, LocalInfoBarHostState provides kit.infoBar) {
                AppTheme { ChangePasswordScreen.Route(vm) }
            }
        }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("OldPassw0rd")
        fields[1].performTextInput("NewPassw0rd9")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(10_000) { synchronized(kit.navigations) { kit.navigations.any { it is NavControllerEvent.Up } } }
        assertEquals("NewPassw0rd9", kit.server.account("alice").password)
    }
}
