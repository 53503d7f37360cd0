/*
 * Holds the state for entering and confirming a verification code and moves to the new-email entry
 * route once the server accepts it. setMfaCode stores each typed code, with a flag for whether it
 * has the required format, in one state flow that stateFlow exposes. confirm sends the stored code
 * through verifyMFA, setting the loading state to LOADING first, then SUCCEEDED or FAILED. Both
 * outcomes clear the code and its flag, and each failure is turned into a single info bar message
 * chosen by the kind of error.
 */
package app.cylevia

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import app.data.email.VerificationService
import app.errors.toErrorMessage as toInfoBarMessage
import app.errors.ResId
import app.errors.Str
import errorkinds.ErrorKind
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import app.navigation.routes.PreferencesGraph
import app.result.ApiErrorAuth
import app.result.ApiErrorRetry
import app.result.ApiErrorOther
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.R.string as StringResources
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class MfaVerifyViewModel(
    private val infoBarManager: InfoBarController,
    private val emailApiService: VerificationService
) : BaseViewModel<MfaVerifyUiState, CyleViaViewModelState>() {

    private val state =
        MutableStateFlow(CyleViaViewModelState())

    override val stateFlow: MutableStateFlow<CyleViaViewModelState>
        get() = state

    /**
     * Used after both success and failure, so the input is empty again and must be re-entered
     * before the flag turns true.
     */
    private fun resetErrorState() {
        state.update { currentViewModelState ->
            currentViewModelState.copy(code = "", isCodeValid = false)
        }
    }

    /**
     * Reads the code from the state at call time rather than taking it as an argument, so
     * setMfaCode has to run first; the validity flag is not checked here.
     */
    private fun confirmMfaCode() {
        state.update { viewModelState ->
            viewModelState.copy(loadingState = LoadingState.LOADING)
        }
        apiCalls {
            onError {
                // An unprocessable-entity response always shows the fixed invalid-code text and
                // skips the error details.
                if (it.code == HttpCode.UnprocessableEntity) {
                    infoBarManager.enqueueInfoBar(StringResources.invalidVerificationCode)
                } else {
                    // No field or code is excluded when picking the error to show
                    val ignoredFields = linkedSetOf<ErrorField>()
                    // With both sets empty, the filter below accepts every entry, so the first
                    // error in the list is the one shown.
                    val ignoredCodes = linkedSetOf<ErrorCode>()

                    when (val apiError = it.error) {
                        is TruthErrors -> {
                            val errors = apiError.errors
                            if (errors.isNotEmpty()) {
                                val error = errors.firstOrNull {
                                    !ignoredFields.contains(it.errorField) &&
                                        !ignoredCodes.contains(it.errorCode)
                                }
                                if (error != null) {
                                    infoBarManager.showMessageDefault(error.toInfoBarMessage())
                                }
                            } else {
                                // An empty error list still produces an info bar, with no message
                                // of its own.
                                infoBarManager.showMessageDefault(null)
                            }
                        }

                        is ExceptionError -> infoBarManager.showMessageDefault(
                            apiError.exception.message?.let { Str(it) }
                        )

                        is GenericError -> infoBarManager.showMessageDefault(Str(apiError.message))
                        is FileTooLargeError -> infoBarManager.showMessageDefault(
                            ResId(
                                ErrorKind.ErrorTypeNetwork,
                                (apiError.size / 1024 / 1024).toString()
                            )
                        )
                        is RateLimitError -> infoBarManager.showMessageDefault(
                            ResId(ErrorKind.ErrorTypeRateLimit, apiError.retryAfter.toString())
                        )
                        is ApiErrorRetry,
                        is ApiErrorAuth,
                        is MFAChallengeError,
                        is NewDeviceDetectedError,
                        is ApiErrorOther -> infoBarManager.showMessageDefault(null)
                    }
                }

                // FAILED is set before the reset, so the failed status and the cleared code land
                // in separate updates.
                state.update { viewModelState ->
                    viewModelState.copy(loadingState = LoadingState.FAILED)
                }
                resetErrorState()
            }

            call {
                emailApiService.verifyMFA(state.value.code)
            }

            onSuccess {
                state.update { viewModelState ->
                    viewModelState.copy(loadingState = LoadingState.SUCCEEDED)
                }

                resetErrorState()
                navHandler.navigateTo(PreferencesGraph.ChangeEmailEnterNewEmailRoute.ChangeEmailEnterNewEmailDestination(), null)
            }
        }
    }

    /**
     * Needs exactly six characters, all digits: "123456" passes, while "12345" and "12a456" fail;
     * Char.isDigit also accepts digits from other scripts.
     */
    private fun isValidCode(code: String): Boolean =
        code.length == 6 && code.all { it.isDigit() }

    fun setMfaCode(mfaCode: String) {
        // Recomputes the flag on every change, so it always matches the stored code.
        state.update { state ->
            state.copy(
                code = mfaCode,
                isCodeValid = isValidCode(mfaCode)
            )
        }
    }

    fun confirm() {
        confirmMfaCode()
    }
}
