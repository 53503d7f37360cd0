/*
 * Drives a password-reset screen in which the user submits a new password with a reset token and
 * is then signed in with that same password. Screen state lives in one MutableStateFlow, which is
 * seeded from a stored username and updated by the input handlers. resetPassword snapshots the
 * current text, runs the reset and login calls in order on viewModelScope, and hands the Result to
 * either the success handler or the error handler. The error handler either navigates to a
 * device-verification or MFA screen, or maps API errors onto field messages and info-bar messages.
 */
package selnerel

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat.model.LoginAccount
import app.common.base.BaseViewModel
import app.contact.PasswordValidator
import app.data.AccountManagerWrapper
import app.errors.ResId
import app.errors.Str
import errormapping.ErrorMapper
import app.navhost.NavHandler
import app.navigation.screens.NewDeviceDetectedStartRoute
import app.navigation.screens.SignInNavGraph
import app.preferences.PreferenceKey
import app.preferences.PreferencesHolder
import coreresources.R.string
import app.result.ApiError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.squareup.moshi.Moshi
import com.torletor.app.data.api.service.login.LoginException
import com.torletor.app.data.api.service.selnerel.ApiException
import com.torletor.app.features.startup.TruthAppAuthStateManager
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    savedStateHandle: SavedStateHandle,
    navHandler: NavHandler,
    private val infoBarManager: InfoBarController,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val truthAppAuthStateManager: TruthAppAuthStateManager,
    private val resetPasswordRepository: PreferencesHolder,
    private val interactors: ResetPasswordInteractors,
    private val moshi: Moshi
) : BaseViewModel<ResetPasswordUiState, ResetPasswordViewModelState>() {
    /**
     * Single source of truth for the screen; stateFlow exposes this same instance, so every update
     * goes through it.
     */
    private val state: MutableStateFlow<ResetPasswordViewModelState>

    /**
     * Comes from the navigation arguments and is resolved once at construction, so a missing value
     * fails before the screen is used.
     */
    private val resetPasswordToken: String
    /**
     * Optional and may stay null; it is forwarded as-is to the reset call.
     */
    private val phone: String?

    init {
        // A missing stored username becomes an empty string, so the field always starts with a
        // non-null value.
        val username =
            resetPasswordRepository.preferences.get(PreferenceKey.PasswordResetUsername).orEmpty()
        // The selection is placed at the end of the prefilled text, so the cursor sits after it;
        // for "ana" the range is (3, 3), and for an empty value it is (0, 0).
        state =
            MutableStateFlow(
                ResetPasswordViewModelState(
                    username =
                        TextFieldValue(
                            username,
                            selection = TextRange(username.length, username.length),
                        ),
                ),
            )

        // Throws during construction if the argument is absent, rather than letting a reset later
        // run without a token.
        resetPasswordToken =
            savedStateHandle.get<String>("resetPasswordToken")
                ?: throw IllegalStateException("resetPasswordToken is required but was null")

        phone = savedStateHandle.get<String>("phone")
    }

    override val stateFlow: MutableStateFlow<ResetPasswordViewModelState>
        get() = state

    private fun handleSubmitError(
        exception: Throwable,
        username: String,
    ) {
        // Clears loading first, so every error branch below, including navigation, leaves the
        // spinner off.
        stateFlow.update { it.copy(isLoading = false) }

        when (exception) {
            is LoginException.NewDeviceDetected -> {
                // The stored username is cleared before leaving for the device-verification flow,
                // so it is not prefilled again; the typed username still travels with the route.
                resetPasswordRepository.preferences.set(PreferenceKey.PasswordResetUsername, null)
                navHandler.navigateTo(
                    navigate =
                        NewDeviceDetectedStartRoute.NewDeviceDetectedStartDestination(
                            moshi = moshi,
                            username = username,
                            newDeviceDetected = exception.error,
                            isDuringAccountCreation = false,
                        ),
                    null,
                )
            }
            is LoginException.MFAChallenge -> {
                // Like the new-device branch, this drops the stored username and continues to the
                // MFA challenge, carrying only the token from the error.
                resetPasswordRepository.preferences.set(PreferenceKey.PasswordResetUsername, null)
                navHandler.navigateTo(
                    navigate =
                        SignInNavGraph.AuthChallengeDestination.AuthChallengeRoute(
                            mfaToken = exception.error.mfaToken,
                        ),
                    null,
                )
            }

            is ApiException -> {
                // Both kinds of API exception go through the same mapping, each reading its error
                // from a different property.
                handleApiException(exception.baseError)
            }

            is LoginException.ApiException -> {
                handleApiException(exception.apiError)
            }

            is LoginException.UnknownError -> {
                infoBarManager.showMessageDefault(null)
            }

            else -> {
                infoBarManager.showMessageDefault(null)
            }
        }
    }

    private fun handleApiException(baseError: ApiError) {
        // Collects the fields whose errors are shown inline, so the info bar below skips them.
        val specificErrorMessages = mutableSetOf<ErrorField>()
        val errorMessageRenderable = mutableSetOf<ErrorCode>()
        ErrorField.AccountUsername.takeIf { it != ErrorField.Unknown }?.let {
            specificErrorMessages.add(ErrorField.AccountUsername)
            // Only the first username-field error is used. A non-TruthErrors value yields null
            // here, and the field message is left unchanged.
            val usernameError =
                (baseError as? TruthErrors)?.errors?.firstOrNull { error -> error.errorField == ErrorField.AccountUsername }

            usernameError?.let {
                // The field message is set only when the mapper returns a message; otherwise the
                // previous value is kept.
                ErrorMapper.toErrorMessage(it)?.let { errorMessage ->
                    stateFlow.
                    update { state ->
                        state.copy(
                            usernameErrorMessage = errorMessage,
                        )
                    }
                }
            }
        }

        ErrorField.Password.takeIf { it != ErrorField.Unknown }?.let {
            specificErrorMessages.add(ErrorField.Password)

            // Same pattern as for the username: the first password-field error becomes the inline
            // password message.
            val passwordError =
                (baseError as? TruthErrors)?.errors?.firstOrNull { error -> error.errorField == ErrorField.Password }

            passwordError?.let {
                ErrorMapper.toErrorMessage(it)?.let { errorMessage ->
                    stateFlow.update { state -> state.copy(passwordErrorMessage = errorMessage) }
                }
            }
        }

        when (baseError) {
            is TruthErrors -> {
                val truthErrors = baseError.errors
                // An empty TruthErrors list still gives the user the generic message, not silence.
                if (truthErrors.isEmpty()) {
                    infoBarManager.showMessageDefault(null)
                } else {
                    // Shows only the first error not tied to the username or password field. If
                    // every error was shown inline, no info bar appears.
                    truthErrors.firstOrNull {
                        (it.errorField !in specificErrorMessages) && (it.errorCode !in errorMessageRenderable)
                    }?.let {
                        infoBarManager.showMessageDefault(ErrorMapper.toErrorMessage(it))
                    }
                }
            }

            is ExceptionError -> {
                // Uses the exception's message as literal text; a null message falls back to the
                // default text.
                infoBarManager.showMessageDefault(
                    baseError.exception.message?.let { Str(it) },
                )
            }

            is GenericError -> {
                infoBarManager.showMessageDefault(Str(baseError.message))
            }

            is FileTooLargeError -> {
                // The size is divided by 1024 twice before being formatted as the resource's
                // argument.
                infoBarManager.showMessageDefault(
                    ResId(
                        string.ErrorTypeNetwork,
                        (((baseError.size / 1024) / 1024).toString()),
                    ),
                )
            }

            is RateLimitError -> {
                infoBarManager.showMessageDefault(
                    ResId(
                        string.ErrorTypeRateLimit,
                        (baseError.value.toString()),
                    ),
                )
            }

            is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError,
            -> {
                infoBarManager.showMessageDefault(null)
            }
        }
    }

    private fun handleLoginSuccess(loginAccount: LoginAccount) {
        // After a successful login the stored username is no longer needed for prefilling, so it
        // is cleared.
        resetPasswordRepository.preferences.set(PreferenceKey.PasswordResetUsername, null)
        // The account is registered first, and the returned value is then made the active account;
        // switching needs the result of adding.
        val accountConnected = accountManagerWrapper.addLoginAccount(loginAccount)
        truthAppAuthStateManager.switchToAccount(accountConnected)
        stateFlow.update { it.copy(isLoading = false) }
    }

    private suspend fun submitResetPassword(
        username: String,
        password: String,
        resetPasswordToken: String,
        phone: String?,
    ): Result<LoginAccount> {
        // Runs two calls in order: the reset must succeed before login is tried with the new
        // password. An exception from either call becomes a failed Result, so the caller cannot
        // tell which step failed.
        return try {
            interactors.resetPassword.resetPassword(
                password = password,
                token = resetPasswordToken,
                phone = phone,
            )

            val loginAccount =
                interactors.loginWithCredentials.login(
                    username = username,
                    password = password,
                )

            Result.success(loginAccount)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun updatePassword(password: TextFieldValue) {
        // Validation is recomputed on every edit, so the three rule flags always match the current
        // text.
        val validationResult = PasswordValidator.validate(password.annotatedString.text)

        stateFlow.update {
            //reset the error message only if user changed his input
            val currentErrorMessage = if (it.password.annotatedString.text != password.annotatedString.text) null else it.passwordErrorMessage
            it.copy(
                password = password,
                passwordErrorMessage = currentErrorMessage,
                passwordHas8Chars = validationResult.has8Chars,
                passwordHasCapitalChar = validationResult.hasCapitalChar,
                passwordHasLowercaseChar = validationResult.hasLowercaseChar,
            )
        }
    }

    fun updateUsername(username: TextFieldValue) {
        stateFlow.update {
            //reset the error message only if user changed his input
            val currentErrorMessage = if (it.username.annotatedString.text != username.annotatedString.text) null else it.usernameErrorMessage
            it.copy(
                username = username,
                usernameErrorMessage = currentErrorMessage,
            )
        }
    }

    fun resetPassword() {
        // Loading is set before the coroutine starts, and one of the two handlers clears it in
        // either outcome.
        stateFlow.update { it.copy(isLoading = true) }
        // The text is read once here, so edits made while the request runs do not change what is
        // submitted.
        val username = stateFlow.value.username.annotatedString.text
        val password = stateFlow.value.password.annotatedString.text

        viewModelScope.launch {
            val result =
                submitResetPassword(
                    username = username,
                    password = password,
                    resetPasswordToken = resetPasswordToken,
                    phone = phone,
                )

            result.onSuccess { handleLoginSuccess(it) }

            // Runs only on failure; together with onSuccess, exactly one handler sees each result.
            result.exceptionOrNull()?.let { e -> handleSubmitError(e, username) }
        }
    }
}
