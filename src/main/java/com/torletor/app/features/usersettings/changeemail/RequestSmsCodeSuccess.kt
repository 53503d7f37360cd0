/*
 * After a successful SMS code request, advances the view model's step first, then marks loading
 * SUCCEEDED.
 */
package com.torletor.app.features.usersettings.changeemail

import com.torletor.app.common.components.component.basic.LoadingState
import kotlinx.coroutines.flow.update

internal suspend fun requestSmsCodeSuccess(model: ChangeEmailViewModel) {
    model.invokeAdvanceStep()
    model.uiState.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
}
