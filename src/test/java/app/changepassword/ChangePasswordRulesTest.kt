package app.changepassword

import app.contact.PasswordValidator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The new password is checked rule by rule as it is typed (the way
 * ChangePasswordViewModel.updateNewPassword does), and save is offered only when every rule holds
 * and the current password is filled in.
 */
class ChangePasswordRulesTest {

    private fun stateFor(currentPassword: String, newPassword: String): ChangePasswordUiState {
        val validated = PasswordValidator.validate(newPassword)
        return ChangePasswordViewModelState(
            currentPassword = currentPassword,
            newPassword = newPassword,
            newPasswordHas8Chars = validated.has8Chars,
            newPasswordHasCapitalChar = validated.hasCapitalChar,
            newPasswordHasLowercaseChar = validated.hasLowercaseChar,
        ).toUiState()
    }

    @Test
    fun saveNeedsEveryRuleAndTheCurrentPassword() {
        val short = stateFor("old-Secret1", "Ab1")
        assertFalse(short.newPasswordHas8Chars)
        assertFalse(short.saveButtonEnabled)

        val noCapital = stateFor("old-Secret1", "lowercase123")
        assertTrue(noCapital.newPasswordHas8Chars)
        assertFalse(noCapital.newPasswordHasCapitalChar)
        assertFalse(noCapital.saveButtonEnabled)

        // The harmless mistake: a good new password but the current one left empty.
        assertFalse(stateFor("", "GoodPassw0rd").saveButtonEnabled)

        val good = stateFor("old-Secret1", "GoodPassw0rd")
        assertTrue(good.newPasswordHasCapitalChar && good.newPasswordHasLowercaseChar)
        assertTrue(good.saveButtonEnabled)
    }
}
