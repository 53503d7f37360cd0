/*
 * Drives the screen where the user enters a new email address. Each edit revalidates the typed
 * address and stores it, together with the validity flag, in stateFlow. A request sends a
 * verification code to the stored address and marks the state LOADING. On success it marks
 * SUCCEEDED and navigates to the verification destination, passing that address. On failure it
 * shows an info-bar message chosen first by HTTP code and then by error type, and marks FAILED.
 */
package app.changeemail.enternewemailscreen

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import app.contact.EmailValidator
import app.data.email.VerificationService
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.R.string as StringResources
import app.navigation.routes.PreferencesGraph
import app.R
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EnterNewEmailViewModel @Inject constructor(
    private val emailApiService: VerificationService,
    private val infoBarManager: InfoBarManager,
) : BaseViewModel<EnterNewEmailUiState, EnterNewEmailViewModelState>() {

    /**
     * Starts from the data-class defaults: SUCCEEDED, an empty address and isEmailValid false, so
     * nothing shows as loading before the first request.
     */
    override val stateFlow: MutableStateFlow<EnterNewEmailViewModelState> =
        MutableStateFlow(EnterNewEmailViewModelState())

    /**
     * Address and validity are written in one update, so the stored flag always matches the stored
     * text.
     */
    fun onEmailChanged(newEmail: String) {
        val isEmailValid = EmailValidator.isValidEmail(newEmail)
        stateFlow.update { it.copy(newEmail = newEmail, isEmailValid = isEmailValid) }
    }

    /**
     * Reads newEmail at the moment of the call, so the latest typed text is what gets sent.
     */
    fun requestCurrentEmailCode() = requestEmailCode(stateFlow.value.newEmail)

    private fun requestEmailCode(
        email: String
    ) {
        // LOADING is set before the call is queued; only the success or error callback below moves
        // it on.
        stateFlow.update { viewModelState ->
            viewModelState.copy(loadingState = LoadingState.LOADING)
        }

        apiCalls {
            setOnErrorFunc { resp ->
                val baseError = resp.error
                // The 422 check runs before any type mapping, so such a response always shows the
                // fixed change-email message whatever its error body holds.
                if (resp.code == HttpCode.UnprocessableEntity) {
                    infoBarManager.showResource(R.string.change_email_unprocessable_entity)
                } else {
                    // No error types or codes are excluded from being shown
                    val ignoredTypes = mutableSetOf<Any?>()
                    val ignoredCodes = mutableSetOf<Any?>()
                    // File sizes are shown in whole megabytes with integer division: 5,242,880
                    // bytes gives "5", and 1,572,864 bytes gives "1".
                    when (baseError) {
                        is TruthErrors -> if (baseError.errors.isNotEmpty()) {
                            // Because both sets are empty, firstOrNull picks the first listed
                            // error, and only that one error is shown.
                            baseError.errors
                                .firstOrNull { it.errorField !in ignoredTypes && it.errorCode !in ignoredCodes }
                                ?.let { infoBarManager.showText(ErrorMapper.toInfoText(it)) }
                        } else {
                            // Reached when TruthErrors carries an empty list, which passes null to
                            // showText like the auth and retry cases do.
                            infoBarManager.showText(null)
                        }
                        is ExceptionError -> infoBarManager.showText(baseError.exception.message?.let { Str(it) })
                        is GenericError -> infoBarManager.showText(Str(baseError.message))
                        is FileTooLargeError -> infoBarManager.showText(
                            ResId(StringResources.fileTooLarge, (baseError.size / 1024L / 1024L).toString())
                        )
                        is RateLimitError -> infoBarManager.showText(
                            ResId(StringResources.rateLimited, baseError.retryAfter.toString())
                        )
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is ApiErrorRetry,
                        is MFAChallengeError,
                        is NewDeviceDetectedError -> infoBarManager.showText(null)
                    }
                }

                // Runs after whichever message branch fired, including the 422 path, so every
                // error ends in FAILED.
                stateFlow.update { viewModelState ->
                    viewModelState.copy(loadingState = LoadingState.FAILED)
                }
            }
            callAsync {
                // Sends the address captured when the request began, not the current state value.
                emailApiService.requestEmailVerification(null, email)
            }
            setOnSuccessFunc {
                stateFlow.update { viewModelState ->
                    viewModelState.copy(loadingState = LoadingState.SUCCEEDED)
                }
                // The destination carries that same captured address, so edits made while the call
                // was in flight do not change where the code went.
                navHandler.navigateTo(
                    PreferencesGraph.ChangeEmailEmailVerificationRoute.ChangeEmailEmailVerificationDestination(email),
                    null
                )
            }
        }
    }
}
