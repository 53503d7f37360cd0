package app.timeline.bottomsheet

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.torletor.core.data.models.FeedItemType
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.ui.timeline.model.NotInterestedSource
import app.R
import app.common.locals.LocalAnalyticsTracker
import app.common.locals.LocalFeatureConfig
import app.common.locals.LocalReportNavigator
import app.common.text.formatAcct
import app.compose.content.BottomSheetItem
import app.compose.content.BottomSheetItemLayout
import app.data.repository.ReportTarget
import app.dialog.TruthDialog
import app.navigation.BottomSheetDestination
import app.ui.locals.LocalCurrentUser
import app.ui.locals.LocalMessageHandler

/**
 * Bottom sheet with the overflow actions for one status; Route binds it to its view model and
 * Screen stays stateless so it can be driven by a plain state value.
 */
object StatusOverflowBottomSheet : BottomSheetDestination() {

    @Composable
    fun Route() {
        val viewModel: StatusOverflowBottomSheetViewModel = hiltViewModel()
        val state by viewModel.stateFlow.collectAsState()

        Screen(
            uiState = state,
            onWhyAmISeeingThis = viewModel::handleWhyAmISeeingThis,
            onPinStatusIntent = viewModel::handlePinStatusIntent,
            onPinToGroupIntent = viewModel::handlePinToGroupIntent,
            onMuteConversationIntent = viewModel::handleMuteConversationIntent,
            onDeleteGroupStatusAsOwnerIntent = viewModel::handleDeleteGroupStatusAsOwnerIntent,
            onDeleteStatusIntent = viewModel::handleDeleteStatusIntent,
            onNotInterestedInThisItemIntent = viewModel::handleNotInterestedInThisItemIntent,
            onBlockUserIntent = viewModel::handleBlockUserIntent,
            onDismiss = viewModel::handleDismiss,
            onMuteGroupIntent = viewModel::handleMuteGroupIntent,
            onBanUser = viewModel::handleBanGroupMemberIntent,
            onFollowUserIntent = viewModel::handleFollowUserIntent,
            onMuteUserIntent = viewModel::handleMuteUserIntent,
            onDismissShowSubscribeToMutedGroupDialog = viewModel::dismissShowSubscribeToMutedGroupDialog,
            onDismissShowMuteSubscribedGroupDialog = viewModel::dismissShowMuteSubscribedGroupDialog,
        )
    }

