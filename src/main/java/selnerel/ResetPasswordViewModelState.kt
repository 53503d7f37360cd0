package selnerel

import androidx.compose.ui.text.input.TextFieldValue
import app.errors.ErrorMessage
import app.common.base.ViewModelState

/**
 * This class represents the internal state of the ResetPassword screen.
 * It contains all the fields that are required to perform its job.
 */
data class ResetPasswordViewModelState(
    val username: TextFieldValue,
    val isLoading: Boolean = false,
    val usernameErrorMessage: ErrorMessage? = null,
    val password: TextFieldValue = TextFieldValue(),
    val passwordErrorMessage: ErrorMessage? = null,
    val passwordHas8Chars: Boolean = false,
    val passwordHasCapitalChar: Boolean = false,
    val passwordHasLowercaseChar: Boolean = false
) : ViewModelState {

    /**
     * Converts this internal state into a [ResetPasswordUiState]
     */
    override fun toUiState() = ResetPasswordUiState(
        isLoading = isLoading,
        username = username,
        usernameErrorMessage = usernameErrorMessage,
        password = password,
        passwordErrorMessage = passwordErrorMessage,
        passwordHas8Chars = passwordHas8Chars,
        passwordHasCapitalChar = passwordHasCapitalChar,
        passwordHasLowercaseChar = passwordHasLowercaseChar,
        saveButtonEnabled = (passwordHas8Chars && passwordHasCapitalChar && passwordHasLowercaseChar &&
                username.annotatedString.text.isNotEmpty())
    )
}
