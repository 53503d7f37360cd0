package app.timeline.bottomsheet

import androidx.lifecycle.viewModelScope
import com.torletor.core.data.models.UserRelationship
import feed.StatusItem
import infobar.InfoBarManager
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.R
import selection.SelectedItem

class StatusOverflowBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    val sessionManager: SessionManager,
    private val groupsRelationshipsCache: GroupsRelationshipsCache,
    val userRelationshipsCache: UserRelationshipsCache,
    private val interactors: StatusInteractors,
    private val infoBarManager: InfoBarManager,
) : BaseViewModel<StatusOverflowBottomSheetViewModelState>(
    initialState = StatusOverflowBottomSheetViewModelState.fromSavedState(savedStateHandle),
) {

    init {
        viewModelScope.launch {
            // Selections that are not statuses are ignored, so the sheet keeps the last status's
            // fields.
            selectedItemFlow.collect { item ->
                if (item is StatusItem) {
                    // A reblog is shown through the status it reblogs, when that one is known.
                    var target: StatusItem = item
                    val status = item.status
                    if (status.isReblog()) {
                        val reblog = item.reblog
                        if (reblog != null) {
                            target = reblog
                        }
                    }
                    // The group and user caches are read once per selection, so later cache
                    // changes reach this state only when another item is selected.
                    val groupRelationships = groupsRelationshipsCache.relationships.value
                    val targetStatus = target.status
                    val group = targetStatus.group
                    val groupRelationship = groupRelationships[group?.id]
                    // When useReposterAccount is set, the account fields, the logged-in check and
                    // the user relationship describe the outer status's account, while pin, mute,
                    // group and the selected item still come from the reblogged target.
                    val user = if (useReposterAccount) status.account else targetStatus.account
                    mutableState.update { state ->
                        state.copy(
                            accountUsername = user.username,
                            accountId = user.id,
                            groupName = group?.displayName,
                            groupOwnerId = group?.owner?.id,
                            groupId = group?.id,
                            isPinned = target.isPinned,
                            isMuted = target.isMuted,
                            isLoggedInUser = user.id == sessionManager.currentUserId,
                            feedItemType = getFeedItemType(target),
                            timelineType = timelineType,
                            userRelationship = userRelationshipsCache.relationships.value[user.id],
                            groupRelationship = groupRelationship,
                            selectedItem = SelectedItem.Status(target),
                            groupModerationEnabled = canModerateGroup(
                                group?.id,
                                groupRelationship,
                                targetStatus.groupContext != null,
                            ),
                        )
                    }
                }
            }
        }
    }

    // The block call toggles the current state, so the undo action simply repeats it.
    fun handleBlockUserIntent(accountId: String, accountName: String) {
        // Each undo starts a new coroutine, so tapping it again toggles once more.
        viewModelScope.launch {
            interactors.blockUser(accountId)
                .onSuccess { relationship ->
                    if (relationship != null && relationship.blocking) {
                        infoBarManager.show(
                            messageRes = R.string.user_blocked,
                            messageArg = accountName,
                            onAction = { handleBlockUserIntent(accountId, accountName) },
                        )
                    } else {
                        infoBarManager.show(
                            messageRes = R.string.user_unblocked,
                            messageArg = accountName,
                            onAction = { handleBlockUserIntent(accountId, accountName) },
                        )
                    }
                }
                .onFailure { error -> infoBarManager.showError(error) }
        }
    }

    // The mute call toggles the given current state.
    fun handleMuteConversationIntent(statusId: String, isMuted: Boolean) {
        viewModelScope.launch {
            interactors.muteConversation(statusId, isMuted)
                .onSuccess { status ->
                    mutableState.update { it.copy(isMuted = status.muted == true) }
                    val messageRes = if (status.muted == true) {
                        R.string.conversation_muted
                    } else {
                        R.string.conversation_unmuted
                    }
                    infoBarManager.show(
                        messageRes = messageRes,
                        onAction = { handleMuteConversationIntent(statusId, status.muted == true) },
                    )
                }
                .onFailure { error -> infoBarManager.showError(error) }
        }
    }

    // The mute call toggles the relationship's current muting state.
    fun handleMuteUserIntent(relationship: UserRelationship, accountName: String) {
        viewModelScope.launch {
            interactors.muteUser(relationship.id, relationship.muting)
                .onSuccess { updated ->
                    val messageRes = if (updated != null && updated.muting) {
                        R.string.user_muted
                    } else {
                        R.string.user_unmuted
                    }
                    infoBarManager.show(
                        messageRes = messageRes,
                        messageArg = formatUsername(accountName),
                        onAction = {
                            if (updated != null) {
                                // A null relationship is reported as unmuted, and its undo does
                                // nothing because there is no state to toggle from.
                                handleMuteUserIntent(updated, accountName)
                            }
                        },
                    )
                }
                .onFailure { error -> infoBarManager.showError(error) }
        }
    }
}
