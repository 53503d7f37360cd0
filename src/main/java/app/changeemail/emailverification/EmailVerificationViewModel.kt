/*
 * Drives the screen where the user enters an emailed code, first for the current address and then,
 * when a new address was passed in, for that one. Every step writes into one state flow. Typing
 * updates the code and its validity. Request and confirm calls move the loading state through
 * LOADING or REFRESHING to SUCCEEDED or FAILED. A coroutine counts the resend delay down. A
 * confirmed code either moves on to entering the new address or finishes the change and returns to
 * the feeds start screen.
 */
package app.changeemail.emailverification

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import com.torletor.app.core.network.data.HttpCode
import com.torletor.app.features.startup.TruthAppAuthStateManager
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.data.email.VerificationService
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.routes.FeedsRoute
import app.navigation.routes.PreferencesGraph
import app.changeemail.emailverification.EmailVerificationViewState as EmailViewState
import app.R.string as StringResources
import app.session.SessionManager

internal class EmailVerificationViewModel(
  override var sessionManager: SessionManager,
  private val infoBarManager: InfoBarManager,
  private val emailApiService: VerificationService,
  private val truthAppAuthStateManager: TruthAppAuthStateManager,
  savedStateHandle: SavedStateHandle
) : BaseViewModel<EmailViewState, EmailVerificationViewModelState>() {

  /**
   * Email falls back to an empty string when there is no user value; newEmail is null unless the
   * saved state carries "new_email".
   */
  override val stateFlow = MutableStateFlow(
    EmailVerificationViewModelState(
      email = (sessionManager.user.value)?.source?.email ?: "",
      newEmail = savedStateHandle.get<String?>("new_email")
    )
  )

  init {

    // Only the step without a new email sends a code and starts the timer on creation, and its
    // request passes null as the new email.
    if (stateFlow.value.newEmail == null) {
      requestEmailCode(stateFlow.value.email, stateFlow.value.newEmail)
      startCountdown()
    }

  }

  fun onCodeChanged(code: String) {
    // Validity is recomputed on every edit, so it always matches the code held in state.
    stateFlow.update {
      it.copy(code = code, isCodeValid = isValidCode(code))
    }
  }

  fun onConfirmClicked() {
    confirmEmailCode()
  }

  private fun resetCodeInput() {
    stateFlow.update {
      it.copy(code = "", isCodeValid = false)
    }
  }

  private fun confirmEmailCode() {
    stateFlow.update { it.copy(loadingState = LoadingState.LOADING) }
    apiCalls {

      setOnErrorFunc { error ->
        val baseError = error.error
        // A 422 response is reported as a wrong code; any other failure shows the generic error
        // bar.
        when (error.code) {
          HttpCode.UnprocessableEntity -> {
            infoBarManager.showResource(StringResources.invalidCodeMessage)
          }

          else ->
            infoBarManager.errorGlobalDefault(baseError)
        }
        stateFlow.update { it.copy(loadingState = LoadingState.FAILED) }
        // Clearing the input after a failure also sets isCodeValid back to false, so the user has
        // to type a fresh code.
        resetCodeInput()
      }

      val newEmail = stateFlow.value.newEmail

      // A blank new email is sent as null, the same as having no new email.
      if (newEmail.isNullOrBlank()) {
        callAsync {
          emailApiService.confirmEmailVerification(stateFlow.value.code, null)
        }
      } else {
        callAsync {
          emailApiService.confirmEmailVerification(stateFlow.value.code, stateFlow.value.newEmail)
        }
      }
      setOnSuccessFunc {
        resetCodeInput()
        val newEmail = stateFlow.value.newEmail
        // With no new email this confirmed the current address, so the flow moves on to entering
        // the new one; otherwise the change is done, accounts are reloaded and the stack returns
        // to the feeds start screen.
        if (newEmail.isNullOrBlank()) {
          navHandler.navigateTo(PreferencesGraph.ChangeEmailEnterNewEmailRoute.ChangeEmailEnterNewEmailDestination(), null)
        } else {
          infoBarManager.enqueueInfoBar(StringResources.emailChangedMessage)
          truthAppAuthStateManager.loadAuthenticatedAccounts()
          navHandler.popBackStack(FeedsRoute.FeedsStartRoute.FeedsStartInstance, false, false)
        }
        stateFlow.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
      }
    }
  }

  private fun requestEmailCode(
    email: String, newEmail: String?, isRefreshing: Boolean = false
  ) {
    // isRefreshing is true only when called from onResendClicked, which gives REFRESHING instead
    // of LOADING.
    stateFlow.update { it.copy(loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
    apiCalls {

      setOnErrorFunc { error ->
        stateFlow.update { it.copy(loadingState = LoadingState.FAILED) }

        val baseError = error.error

        infoBarManager.errorGlobalDefault(baseError)
      }

      callAsync {
        emailApiService.requestEmailVerification(email, newEmail)
      }

      setOnSuccessFunc {
        stateFlow.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
      }
    }
  }

  private fun startCountdown() {
    launch {
      // The loop runs while seconds remain and canResend is false. Starting from 3, three
      // one-second ticks give 2, 1 and then 0. At 0 canResend becomes true, which ends the loop.
      while (stateFlow.value.resendCountdownSeconds > 0 && !stateFlow.value.canResend) {
        delay(1000)

        stateFlow.update {
          it.copy(resendCountdownSeconds = it.resendCountdownSeconds - 1)
        }

        if (stateFlow.value.resendCountdownSeconds == 0) {
          stateFlow.update {
            it.copy(canResend = true)
          }
        }

      }
    }
  }

  // When they click the resend button
  fun onResendClicked() {
    requestEmailCode(stateFlow.value.email, stateFlow.value.newEmail, true)
    // canResend must be false before startCountdown, because the loop only runs while it is false.
    // The seconds are read from a freshly built state's default value.
    stateFlow.update {
      it.copy(
        canResend = false,
        resendCountdownSeconds = EmailVerificationViewModelState(email = it.email, newEmail = it.newEmail).resendCountdownSeconds
      )
    }
    startCountdown()
  }

  // A valid code is exactly six digits
  private fun isValidCode(code: String): Boolean {
    // For example, "123456" passes, while "12345" or "12a456" fail.
    return code.length == 6 && TextUtils.isDigitsOnly(code)
  }

}
