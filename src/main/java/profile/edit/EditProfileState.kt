package profile.edit

import app.common.base.UiState
import com.torletor.core.data.models.TorleTorUser

/** The edit-profile screen's state: the signed-in account whose fields the form starts from. */
sealed interface EditProfileState : UiState {
    data class Loaded(val account: TorleTorUser?) : EditProfileState
}