    @Composable
    fun Screen(
        uiState: StatusOverflowBottomSheetUiState,
        onWhyAmISeeingThis: () -> Unit,
        onPinStatusIntent: (TruthIntent.Pin) -> Unit,
        onPinToGroupIntent: (TruthIntent.PinToGroup) -> Unit,
        onMuteConversationIntent: (String, Boolean) -> Unit,
        onDeleteGroupStatusAsOwnerIntent: (String, String) -> Unit,
        onDeleteStatusIntent: (statusId: String) -> Unit,
        onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit,
        onBlockUserIntent: (accountId: String, acct: String) -> Unit,
        onDismiss: () -> Unit,
        onMuteGroupIntent: (String, String, Boolean) -> Unit,
        onBanUser: (groupId: String, accountIds: List<String>, acct: String) -> Unit,
        onFollowUserIntent: (String) -> Unit,
        onMuteUserIntent: (UserRelationship, String) -> Unit,
        onDismissShowSubscribeToMutedGroupDialog: () -> Unit,
        onDismissShowMuteSubscribedGroupDialog: () -> Unit,
    ) {
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        // Account picked for a group ban; the confirmation dialog shows while both are set
        var groupAccountId by rememberSaveable { mutableStateOf<String?>(null) }
        var groupAcct by rememberSaveable { mutableStateOf<String?>(null) }

        // Hide the keyboard if open when the sheet is displayed
        LaunchedEffect(key1 = softwareKeyboardController) {
            // The controller can be null; the effect reruns only when a different controller
            // instance is provided.
            softwareKeyboardController?.hide()
        }

        // Confirm closes the dialog first and then mutes; without a groupId it only closes the
        // dialog.
        uiState.showSubscribeToMutedGroupDialog?.let {
            TruthDialog.subscribeToMutedGroupDialog(
                onDismiss = onDismissShowSubscribeToMutedGroupDialog,
                onConfirm = {
                    onDismissShowSubscribeToMutedGroupDialog()
                    uiState.groupId?.let { groupId ->
                        onMuteGroupIntent(groupId, uiState.groupDisplayName ?: "", true)
                    }
                },
            )
        }

        // This state value carries the group id itself, so muting does not depend on
        // uiState.groupId; here the mute is sent before the dialog is closed.
        uiState.showMuteSubscribedGroupDialog?.let { groupId ->
            TruthDialog.muteSubscribedGroupDialog(
                onDismiss = onDismissShowMuteSubscribedGroupDialog,
                onConfirm = {
                    onMuteGroupIntent(groupId, uiState.groupDisplayName ?: "", true)
                    onDismissShowMuteSubscribedGroupDialog()
                },
            )
        }

        // Confirming leaves the pending account set and closes the whole sheet; with no groupId
        // nothing is banned and the dialog stays until dismissed, which clears both values.
        if (groupAccountId != null && groupAcct != null) {
            TruthDialog.alertDialog(
                message = String.format(
                    stringResource(R.string.status_overflow_banned_label),
                    formatAcct(groupAcct!!),
                ),
                onConfirm = {
                    uiState.groupId?.let { groupId ->
                        onBanUser(groupId, listOf(groupAccountId!!), groupAcct!!)
                        onDismiss()
                    }
                },
                onDismiss = {
                    groupAccountId = null
                    groupAcct = null
                },
            )
        }

        StatusOverflowContent(
            modifier = Modifier,
            onWhyAmISeeingThis = onWhyAmISeeingThis,
            statusId = uiState.statusId,
            statusAcct = uiState.statusAcct,
            statusAccountId = uiState.statusAccountId,
            groupDisplayName = uiState.groupDisplayName,
            groupId = uiState.groupId,
            groupOwnerId = uiState.groupOwnerId,
            isPinned = uiState.isPinned,
            isMuted = uiState.isMuted,
            isCurrentUser = uiState.isCurrentUser,
            statusType = uiState.statusType,
            isEditable = uiState.isEditable,
            isRetruthedPrediction = uiState.isRetruthedPrediction,
            userRelationship = uiState.userRelationship,
            groupRelationship = uiState.groupRelationship,
            statusToReport = uiState.statusToReport,
            groupRole = uiState.groupRole,
            sourceAnalyticsScreenName = uiState.sourceAnalyticsScreenName,
            createdAtEpochMillis = uiState.createdAtEpochMillis,
            onPinStatusIntent = {
                onPinStatusIntent(TruthIntent.Pin(uiState.statusId, uiState.isPinned))
            },
            onPinToGroupIntent = {
                uiState.groupId?.let { groupId ->
                    onPinToGroupIntent(TruthIntent.PinToGroup(uiState.statusId, groupId, uiState.isPinned))
                }
            },
            onMuteConversationIntent = {
                onMuteConversationIntent(uiState.statusId, uiState.isMuted)
            },
            onDeleteGroupStatusAsOwnerIntent = {
                uiState.groupId?.let { groupId ->
                    onDeleteGroupStatusAsOwnerIntent(groupId, uiState.statusId)
                }
            },
            onDeleteStatusIntent = {
                onDeleteStatusIntent(uiState.statusId)
            },
            onNotInterestedInThisItemIntent = {
                val source = if (uiState.groupId != null) NotInterestedSource.Group else NotInterestedSource.Feed
                onNotInterestedInThisItemIntent(
                    TruthIntent.NotInterestedInThisItem(
                        uiState.statusId,
                        source,
                        false,
                        uiState.groupId,
                        uiState.statusAccountId,
                    )
                )
            },
            onBlockUserIntent = {
                onBlockUserIntent(uiState.statusAccountId, uiState.statusAcct)
            },
            onMuteGroupIntent = {
                if (uiState.groupId != null && uiState.groupDisplayName != null) {
                    // Both values must be present here, so a missing name skips the call, whereas
                    // the dialog confirmations fall back to an empty name and pass true instead of
                    // false.
                    onMuteGroupIntent(uiState.groupId, uiState.groupDisplayName, false)
                }
            },
            onBanUser = { _, accountId, acct ->
                groupAccountId = accountId
                groupAcct = acct
            },
            onFollowUserIntent = onFollowUserIntent,
            onMuteUserIntent = onMuteUserIntent,
            onDismiss = onDismiss,
            showPinOption = uiState.showPinOption,
            showPinToGroupOption = uiState.showPinToGroupOption,
        )
    }

