/*
 * Holds a group-creation form's values, validation flags, character limits, loading state, the
 * created group and two image helpers.
 */
package app.group.create

import android.net.Uri
import app.errors.ErrorMessage
import app.images.ImageProcessor
import app.images.UriAccessor
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.TruthGroup

/**
 * As a data class, equals and copy cover every property, the helpers included; var fields can also
 * change in place without a new copy.
 */
data class CreateGroupState(
    val groupId: String,
    val displayName: String,
    var createdGroup: TruthGroup?,
    val note: String,
    var discoverable: Boolean,
    val headerUri: Uri?,
    val avatarUri: Uri?,
    var uiLoadingState: UiLoadingState?,
    var groupNameError: ErrorMessage?,
    var isGroupNameError: Boolean,
    var isGroupDescriptionError: Boolean,
    var enableSubmitGroup: Boolean,
    val groupNameMaxChars: Int,
    val groupDescriptionMaxChars: Int,
    val uriAccessor: UriAccessor,
    val imageProcessor: ImageProcessor
) : UiState
