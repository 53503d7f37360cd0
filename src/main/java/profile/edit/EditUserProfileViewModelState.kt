package profile.edit

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import app.common.base.ViewModelState

/**
 * The state to back EditUserProfileViewModel
 *
 * @property account the details of the user
 * @property loadingState modeling where we are in the loading spectrum
 */
data class EditUserProfileViewModelState(
    private val account: TorleTorUser? = null,
    private val loadingState: LoadingState = LoadingState.LOADING
) : ViewModelState {

    /**
     * Map our state model to the UI state
     */
    override fun toUiState(): EditProfileState = EditProfileState.Loaded(
        account = account
    )
}