    @Composable
    fun StatusOverflowContent(
        modifier: Modifier = Modifier,
        onWhyAmISeeingThis: () -> Unit,
        statusId: String,
        statusAcct: String,
        statusAccountId: String,
        groupDisplayName: String?,
        groupId: String?,
        groupOwnerId: String?,
        isPinned: Boolean,
        isMuted: Boolean,
        isCurrentUser: Boolean,
        statusType: FeedItemType,
        isEditable: Boolean,
        isRetruthedPrediction: Boolean = true,
        userRelationship: UserRelationship?,
        groupRelationship: GroupRelationship?,
        statusToReport: ReportTarget.Status,
        groupRole: String?,
        sourceAnalyticsScreenName: String,
        createdAtEpochMillis: Long,
        onPinStatusIntent: () -> Unit,
        onPinToGroupIntent: () -> Unit,
        onMuteConversationIntent: () -> Unit,
        onDeleteGroupStatusAsOwnerIntent: () -> Unit,
        onDeleteStatusIntent: () -> Unit,
        onNotInterestedInThisItemIntent: () -> Unit,
        onBlockUserIntent: () -> Unit,
        onMuteGroupIntent: () -> Unit,
        onBanUser: (String, String, String) -> Unit,
        onFollowUserIntent: (String) -> Unit,
        onMuteUserIntent: (UserRelationship, String) -> Unit,
        onDismiss: () -> Unit,
        showPinOption: Boolean = false,
        showPinToGroupOption: Boolean = false,
    ) {
        val context = LocalContext.current
        val messageHandler = LocalMessageHandler.current
        val reportNavigator = LocalReportNavigator.current
        val colors = MaterialTheme.colors
        val editWindowMinutes = LocalFeatureConfig.current.editWindowMinutes
        val analyticsTracker = LocalAnalyticsTracker.current
        val shareHandler = rememberShareHandler()
        val currentUser = LocalCurrentUser.current
        // Built from the caller's role and closes the sheet through onDismiss; it is also a key
        // below, so a new role action rebuilds the items.
        val groupRoleAction = rememberGroupRoleAction(groupRole, onDismiss)

        // Only the keys below rebuild the list; other inputs, such as statusAcct, groupId,
        // createdAtEpochMillis, editWindowMinutes and most callbacks, are read only when a key
        // changes, so a new input that must refresh the menu has to be added here.
        val overflowListItems = remember(
            statusId,
            isMuted,
            isPinned,
            userRelationship,
            groupRelationship,
            colors,
            statusToReport,
            statusType,
            groupRoleAction,
            onBanUser,
            shareHandler,
            showPinToGroupOption,
            isCurrentUser,
        ) {
            // Bundles every value and callback the item builders need, so each helper takes one
            // argument.
            val itemsContext = StatusOverflowItemsContext(
                context,
                colors,
                messageHandler,
                statusId,
                statusAcct,
                statusAccountId,
                groupDisplayName,
                groupId,
                groupOwnerId,
                isPinned,
                isMuted,
                statusToReport,
                userRelationship,
                groupRelationship,
                currentUser,
                isEditable,
                createdAtEpochMillis,
                editWindowMinutes,
                sourceAnalyticsScreenName,
                reportNavigator,
                onWhyAmISeeingThis,
                onMuteGroupIntent,
                onBanUser,
                onPinStatusIntent,
                onPinToGroupIntent,
                onMuteConversationIntent,
                onDeleteGroupStatusAsOwnerIntent,
                onDeleteStatusIntent,
                onNotInterestedInThisItemIntent,
                onBlockUserIntent,
                onFollowUserIntent,
                onMuteUserIntent,
                { analyticsEvent -> analyticsTracker.track(analyticsEvent) },
                onDismiss,
                groupRoleAction,
                shareHandler,
                isRetruthedPrediction,
                showPinOption,
            )
            // The branches are exclusive and checked in order: the pin-to-group option wins even
            // over recommended or own statuses, and own statuses are only reached when the item is
            // not a recommended truth.
            buildList {
                when {
                    showPinToGroupOption -> addPinToGroupItems(itemsContext, isCurrentUser)
                    statusType == FeedItemType.RecommendedTruth -> addRecommendedTruthItems(itemsContext)
                    isCurrentUser -> addOwnStatusItems(itemsContext)
                    else -> addOtherStatusItems(itemsContext)
                }
            }.distinct()
        }

        BottomSheetItemLayout(modifier = modifier, onDismiss = onDismiss) {
            // Items are drawn in list order, so the order set by the builders is the order on
            // screen.
            overflowListItems.forEach { BottomSheetItem(it) }
        }
    }
}
