/*
 * Backs a screen where the user enters an email address and asks for a verification code for it.
 * All state lives in stateFlow. The init block prefills the email once from the session user, and
 * onEmailChanged records edits. onSend reads the text, sets isLoading and sends
 * requestEmailVerification through the ApiCall builder. On success it goes to the OTP entry route
 * with the same email and clears isLoading; on failure it clears isLoading, shows email errors
 * inline and reports the rest in the info bar.
 */
package app.verifyemail

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.api.deferred.ApiCalls as ApiCall
import app.common.base.BaseViewModel
import app.data.email.VerificationService
import resources.R.string
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import infobar.InfoBarController
import app.navhost.NavHandler
import app.navigation.routes.VerifyEmailGraph
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.GenericError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.RateLimitError
import app.session.SessionManager
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VerifyEmailEnterEmailViewModel @Inject constructor(
    override val navHandler: NavHandler,
    override val sessionManager: SessionManager,
    private val infoBarManager: InfoBarController,
    private val updateEmailService: VerificationService,
) : BaseViewModel<VerifyEmailUiState, VerifyEmailEnterEmailViewModelState>() {
    override val stateFlow =
        MutableStateFlow(VerifyEmailEnterEmailViewModelState())

    /**
     * Set by the first non-null user email, so later emissions of sessionManager.user never
     * prefill again, even if the field already had text at that moment or is cleared afterwards.
     */
    private var emailPrefilled = false

    init {
        // Prefill the email field once from the signed-in user's account, unless the user already typed one
        launch {
            sessionManager.user.collect {
                val email = it?.source?.email
                if (!emailPrefilled && email != null) {
                    emailPrefilled = true
                    stateFlow.update { state ->
                        if (state.email.text.isEmpty()) {
                            state.copy(email = TextFieldValue(email, TextRange(email.length)))
                        } else {
                            state
                        }
                    }
                }
            }
        }
    }

    fun onEmailChanged(email: TextFieldValue) {
        stateFlow.update {
            // emailError is cleared only when the text itself changes; a cursor or selection
            // change with the same text keeps the current error.
            it.copy(
                email = email,
                emailError = if (email.text != it.email.text) null else it.emailError,
            )
        }
    }

    fun onSend() {
        stateFlow.update {
            it.copy(isLoading = true)
        }
        // Captured once, so the request and the OTP route both use the text at the time of the
        // tap, even if the field is edited while loading.
        val email = stateFlow.value.email.text
        with(ApiCall) {
            apiCalls {
                onError { failure ->
                    val error = failure.error
                    stateFlow.update {
                        it.copy(isLoading = false)
                    }
                    // Errors on the email field are shown inline; the first remaining one goes to the info bar
                    val errorFields =
                        handleBaseFieldError(error, ErrorField.Email) { errorField ->
                            stateFlow.update {
                                it.copy(emailError = errorField)
                            }
                        }
                    // Auth, MFA, new-device, other and retry errors show the default message with
                    // null; exception and generic errors pass their own text, and the size and
                    // rate-limit cases pass size / 1024 / 1024 or retryAfter as the format
                    // argument.
                    when (error) {
                        is MFAChallengeError,
                        is NewDeviceDetectedError,
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is ApiErrorRetry,
                        -> infoBarManager.showMessageDefault(null)
                        is TruthErrors ->
                            if (error.errors.isEmpty()) {
                                infoBarManager.showMessageDefault(null)
                            } else {
                                // An entry counts as handled when handleBaseFieldError returned
                                // its errorField or errorCode; if every entry was handled, nothing
                                // goes to the info bar.
                                val firstUnhandled = error.errors.firstOrNull { e -> !(errorFields.contains(e.errorField) || errorFields.contains(e.errorCode)) }
                                if (firstUnhandled != null) {
                                    infoBarManager.showMessageDefault(ErrorMapper.toErrorMessage(firstUnhandled))
                                }
                            }
                        is ExceptionError -> infoBarManager.showMessageDefault(error.exception.message?.let { Str(it) })
                        is GenericError -> infoBarManager.showMessageDefault(Str(error.message))
                        is FileTooLargeError -> infoBarManager.showMessageDefault(ResId(string.ErrorTypeNetwork, "${(error.size / 1024 / 1024)}"))
                        is RateLimitError -> infoBarManager.showMessageDefault(ResId(string.ErrorTypeRateLimit, "${error.retryAfter}"))
                    }
                }
                callSync {
                    updateEmailService.requestEmailVerification(email)
                }

                onSuccess {
                    // Navigation happens before isLoading is cleared.
                    navHandler.navigateTo(VerifyEmailGraph.VerifyEmailEnterOtpRoute.VerifyEmailEnterOtpInstance(email), null)
                    stateFlow.update {
                        it.copy(isLoading = false)
                    }
                }
            }
        }
    }
}
