/*
 * On refresh, reloads one profile tab for the currently loaded account. It does nothing when the
 * state has no account yet.
 */
package com.torletor.app.features.profile

import com.torletor.app.features.profile.tabs.UserProfileTabType

class OnRefreshTabLoader(private val model: UserProfileViewModel, private val type: UserProfileTabType) {

    suspend operator fun invoke() {
        val user = model.uiState().value.account ?: return
        UserProfileViewModel.loadTabContent(model, user, type)
    }
}
