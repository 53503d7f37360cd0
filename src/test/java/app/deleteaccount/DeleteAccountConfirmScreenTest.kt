/*
 * Renders DeleteAccountConfirmScreen on its own with a Compose test rule rather than launching the
 * app. SettingsTestKit supplies the nav handler, the info bar, the settings service and the
 * account, and the kit is closed after each test. The screen is driven through its password field
 * and button. The account's suspended flag on the kit's server store is the evidence of deletion.
 */
package app.deleteaccount

import locals.LocalInfoBarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.theme2.AppTheme
import app.usersettings.SettingsTestKit
import locals.LocalNavHandler
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Deleting the account on its screen: the password typed into the confirmation screen goes through the view
 * model to the server; a wrong one shows the server's message under the field, the right one
 * deletes the account.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountConfirmScreenTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * The second attempt types this same password, so the two values must match.
     */
    private val kit = SettingsTestKit(password = "Passw0rdOne")

    @After
    fun tearDown() = kit.close()

    @Test
    fun wrongPasswordShowsItsMessageUnderTheField() {
        // The same instance is handed to Route below, so taps on the screen reach this view model.
        val vm = kit.inject(DeleteAccountConfirmViewModel(kit.navHandler, kit.infoBar, kit.userSettingsService))
        compose.setContent {
            // Both locals come from the kit, so the screen and the view model use one nav handler
            // and one info bar.
            CompositionLocalProvider(LocalNavHandler provides kit.navHandler, LocalInfoBarHostState provides kit.infoBar) {
                AppTheme { DeleteAccountConfirmScreen.Route(vm) }
            }
        }
        // onNode fails when several nodes match, so this relies on the password field being the
        // screen's only editable node.
        compose.onNode(hasSetTextAction()).performTextInput("not-it")
        compose.onNodeWithText("Delete my account").performClick()
        // onAllNodesWithText with fetchSemanticsNodes returns an empty list while the message is
        // absent, instead of failing the way onNodeWithText would.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Invalid password").fetchSemanticsNodes().isNotEmpty() }

        // performTextInput inserts at the cursor, so without clearing first the field would read
        // not-itPassw0rdOne.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("Passw0rdOne")
        compose.onNodeWithText("Delete my account").performClick()
        // The server thread sets the flag, so it is read under the store's lock; waitUntil throws
        // if ten seconds pass first.
        compose.waitUntil(10_000) { synchronized(kit.server.store) { kit.account.suspended } }
        assertTrue(kit.account.suspended)
    }
}
