/*
 * Keeps the manage-group screen's state inside its view model and turns it into ManageGroupUiState
 * for display. Every property is a val, so each change means building a new instance. toUiState
 * then converts whichever instance is current into the snapshot the UI reads.
 */
package app.groups.manage2

import app.common.base.ViewModelState
import android.net.Uri
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * Only groupRelationships has no default. A new state therefore starts LOADING, with an empty name
 * and description, no images, no errors, and limits of 35 name (as the create form) and 160
 * description characters.
 */
data class ManageGroupViewModelState(
    val groupRelationships: Map<String, GroupRelationship>,
    val groupDescription: String = "",
    val groupDescriptionMaxLength: Int = 160,
    val groupNameMaxLength: Int = 35,
    val groupName: String = "",
    val groupId: String = "",
    val hasUnsavedChanges: Boolean = false,
    val exitScreenRequested: Boolean = false,
    val isCompressingHeaderPhoto: Boolean = false,
    val isCompressingAvatarPhoto: Boolean = false,
    val headerUri: Uri? = null,
    val avatarUri: Uri? = null,
    val isGroupNameError: Boolean = false,
    val isGroupDescriptionError: Boolean = false,
    val groupNameError: String? = null,
    val groupDescriptionError: String? = null,
    val uiLoadingState: UiLoadingState = UiLoadingState.LOADING,
    val pendingMembersCount: Int = 0
) : ViewModelState {

    /**
     * Passes all eighteen properties through unchanged. Named arguments keep the mapping correct
     * even though groupId is given out of declaration order. A property added to both classes must
     * also be passed here, or the call will not compile, because the UI state has no defaults.
     */
    override fun toUiState(): ManageGroupUiState {
        return ManageGroupUiState(
            groupRelationships = groupRelationships,
            groupDescription = groupDescription,
            groupDescriptionMaxLength = groupDescriptionMaxLength,
            groupNameMaxLength = groupNameMaxLength,
            groupName = groupName,
            hasUnsavedChanges = hasUnsavedChanges,
            exitScreenRequested = exitScreenRequested,
            isCompressingHeaderPhoto = isCompressingHeaderPhoto,
            isCompressingAvatarPhoto = isCompressingAvatarPhoto,
            headerUri = headerUri,
            avatarUri = avatarUri,
            groupId = groupId,
            isGroupNameError = isGroupNameError,
            isGroupDescriptionError = isGroupDescriptionError,
            groupNameError = groupNameError,
            groupDescriptionError = groupDescriptionError,
            uiLoadingState = uiLoadingState,
            pendingMembersCount = pendingMembersCount
        )
    }
}
