/*
 * Bundles everything known about one status for its overflow bottom sheet as a single immutable
 * value that implements UiState: the status and its author, optional group details and
 * relationships, pin and mute flags, the report target, dialog fields, the analytics screen name
 * and an error flag.
 */
package app.timeline.bottomsheet

import app.common.base.UiState
import app.data.repository.ReportTarget.StatusToReport
import com.torletor.core.data.models.FeedItemType
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.presentation.TimelineType

/**
 * As a data class it compares by value and offers copy, so changing any field means building a new
 * instance. Group, relationship, timeline type, image URI and both dialog fields may be null,
 * while the status and account identifiers cannot.
 */
data class StatusOverflowBottomSheetUiState(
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
    val statusToReport: StatusToReport,
    val saveImageUri: String?,
    val showSubscribeToMutedGroupDialog: String?,
    val showMuteSubscribedGroupDialog: String?,
    val sourceAnalyticsScreenName: String,
    val showPinOption: Boolean,
    val showPinToGroupOption: Boolean,
    val createdAtEpochMillis: Long,
    val isRetruthedPrediction: Boolean,
    val isError: Boolean,
) : UiState
