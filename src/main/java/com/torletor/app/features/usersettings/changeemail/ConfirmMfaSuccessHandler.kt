/*
 * Handles a successful MFA confirmation: it advances the step first, then marks uiState as
 * SUCCEEDED and clears the entered MFA code.
 */
package com.torletor.app.features.usersettings.changeemail

import com.torletor.app.common.components.component.basic.LoadingState
import kotlinx.coroutines.flow.update

internal suspend fun confirmMfaSuccessHandler(model: ChangeEmailViewModel) {
  model.invokeAdvanceStep()

  model.uiState.update {
    it.copy(loadingState = LoadingState.SUCCEEDED)
  }

  model.invokeClearMfaCode()
}
