/*
 * Confirms the emailed code for an email change, and sends the MFA code too when hasMfaCode is
 * set, through the launcher's loading, error, execute and success hooks. Each hook sets
 * loadingState in uiState. The error and success paths both clear the MFA code, and success
 * advances the step.
 */
package com.torletor.app.features.usersettings.changeemail

import com.torletor.app.R
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.network.data.HttpCode
import kotlinx.coroutines.flow.update
import launcher.CoroutineScopeLauncher

internal suspend fun CoroutineScopeLauncher.launchFlow(
  hasMfaCode: Boolean,
  model: ChangeEmailViewModel,
) {
  onLoading {
    model.uiState.update {
      it.copy(loadingState = LoadingState.LOADING)
    }
  }

  onError { apiError ->
    if (apiError.httpCode == HttpCode.UnprocessableEntity) {
      model.infoBarManager.showError(R.string.auth_invalid_token)
    } else {
      model.infoBarManager.showError(R.string.change_email_general_error)
    }

    model.uiState.update {
      it.copy(loadingState = LoadingState.FAILED)
    }

    model.invokeClearMfaCode()
  }

  // The MFA code is only sent along when the flow requires it.
  if (hasMfaCode) {
    execute {
      model.emailApi.confirmEmail(model.uiState.value.emailCode, model.uiState.value.mfaCode)
    }
  } else {
    execute {
      model.emailApi.confirmEmail(model.uiState.value.emailCode, null)
    }
  }

  onSuccess {
    model.invokeClearMfaCode()

    // Only the MFA path refreshes the auth state and shows the email-confirmed message.
    if (hasMfaCode) {
      model.authStateManager.refreshAuthState()
      model.infoBarManager.showSuccess(R.string.register_email_confirmed)
    }

    model.uiState.update {
      it.copy(loadingState = LoadingState.SUCCEEDED)
    }

    model.invokeAdvanceStep()
  }
}
