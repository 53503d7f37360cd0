package app.deleteaccount

import app.navhost.NavControllerEvent
import app.usersettings.SettingsTestKit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Delete my account. A wrong password is shown under the password field and deletes
 * nothing; the right one deletes the account (its sessions end) and opens the completed step.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountJobTest {
    private val kit = SettingsTestKit(password = "Passw0rdOne")

    @After
    fun tearDown() = kit.close()

    @Test
    fun wrongPasswordIsShownThenTheRightOneDeletesTheAccount() {
        val vm = kit.inject(DeleteAccountConfirmViewModel(kit.navHandler, kit.infoBar, kit.userSettingsService))
        vm.updatePassword("wrong")
        vm.deleteAccount()
        kit.awaitUntil("the password error") { vm.uiState.value.errorMessage != null }
        assertFalse(kit.account.suspended)

        vm.updatePassword("Passw0rdOne")
        vm.deleteAccount()
        kit.awaitUntil("the completed step") {
            synchronized(kit.navigations) {
                kit.navigations.any { it is NavControllerEvent.Navigate && it.toString().contains("completed") }
            }
        }
        assertTrue(kit.account.suspended)
        assertTrue(kit.server.store.tokens.values.none { it.account.id == kit.account.id })
    }
}
