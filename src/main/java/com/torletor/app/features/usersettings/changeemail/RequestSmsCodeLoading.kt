/*
 * Sets uiState's loading state to LOADING through an atomic flow update, leaving other fields
 * unchanged.
 */
package com.torletor.app.features.usersettings.changeemail

import com.torletor.app.common.components.component.basic.LoadingState
import kotlinx.coroutines.flow.update

internal suspend fun requestSmsCodeLoading(model: ChangeEmailViewModel) {
    model.uiState.update {
        it.copy(loadingState = LoadingState.LOADING)
    }
}
