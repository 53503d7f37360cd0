/*
 * Holds the read-only snapshot of the manage-group screen, which
 * ManageGroupViewModelState.toUiState builds field for field from the view model's state.
 */
package app.groups.manage2

import app.common.base.UiState
import android.net.Uri
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * No property has a default, so every construction must supply all eighteen values. Each error
 * flag sits beside a nullable message, and header and avatar compression are tracked by separate
 * flags.
 */
data class ManageGroupUiState(
    val groupRelationships: Map<String, GroupRelationship>,
    val groupDescription: String,
    val groupDescriptionMaxLength: Int,
    val groupNameMaxLength: Int,
    val groupName: String,
    val groupId: String,
    val hasUnsavedChanges: Boolean,
    val exitScreenRequested: Boolean,
    val isCompressingHeaderPhoto: Boolean,
    val isCompressingAvatarPhoto: Boolean,
    val headerUri: Uri?,
    val avatarUri: Uri?,
    val isGroupNameError: Boolean,
    val isGroupDescriptionError: Boolean,
    val groupNameError: String?,
    val groupDescriptionError: String?,
    val uiLoadingState: UiLoadingState,
    val pendingMembersCount: Int
) : UiState
