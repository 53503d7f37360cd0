/*
 * Drives a screen for entering an MFA code. Each edit stores the code and whether it is six
 * digits. Submitting marks the state as loading and sends the stored code through the email
 * service. It then records success or failure, and navigates onward only on success. All of these
 * steps read and write one shared state flow.
 */
package com.torletor.app.features.usersettings.changeemail.cylevia

import apirequest.ViewModelScope
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.network.data.HttpCode
import emailapi.UpdateEmailService
import errormapping.ApiErrorMapper
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import mfaverify.MfaVerifyEvent
import mfaverify.MfaVerifyUiState
import navigation.navigate
import settings.SettingsEvent
import strings.ErrorStrings
import viewmodel.BaseViewModel

class MfaVerifyViewModel(
  private val infoBarManager: InfoBarManager,
  private val emailApiService: UpdateEmailService,
) : BaseViewModel<MfaVerifyEvent, MfaVerifyUiState>() {

  override val state: MutableStateFlow<MfaVerifyUiState> = MutableStateFlow(MfaVerifyUiState())

  /**
   * Validity is recomputed on every edit from the new text alone.
   */
  fun onMfaCodeChanged(mfaCode: String) {
    state.update {
      it.copy(
        mfaCode = mfaCode,
        isCodeValid = isSixDigitCode(mfaCode),
      )
    }
  }

  fun submitMfaCode() {
    confirmMfaCode()
  }

  private fun confirmMfaCode() {
    state.update {
      it.copy(
        loadingState = LoadingState.LOADING,
      )
    }

    // Both outcomes clear the entered code afterwards.
    with(ViewModelScope) {
      launchRequest {
        onFailure { result ->
          val error = result.error
          // A 422 response is shown as an invalid-code message, and any other failure goes through
          // the error mapper.
          if (result.httpCode == HttpCode.UnprocessableEntity) {
            infoBarManager.showMessage(ErrorStrings.invalidCode)
          } else {
            ApiErrorMapper(error).handleMessage(infoBarManager::showError)
          }
          state.update { it.copy(loadingState = LoadingState.FAILED) }
          clearMfaCode()
        }

        request {
          emailApiService.confirmEmailCode(state.value.mfaCode)
        }

        onSuccess {
          state.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
          clearMfaCode()
          navigator.navigate(SettingsEvent.ChangeEmail.MfaVerified())
        }
      }
    }
  }

  private fun clearMfaCode() {
    state.update {
      it.copy(
        mfaCode = "",
        isCodeValid = false,
      )
    }
  }

  private fun isSixDigitCode(code: String): Boolean {
    // Requires exactly six characters that are all digits, so "123456" passes while "12345a" and
    // "1234567" fail.
    return code.length == 6 && code.all { it.isDigit() }
  }
}
