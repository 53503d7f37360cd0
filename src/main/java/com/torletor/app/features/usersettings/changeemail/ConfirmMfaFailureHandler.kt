/*
 * Handles a failed MFA confirmation: it shows an error message chosen by HTTP status, marks
 * uiState as FAILED and clears the MFA code.
 */
package com.torletor.app.features.usersettings.changeemail

import com.torletor.app.R
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.network.data.ApiResult
import com.torletor.app.core.network.data.HttpCode
import kotlinx.coroutines.flow.update

internal suspend fun confirmMfaFailureHandler(
  model: ChangeEmailViewModel,
  apiError: ApiResult.ApiError,
) {
  // Only a 422 reply maps to the invalid-token text.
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
