/*
 * Holds the follow sheet's source state, seeded from navigation arguments by the view model, and
 * copies it field for field into the UI state.
 */
package app.followprofile

import app.common.base.ViewModelState

data class FollowProfileBottomSheetViewModelState(
    val userAcct: String = "",
    val userId: String = "",
    val isError: Boolean = false
) : ViewModelState {
    override fun toUiState(): FollowProfileUiState {
        return FollowProfileUiState(
            userAcct = userAcct,
            userId = userId,
            isError = isError
        )
    }
}
