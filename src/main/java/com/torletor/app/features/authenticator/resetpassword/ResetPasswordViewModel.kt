/*
 * Runs a password-reset screen. It keeps the email, password and password-rule flags in one state
 * flow, starting the email from the repository. On submit it resets the password with a token from
 * saved state, then logs in with the same email and password. On success it stores the new account
 * and signs it in. Failure handlers are set up before the network calls run inside
 * AccountFormState.launch, and each failure route clears the loading flag.
 */
package com.torletor.app.features.authenticator.resetpassword

import app.data.AccountManagerWrapper
import android.accounts.Account
import androidx.lifecycle.SavedStateHandle
import api.ResetPasswordApiService
import com.torletor.app.core.network.data.BaseError
import com.torletor.app.features.startup.AuthStateManager
import destinations.AuthDestination
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import login.LoginApiService
import repository.ResetPasswordRepository
import request.AccountFormState
import savedstate.getValue
import ui.ResetPasswordAuthError
import ui.ResetPasswordIntent
import ui.ResetPasswordUiState
import validation.PasswordValidator
import viewmodel.BaseViewModel

class ResetPasswordViewModel(
    savedStateHandle: SavedStateHandle,
    private val resetPasswordApiService: ResetPasswordApiService,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val truthAppAuthStateManager: AuthStateManager,
    private val loginApiService: LoginApiService,
    private var resetPasswordRepository: ResetPasswordRepository
) : BaseViewModel<ResetPasswordIntent, ResetPasswordUiState>() {

    override val uiState = MutableStateFlow(
        ResetPasswordUiState(
            email = resetPasswordRepository.getResetPasswordEmail() ?: "",
        )
    )

    /**
     * Read through the savedStateHandle delegate and may be null; resetPassword treats null or
     * blank as having no token.
     */
    private val resetPasswordToken: String? by savedStateHandle

    fun updateEmail(email: String) {
        // Clearing isUserSuspended removes a suspension notice from an earlier attempt as soon as
        // the email is edited.
        uiState.update { it.copy(email = email, isUserSuspended = false) }
    }

    fun updatePassword(password: String) {
        // The rule flags are recomputed on every change so each requirement can be shown on its
        // own. resetPassword still checks the whole password again with isValid before submitting.
        val result = PasswordValidator.check(password)
        val hasMinLength = result.hasMinLength
        val hasLetter = result.hasLetter
        val hasDigit = result.hasDigit
        uiState.update {
            it.copy(
                password = password,
                hasMinLength = hasMinLength,
                hasLetter = hasLetter,
                hasDigit = hasDigit
            )
        }
    }

    fun clearEmail() {
        uiState.update { it.copy(email = "", isUserSuspended = false) }
    }

    fun resetPassword() {

        val token = resetPasswordToken
        val email = uiState.value.email
        val password = uiState.value.password

        // Returns without changing state, so no loading or error is shown. For example, a token of
        // "  " stops here, as does an empty email.
        if (email.isEmpty() || token == null || token.isBlank())
            return

        // An invalid password also returns silently. The per-rule flags from updatePassword are
        // what tell the user why.
        if (!PasswordValidator.isValid(password))
            return

        AccountFormState.launch(this) {

            onLoading {
                uiState.update { it.copy(isLoading = true) }
            }

            onFailure { failure ->
                when (val error = failure.error) {
                    is BaseError.MFAChallengeError -> {
                        // The stored email is cleared before leaving for the MFA screen, as on
                        // success, so it does not prefill a later reset.
                        resetPasswordRepository.setResetPasswordEmail(null)
                        uiState.update { it.copy(isLoading = false) }
                        navigator.navigate(AuthDestination.MfaChallenge(error.token))
                    }
                    is BaseError.UserSuspendedError -> {
                        uiState.update { it.copy(isLoading = false, isUserSuspended = true) }
                    }
                    is BaseError.PreviouslyUsedPasswordError -> {
                        uiState.update {
                            it.copy(
                                isLoading = false,
                                passwordError = ResetPasswordAuthError(true, error.errorMessage)
                            )
                        }
                    }
                    else -> {
                        uiState.update {
                            it.copy(
                                isLoading = false,
                                passwordError = ResetPasswordAuthError(true, null)
                            )
                        }
                    }
                }
            }

            execute { resetPasswordApiService.resetPassword(password, token) }

            // Sign in with the new password once it has been reset
            val loginAccount = execute { loginApiService.login(email, password) }

            onSuccess {
                // The stored email is cleared first, so a later reset screen starts empty.
                resetPasswordRepository.setResetPasswordEmail(null)
                uiState.update {
                    it.copy(
                        isLoading = false,
                        passwordError = ResetPasswordAuthError(false, null),
                        isPasswordReset = true
                    )
                }
                // isPasswordReset is set 1500 ms before the account is added and signed in, so the
                // success state is shown for that long first.
                delay(1500)
                val username = loginAccount.account.username
                val accessToken = loginAccount.accessToken
                val id = loginAccount.account.id
                // The username from the login response names the account under a fixed account
                // type. The access token and id are stored with it.
                val account = Account(username, "com.torletor.android.app.account")
                accountManagerWrapper.addAccount(account, accessToken, id)
                // Sign-in comes after addAccount, so the account is already stored when the auth
                // state changes.
                truthAppAuthStateManager.signIn(account)
            }
        }
    }

}
