package com.torletor.app.features.usersettings.discoverability

import base.BaseViewModel
import scope.ViewModelScope.Companion.launchScope
import app.session.SessionManager
import com.torletor.app.data.preferences.TruthPrefKey
import infobar.InfoBarManager
import errors.ApiErrorMapper

/**
 * Sends the user's choice about being visible to logged-out users to the API and keeps the
 * matching local preference in line with the reply.
 */
class DiscoverabilityViewModel (
    private var sessionManager: SessionManager,
    private val infoBarManager: InfoBarManager,
) : BaseViewModel() {
    fun onVisibleToUnAuthedUsersChanged(isVisible: Boolean) {
        launchScope {
            // On failure, restore the previous value and report the error
            onError {
                // Writing !isVisible takes for granted that the preference held the opposite of
                // the requested value before this call.
                preferences().set(TruthPrefKey.MyProfileDiscoverableToLoggedOutUsers, !isVisible)
                ApiErrorMapper(it.error).show(infoBarManager)
            }

            val newUser by load { api().request { setVisibleToUnAuthedUsers(isVisible) } }

            launch {
                // Stores what the server returned rather than isVisible, so a null source or
                // discoverable flag saves false.
                preferences().set(
                    TruthPrefKey.MyProfileDiscoverableToLoggedOutUsers,
                    newUser.source?.discoverable == true
                )
            }
        }
    }
}
