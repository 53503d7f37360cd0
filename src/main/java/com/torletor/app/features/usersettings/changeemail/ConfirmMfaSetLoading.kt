/*
 * Sets loadingState in the view model's uiState to LOADING and copies all other fields unchanged.
 */
package com.torletor.app.features.usersettings.changeemail

import com.torletor.app.common.components.component.basic.LoadingState
import kotlinx.coroutines.flow.update

internal suspend fun confirmMfaSetLoading(model: ChangeEmailViewModel) {
  model.uiState.update {
    it.copy(loadingState = LoadingState.LOADING)
  }
}
