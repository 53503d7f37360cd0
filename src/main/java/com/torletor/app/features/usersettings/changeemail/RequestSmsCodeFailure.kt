/*
 * On a failed SMS code request, shows the generic could-not-load message in the info bar and sets
 * loading state to FAILED.
 */
package com.torletor.app.features.usersettings.changeemail

import com.torletor.app.R
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.network.data.ApiResult
import kotlinx.coroutines.flow.update

internal suspend fun requestSmsCodeFailure(
    error: ApiResult.ApiError,
    model: ChangeEmailViewModel
) {
    model.infoBarManager.showMessage(R.string.common_could_not_load)

    model.uiState.update { it.copy(loadingState = LoadingState.FAILED) }
}
