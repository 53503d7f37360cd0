/*
 * Holds everything the status overflow bottom sheet's ViewModel keeps about one status: its ids,
 * group and relationship data, pin and mute flags, report target and pending dialog values. The
 * ViewModel works on this state, and toUiState turns it into the UI state the sheet renders.
 */
package app.timeline.bottomsheet

import app.common.base.ViewModelState
import app.data.repository.ReportTarget
import com.torletor.core.data.models.FeedItemType
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.presentation.TimelineType

/**
 * Because this is a data class, the ViewModel can make new states with copy, and two states with
 * equal fields compare equal.
 */
data class StatusOverflowBottomSheetViewModelState(
    val statusId: String,
    val statusAcct: String,
    val statusAccountId: String,
    val groupDisplayName: String?,
    val groupOwnerId: String?,
    val groupId: String?,
    val isPinned: Boolean,
    val isMuted: Boolean,
    val isCurrentUser: Boolean,
    val statusType: FeedItemType,
    val editable: Boolean,
    val timelineType: TimelineType?,
    val userRelationship: UserRelationship?,
    val groupRelationship: GroupRelationship?,
    val statusToReport: ReportTarget.StatusToReport,
    val saveImageUri: String?,
    val showSubscribeToMutedGroupDialog: String?,
    val showMuteSubscribedGroupDialog: String?,
    val sourceAnalyticsScreenName: String,
    val showPinOption: Boolean,
    val showPinToGroupOption: Boolean,
    val createdAtEpochMillis: Long,
    val isRetruthedPrediction: Boolean,
    val isError: Boolean,
) : ViewModelState {
    /**
     * Passes every field through unchanged under the same name, with nothing derived or filtered.
     * A field added to this class reaches the UI only if it is also passed here.
     */
    override fun toUiState(): StatusOverflowBottomSheetUiState = StatusOverflowBottomSheetUiState(
        statusId = statusId,
        statusAcct = statusAcct,
        statusAccountId = statusAccountId,
        groupDisplayName = groupDisplayName,
        groupOwnerId = groupOwnerId,
        groupId = groupId,
        isPinned = isPinned,
        isMuted = isMuted,
        isCurrentUser = isCurrentUser,
        statusType = statusType,
        editable = editable,
        timelineType = timelineType,
        userRelationship = userRelationship,
        groupRelationship = groupRelationship,
        statusToReport = statusToReport,
        saveImageUri = saveImageUri,
        showSubscribeToMutedGroupDialog = showSubscribeToMutedGroupDialog,
        showMuteSubscribedGroupDialog = showMuteSubscribedGroupDialog,
        sourceAnalyticsScreenName = sourceAnalyticsScreenName,
        showPinOption = showPinOption,
        showPinToGroupOption = showPinToGroupOption,
        createdAtEpochMillis = createdAtEpochMillis,
        isRetruthedPrediction = isRetruthedPrediction,
        isError = isError,
    )
}
