package app.changepassword

import app.usersettings.SettingsTestKit
import app.navhost.NavControllerEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Change the password from settings. A wrong current password shows the server's message
 * and changes nothing; the right one changes it on the server, confirms and leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordJobTest {
    private val kit = SettingsTestKit(password = "OldPassw0rd")

    @After
    fun tearDown() = kit.close()

    @Test
    fun wrongCurrentPasswordIsRefusedThenTheRightOneChangesIt() {
        val vm = kit.inject(ChangePasswordViewModel(kit.navHandler, kit.infoBar, kit.userSettingsService))

        vm.updateCurrentPassword("NotMyPassw0rd")
        vm.updateNewPassword("NewPassw0rd1")
        assertTrue(vm.uiState.value.saveButtonEnabled)
        vm.changePassword()
        kit.awaitUntil("the refusal") { "Invalid password" in kit.infoBarTexts() }
        assertEquals("OldPassw0rd", kit.server.account("alice").password)

        vm.updateCurrentPassword("OldPassw0rd")
        vm.changePassword()
        kit.awaitUntil("leaving the screen") { synchronized(kit.navigations) { kit.navigations.any { it is NavControllerEvent.Up } } }
        assertEquals("NewPassw0rd1", kit.server.account("alice").password)
        assertTrue(kit.infoBarTexts().any { it.contains("changed", ignoreCase = true) })
    }
}
