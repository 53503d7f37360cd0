/*
 * Holds one immutable snapshot of the reset-password form for the UI. It carries the loading flag,
 * the username and password field values with their optional error messages, three password rule
 * checks, and whether saving is allowed. Equality, hashing and text form are written out by hand
 * over all nine properties, so two snapshots with the same values compare equal, as they would for
 * a data class.
 */
package selnerel

import app.errors.ErrorMessage
import app.common.base.UiState
import androidx.compose.ui.text.input.TextFieldValue

class ResetPasswordUiState(
    val isLoading: Boolean,
    val username: TextFieldValue,
    val usernameErrorMessage: ErrorMessage?,
    val password: TextFieldValue,
    val passwordErrorMessage: ErrorMessage?,
    val passwordHas8Chars: Boolean,
    val passwordHasCapitalChar: Boolean,
    val passwordHasLowercaseChar: Boolean,
    val saveButtonEnabled: Boolean,
) : UiState {
    /**
     * Two states are equal only when every one of the nine properties matches. The identity check
     * returns early, and any other type, including null, gives false. TextFieldValue compares its
     * selection as well as its text, so a cursor move alone makes two states unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetPasswordUiState) return false

        if (isLoading != other.isLoading) return false
        if (username != other.username) return false
        if (usernameErrorMessage != other.usernameErrorMessage) return false
        if (password != other.password) return false
        if (passwordErrorMessage != other.passwordErrorMessage) return false
        if (passwordHas8Chars != other.passwordHas8Chars) return false
        if (passwordHasCapitalChar != other.passwordHasCapitalChar) return false
        if (passwordHasLowercaseChar != other.passwordHasLowercaseChar) return false
        if (saveButtonEnabled != other.saveButtonEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from isLoading and folds in each property with the usual multiply-by-31 step,
        // using 0 for a null error message, so equal states always hash alike.
        var result = isLoading.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + (usernameErrorMessage?.hashCode() ?: 0)
        result = 31 * result + password.hashCode()
        result = 31 * result + (passwordErrorMessage?.hashCode() ?: 0)
        result = 31 * result + passwordHas8Chars.hashCode()
        result = 31 * result + passwordHasCapitalChar.hashCode()
        result = 31 * result + passwordHasLowercaseChar.hashCode()
        result = 31 * result + saveButtonEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResetPasswordUiState(" +
            "isLoading=$isLoading, " +
            "username=$username, " +
            "usernameErrorMessage=$usernameErrorMessage, " +
            "password=$password, " +
            "passwordErrorMessage=$passwordErrorMessage, " +
            "passwordHas8Chars=$passwordHas8Chars, " +
            "passwordHasCapitalChar=$passwordHasCapitalChar, " +
            "passwordHasLowercaseChar=$passwordHasLowercaseChar, " +
            "saveButtonEnabled=$saveButtonEnabled" +
            ")"
    }
}
