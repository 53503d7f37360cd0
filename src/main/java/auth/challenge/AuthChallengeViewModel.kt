/*
 * Drives the challenge step of login by keeping the typed code in a state flow and sending it with
 * a token taken from the saved state handle. onCodeChanged stores each edit. submitAuthChallenge
 * sets loading and runs the login call inside ApiCalls. On failure, a code error is shown inline
 * on the form, other errors go to the info bar, and the status code is sent to analytics. On
 * success, the returned account is registered through the account manager wrapper and passed to
 * the caller.
 */
package auth.challenge

import android.accounts.Account
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsTracker
import analytics.events.UiEvent
import app.api.deferred.ApiCalls
import app.auth.AuthApi
import app.common.base.BaseViewModel
import app.data.AccountManagerWrapper
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import app.result.ApiFailure
import app.result.ApiErrorAuth
import app.result.FileTooLargeError
import app.result.ApiErrorOther
import app.result.ExceptionError
import app.result.GenericError
import app.result.RateLimitError as RetryAfter
import app.result.ApiErrorRetry as RetryableError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorField
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import resources.R.string as StringResources

internal class AuthChallengeViewModel(
    savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarController,
    private val loginApiService: AuthApi,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val analytics: AnalyticsTracker
) : BaseViewModel<AuthChallengeUiState, AuthChallengeViewModelState>() {

  /**
   * The token is stored URL-encoded under "mfaToken"; Uri.decode returns null for a missing value,
   * so checkNotNull makes construction fail when the key is absent.
   */
  private val mfaToken = checkNotNull(Uri.decode(savedStateHandle.get<String>("mfaToken")))
  override val stateFlow: MutableStateFlow<AuthChallengeViewModelState> =
      MutableStateFlow(AuthChallengeViewModelState())

  fun onCodeChanged(code: String) {
    // Clearing the error on every edit removes a server message about the previous code as soon as
    // the user types.
    stateFlow.update { it.copy(code = code, codeErrorMessage = null) }
  }

  fun submitAuthChallenge(onAuthenticated: (Account) -> Unit) {
    // The code is read once before the call is built, so edits made while the request runs do not
    // change what is sent.
    val code = stateFlow.value.code
    stateFlow.update { it.copy(isLoading = true) }

    with(ApiCalls) {
      apiCalls {
        onError { failure ->
          val error = failure.error
          // Loading is cleared before any error handling, so the form is usable again whatever the
          // failure kind.
          stateFlow.update { it.copy(isLoading = false) }
          // Fields shown inline on the form are not repeated in the info bar
          val errorFields = mutableSetOf<ErrorField>()
          // Code is the only inline field, so a Code error appears on the form and never also in
          // the info bar.
          errorFields.add(ErrorField.Code)
          (error as? TruthErrors)?.errors?.firstOrNull { it.errorField == ErrorField.Code }
              ?.toErrorMessage()
              ?.let { message -> stateFlow.update { state -> state.copy(codeErrorMessage = message) } }

          // FileTooLargeError is shown in whole MiB, truncated. For example, 10485760 bytes
          // shows as "10" and 1572864 bytes shows as "1".
          when (error) {
            is TruthErrors -> if (error.errors.isNotEmpty()) {
              // Only the first non-code error is shown; if every error targets the code field, the
              // info bar gets nothing.
              error.errors.firstOrNull { it.errorField !in errorFields }
                  ?.let { infoBarManager.showMessageDefault(it.toErrorMessage()) }
            } else {
              // An empty error list still calls the info bar, passing no message.
              infoBarManager.showMessageDefault(null)
            }

            is ExceptionError -> infoBarManager.showMessageDefault(error.exception.message?.let { Str(it) })
            is GenericError -> infoBarManager.showMessageDefault(Str(error.message))
            is RetryAfter -> infoBarManager.showMessageDefault(
                ResId(StringResources.m2_retry_after, error.retryAfter.toString())
            )

            is FileTooLargeError ->
              infoBarManager.showMessageDefault(
                  ResId(StringResources.m2_application_too_large, (error.size / 1024 / 1024).toString())
              )

            is ApiErrorOther, is ApiErrorAuth, is RetryableError,
            is MFAChallengeError, is NewDeviceDetectedError ->
              infoBarManager.showMessageDefault(null)
          }

          // Report the HTTP status code of the failed attempt
          analytics.track(UiEvent(failure.code.code.toString(), 0))
        }

        val loginAccount = callSync { loginApiService.loginWithMFAChallenge(mfaCode = code, mfaToken = mfaToken) }

        onSuccess {
          // The account is added to the account manager before the callback receives it, and
          // loading is cleared only after the callback returns.
          onAuthenticated(accountManagerWrapper.addLoginAccount(loginAccount))
          stateFlow.update { it.copy(isLoading = false) }
        }
      }
    }
  }
}
