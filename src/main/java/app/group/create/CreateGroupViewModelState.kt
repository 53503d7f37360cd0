/*
 * Holds the create-group screen's working values, from the entered name and note through image
 * URIs, validation flags and loading state, and copies them into a CreateGroupState through
 * toUiState. Several fields are var, so they can change in place without making a copy.
 */
package app.group.create

import android.net.Uri
import app.errors.ErrorMessage
import app.images.ImageProcessor
import app.images.UriAccessor
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Text defaults to empty, discoverable to true and submit to disabled. The two character limits
 * and the image helpers have no defaults, so every construction must supply them.
 */
data class CreateGroupViewModelState(
    val groupId: String? = null,
    val groupDisplayName: String = "",
    var createdGroup: TruthGroup? = null,
    val note: String = "",
    var discoverable: Boolean = true,
    val headerUri: Uri? = null,
    val avatarUri: Uri? = null,
    var uiLoadingState: UiLoadingState? = null,
    var groupNameError: ErrorMessage? = null,
    var isGroupNameError: Boolean = false,
    var isGroupDescriptionError: Boolean = false,
    var enableSubmitGroup: Boolean = false,
    val groupNameMaxChars: Int,
    val groupDescriptionMaxChars: Int,
    val uriAccessor: UriAccessor,
    val imageProcessor: ImageProcessor,
) : ViewModelState {

    /**
     * A null groupId becomes an empty string in the UI state. Every other field passes through
     * unchanged.
     */
    override fun toUiState() = CreateGroupState(
        groupId = groupId ?: "",
        displayName = groupDisplayName,
        createdGroup = createdGroup,
        note = note,
        discoverable = discoverable,
        headerUri = headerUri,
        avatarUri = avatarUri,
        uiLoadingState = uiLoadingState,
        groupNameError = groupNameError,
        isGroupNameError = isGroupNameError,
        isGroupDescriptionError = isGroupDescriptionError,
        enableSubmitGroup = enableSubmitGroup,
        groupNameMaxChars = groupNameMaxChars,
        groupDescriptionMaxChars = groupDescriptionMaxChars,
        uriAccessor = uriAccessor,
        imageProcessor = imageProcessor
    )
}
