/*
 * Sets the shared uiState's loading state to LOADING and copies every other field unchanged.
 */
package com.torletor.app.features.usersettings.changeemail

import com.torletor.app.common.components.component.basic.LoadingState
import kotlinx.coroutines.flow.update

internal suspend fun requestEmailCodeLoading(model: ChangeEmailViewModel) {
    model.uiState.update {
        it.copy(loadingState = LoadingState.LOADING)
    }
}
