/*
 * Reloads the profile of the account held in the view model's state, and does nothing while that
 * account is null.
 */
package com.torletor.app.features.profile

class CurrentUserLoader(
    private val model: UserProfileViewModel,
) {
    suspend operator fun invoke() {
        model._state.value.account?.let { account ->
            model.loadProfile(account, null)
        }
    }
}
