/*
 * Reports a failed email code request with an info bar message, then sets the loading state to
 * FAILED.
 */
package com.torletor.app.features.usersettings.changeemail

import com.torletor.app.R
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.network.data.ApiResult
import com.torletor.app.core.network.data.HttpCode
import kotlinx.coroutines.flow.update

internal suspend fun requestEmailCodeFailure(
    response: ApiResult.ApiError,
    phone: String?,
    model: ChangeEmailViewModel
) {
    // The phone-taken message needs both a non-null phone and an UnprocessableEntity code;
    // anything else shows the generic message.
    if (phone != null && response.httpCode == HttpCode.UnprocessableEntity) {
        model.infoBarManager.showMessage(R.string.settings_change_email_phone_taken)
    } else {
        model.infoBarManager.showMessage(R.string.common_could_not_load)
    }

    model.uiState.update { it.copy(loadingState = LoadingState.FAILED) }
}
