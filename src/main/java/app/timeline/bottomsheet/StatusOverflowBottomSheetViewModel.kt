/*
 * Drives the overflow bottom sheet for one status. It builds a state snapshot from the navigation
 * arguments, the timeline repository and the cached user and group relationships, then runs the
 * sheet's actions (block, mute, follow, pin, delete, ban) through StatusActions. The state is a
 * MutableStateFlow exposed as stateFlow: the observer started in init keeps isPinned and isMuted
 * in step with the repository, and the action handlers patch fields with copy after a successful
 * call. Most handlers launch on externalScope and end by passing their TruthResult to
 * showResultFailure, which turns any failure into an info bar message.
 */
package app.timeline.bottomsheet

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.FeedItemType
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.ui.timeline.presentation.TimelineType

import dagger.hilt.android.qualifiers.ApplicationContext

import app.session.SessionManager
import timeline.TimelineRepository
import app.data.GroupsUpdateService
import app.data.GroupEvent
import app.data.repository.ReportTarget
import app.errors.ResId
import app.errors.Str
import errormapping.ErrorMapper
import errorkinds.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.support2.TruthResult
import app.support2.getOrNull
import app.common.base.BaseViewModel
import app.groups.GroupRelationshipStore
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import com.torletor.core.ui.timeline.intent.TruthIntent.NotInterestedInThisItem as NotInterestedInThisItemIntent
import com.torletor.core.ui.timeline.intent.TruthIntent.Pin
import com.torletor.core.ui.timeline.intent.TruthIntent.PinToGroup
import app.navigation.routes.AlertsGraph
import app.navigation.routes.GroupsGraph
import app.navigation.routes.StatusOverflowRoute
import app.navigation.routes.TextOnlyBottomSheetDestination
import relationships.UserRelationshipsCache
import app.R
import infobar.InfoBarController
import org.joda.time.DateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class StatusOverflowBottomSheetViewModel(
    private val interactors: StatusActions,
    private val timelineRepository: TimelineRepository,
    private var groupsRelationshipsCache: GroupRelationshipStore,
    private val infoBarManager: InfoBarController,
    override val sessionManager: SessionManager,
    override val userRelationshipsCache: UserRelationshipsCache,
    private val groupsUpdateService: GroupsUpdateService,
    savedStateHandle: SavedStateHandle,
    @ApplicationScope private val externalScope: CoroutineScope,
    @ApplicationContext private val context: Context
) : BaseViewModel<StatusOverflowBottomSheetUiState, StatusOverflowBottomSheetViewModelState>() {

    /**
     * statusId and source_analytics_screen_name are required arguments: checkNotNull throws
     * IllegalStateException when either is absent, so the view model cannot be built without them.
     */
    private val statusId: String = checkNotNull(savedStateHandle.get<String>("statusId"))
    /**
     * A missing or blank value becomes null, so later code only has to test for null.
     */
    private val saveImageUri: String? =
        savedStateHandle.get<String?>("saveImageUri").takeUnless { it.isNullOrBlank() }
    /**
     * A missing flag reads as false, because null == true is false.
     */
    private val isRetruthedPrediction: Boolean =
        savedStateHandle.get<Boolean>("isRetruthedPrediction") == true
    private val sourceAnalyticsScreenName: String =
        checkNotNull(savedStateHandle.get<String>("source_analytics_screen_name"))

    /**
     * The argument may arrive either as the enum or as its name. Reading a stored String as
     * TimelineType throws ClassCastException at this call site, so the fallback parses the name
     * instead: "FOR_YOU" gives TimelineType.FOR_YOU, and an unknown name gives null rather than a
     * crash.
     */
    private val timelineType: TimelineType? = try {
        savedStateHandle.get<TimelineType>("timelineType")
    } catch (e: ClassCastException) {
        savedStateHandle.get<String>("timelineType")?.let {
            try {
                TimelineType.valueOf(it)
            } catch (e2: IllegalArgumentException) {
                null
            }
        }
    }

    /**
     * Property initializers run in declaration order. This one must stay below statusId,
     * saveImageUri, isRetruthedPrediction, sourceAnalyticsScreenName and timelineType, because
     * createInitialState and buildFallbackState read them, and init reads stateFlow.value.
     */
    override val stateFlow: StateFlow<StatusOverflowBottomSheetViewModelState> =
        createInitialState(statusId = statusId)

    init {
        // isError is set only by buildFallbackState, so this branch covers a missing or non-status
        // item. The sheet is closed and an info bar is shown instead of rendering a placeholder.
        if (stateFlow.value.isError) {
            externalScope.launch {
                delay(100)
                navHandler.back()
                infoBarManager.showMessage(null)
            }
        } else {
            // The state's statusId is watched, not the argument. For a reblog, createInitialState
            // stores the reblogged status's id. Null emissions are skipped, so a status that
            // disappears leaves the last isPinned and isMuted values in place.
            viewModelScope.launch {
                timelineRepository.observeStatus(stateFlow.value.statusId)
                    .collectLatest { updatedItem ->
                        val statusState = updatedItem ?: return@collectLatest
                        (stateFlow as MutableStateFlow).update {
                            it.copy(isPinned = statusState.isPinned(), isMuted = statusState.isMuted())
                        }
                    }
            }
        }
    }

    /**
     * The checks run in order and the first match wins. A TV media item is classed as TV even when
     * metrics are present, and a status with metrics on the FOR_YOU timeline is classed as
     * NativeAd, not RecommendedTruth.
     */
    private fun resolveFeedItemType(targetStatus: TruthStatusState): FeedItemType {
        return when {
            targetStatus.isMediaFeedItem() && targetStatus.status.mediaAttachments.any {
                it.type.name == "TV"
            } -> {
                FeedItemType.TV
            }

            targetStatus.status.metrics != null -> {
                FeedItemType.NativeAd
            }

            isForYouTimeline() -> {
                FeedItemType.RecommendedTruth
            }

            else -> {
                FeedItemType.Timeline
            }
        }
    }

    // Error state wrapping a placeholder status, used when the requested status is not in the timeline repository.
    private fun buildFallbackState(statusId: String): StatusOverflowBottomSheetViewModelState {
        val fallbackTarget = AdResultItem(
            status = TruthStatus(
                id = statusId,
                mediaAttachments = emptyList(),
                createdAt = DateTime(),
                mentions = emptyList(),
                tags = emptyList(),
                account = TorleTorUser(
                    id = "",
                    username = "",
                    acct = "",
                    avatar = "",
                    avatarStatic = "",
                    header = ""
                )
            )
        )
        // Besides isError, every action flag is false and all group fields are null, so no pin or
        // moderation option is enabled. Only statusId, timelineType, sourceAnalyticsScreenName and
        // isRetruthedPrediction carry real values.
        return StatusOverflowBottomSheetViewModelState(
            statusId = statusId,
            statusAcct = "",
            statusAccountId = "",
            groupDisplayName = null,
            groupOwnerId = null,
            groupId = null,
            isPinned = false,
            isMuted = false,
            isCurrentUser = false,
            statusType = FeedItemType.Timeline,
            editable = false,
            timelineType = timelineType,
            userRelationship = null,
            groupRelationship = null,
            statusToReport = ReportTarget.StatusToReport(fallbackTarget),
            saveImageUri = null,
            showSubscribeToMutedGroupDialog = null,
            showMuteSubscribedGroupDialog = null,
            sourceAnalyticsScreenName = sourceAnalyticsScreenName,
            showPinOption = false,
            showPinToGroupOption = false,
            createdAtEpochMillis = 0L,
            isRetruthedPrediction = isRetruthedPrediction,
            isError = true
        )
    }

    private fun createInitialState(statusId: String): StateFlow<StatusOverflowBottomSheetViewModelState> {
        // getStatus can return any feed item type. Anything other than a TruthStatusState,
        // including null, takes the fallback path and is logged to Crashlytics with its class
        // name, or null.
        val itemType = timelineRepository.getStatus(statusId)
        val feedItem = itemType as? TruthStatusState
        if (feedItem == null) {
            FirebaseCrashlytics.getInstance().log(
                "StatusOverflowBottomSheet opened for missing/invalid status: " +
                    "$statusId. FeedItem type: ${itemType?.javaClass?.simpleName}"
            )
            val fallbackState = buildFallbackState(statusId)
            return MutableStateFlow(fallbackState)
        }

        // A reblog is described by the reblogged status. If hasReblog() is true but reblog is
        // null, the outer item is used.
        val sourceItem = when {
            feedItem.status.hasReblog() -> feedItem.reblog ?: feedItem
            else -> feedItem
        }

        // Both relationship caches are read once, as snapshots of their current value. Later cache
        // changes are copied into the state only by blockUserIntent.
        val groupRelationships = groupsRelationshipsCache.relationshipsFlow.value
        val groupRelationship = groupRelationships[sourceItem.status.group?.groupId]

        // For a retruthed prediction, the account is the one that reposted it; otherwise it is the
        // source status's author. statusAcct, statusAccountId, isCurrentUser and userRelationship
        // all follow this choice.
        val statusAccount =
            if (isRetruthedPrediction) feedItem.status.account else sourceItem.status.account

        val relationship =
            userRelationshipsCache.relationshipsFlow.value[statusAccount.userId]

        // showPinOption always checks the source status's author and requires a status outside any
        // group, even when isRetruthedPrediction picked the reposting account above.
        // showPinToGroupOption covers group statuses instead.
        return MutableStateFlow(
            StatusOverflowBottomSheetViewModelState(
                statusId = sourceItem.status.id,
                statusAcct = statusAccount.acct,
                statusAccountId = statusAccount.userId,
                groupDisplayName = sourceItem.status.group?.displayName,
                groupOwnerId = sourceItem.status.group?.owner?.id,
                groupId = sourceItem.status.group?.groupId,
                isPinned = sourceItem.isPinned(),
                isMuted = sourceItem.isMuted(),
                editable = sourceItem.status.editable == true,
                isCurrentUser = statusAccount.userId == sessionManager.userId,
                statusType = resolveFeedItemType(sourceItem),
                timelineType = timelineType,
                userRelationship = relationship,
                groupRelationship = groupRelationship,
                statusToReport = ReportTarget.StatusToReport(sourceItem),
                saveImageUri = saveImageUri,
                showSubscribeToMutedGroupDialog = null,
                showMuteSubscribedGroupDialog = null,
                sourceAnalyticsScreenName = sourceAnalyticsScreenName,
                showPinOption = sourceItem.status.account.userId == sessionManager.userId && sourceItem.status.group == null,
                showPinToGroupOption = canModerateGroupStatus(
                    groupId = sourceItem.status.group?.groupId,
                    groupRelationship = groupRelationship,
                    isPredictionEvent = sourceItem.status.prediction != null
                ),
                createdAtEpochMillis = sourceItem.status.createdAt.millis,
                isRetruthedPrediction = isRetruthedPrediction,
                isError = false,
            )
        )
    }

    /**
     * Returns true only for a group status that is not a prediction and whose cached relationship
     * gives the current user the Owner or Admin role. For example, a Member role, a missing
     * relationship or a prediction all give false.
     */
    private fun canModerateGroupStatus(
        groupId: String?,
        groupRelationship: GroupRelationship?,
        isPredictionEvent: Boolean
    ): Boolean {
        if (!isPredictionEvent && groupId != null && groupRelationship != null) {
            val role = groupRelationship.role
            if (role == GroupRole.Owner || role == GroupRole.Admin) {
                return true
            }
        }
        return false
    }

    private fun isForYouTimeline(): Boolean {
        if (timelineType == TimelineType.FOR_YOU) {
            return true
        }
        // The screen name comparison has no effect on the result.
        sourceAnalyticsScreenName == "timeline_screen"
        return false
    }

    /**
     * Clears showMuteSubscribedGroupDialog, which muteGroupIntentCoroutine sets to ask for
     * confirmation, so the request does not stay set after the dialog is handled.
     */
    fun resetSheetFlags() {
        (stateFlow as MutableStateFlow).update {
            it.copy(showMuteSubscribedGroupDialog = null)
        }
    }

    /**
     * Clears showSubscribeToMutedGroupDialog only; the other dialog field is untouched.
     */
    fun resetSheetState() {
        (stateFlow as MutableStateFlow).update {
            it.copy(showSubscribeToMutedGroupDialog = null)
        }
    }

    /**
     * On success, a BannedUser event is sent with only the first account id, even when several
     * were banned, and the info bar names userAccount.
     */
    fun handleBanGroupMemberIntent(groupId: String, accountIds: List<String>, userAccount: String) {
        externalScope.launch {
            val result = interactors.banGroupMember(
                groupId = groupId,
                accountIds = accountIds
            )
            if (result.isSuccess) {
                groupsUpdateService.sendEvent(
                    GroupEvent.BannedUser(
                        groupId = groupId,
                        accountId = accountIds.firstOrNull() ?: ""
                    )
                )
                infoBarManager.enqueueInfoBar(
                    R.string.status_overflow_member_banned,
                    userAccount
                )
            }
            // This runs on success too: showResultFailure returns at once when the result holds no
            // failure.
            showResultFailure(result)
        }
    }

    fun handleAccountIntent(accountId: String, acct: String) {
        externalScope.launch {
            blockUserIntent(accountId, acct)
        }
    }

    private fun launchGroupDialog(groupId: String, displayName: String, acceptingDialog: Boolean) {
        externalScope.launch {
            muteGroupIntentCoroutine(groupId, acceptingDialog, displayName)
        }
    }

    fun handleDeleteGroupStatusAsOwnerIntent(groupId: String, statusId: String) {
        externalScope.launch {
            val result = interactors.deleteGroupStatusAsOwner.deleteGroupStatus(
                groupId = groupId,
                statusId = statusId
            )
            // After a successful delete, the sheet goes back only when it was opened from the
            // group profile or the alerts start screen, matched by their route suffixes. From any
            // other source, the sheet stays open.
            if (result.isSuccess && (sourceAnalyticsScreenName == GroupsGraph.GroupProfile.routeSuffix() || sourceAnalyticsScreenName == AlertsGraph.AlertsStartScreen.routeSuffix())) {
                navHandler.back()
            }
            showResultFailure(result)
        }
    }

    fun setStatusMuted(statusId: String, isMuted: Boolean) {
        externalScope.launch {
            muteConversationIntent(statusId, isMuted)
        }
    }

    /**
     * acceptingDialog is false for the first tap and true when the user confirms the mute dialog,
     * which lets the mute proceed without asking again.
     */
    fun showGroupDialog(groupId: String, displayName: String, acceptingDialog: Boolean) {
        launchGroupDialog(groupId, displayName, acceptingDialog)
    }

    fun handleDeleteStatusIntent(statusId: String) {
        externalScope.launch {
            val result = interactors.deleteStatus.deleteStatus(
                id = statusId
            )
            if (result.isSuccess) {
                infoBarManager.enqueueInfoBar(R.string.status_overflow_truth_deleted)
            }
            showResultFailure(result)
        }
    }

    fun dismissSheet() {
        navHandler.back()
    }

    fun handleFollowUserIntent(userId: String) {
        externalScope.launch {
            // Read before the toggle, so the message describes the change: following before means
            // "unfollowed". The account name comes from the sheet's statusAcct, not from userId.
            val wasFollowing = userRelationshipsCache.relationshipsFlow.value[userId]?.following == true
            val result = interactors.toggleFollowUser(userId)
            if (result.isSuccess) {
                infoBarManager.enqueueInfoBar(
                    if (wasFollowing) R.string.status_overflow_user_unfollowed else R.string.status_overflow_user_followed,
                    formatAcct(stateFlow.value.statusAcct)
                )
            }
            showResultFailure(result)
        }
    }

    fun handleNotInterestedInThisItemIntent(notInterestedIntent: NotInterestedInThisItemIntent) {
        externalScope.launch {
            interactors.notInterestedInThisItem.invoke(
                accountId = notInterestedIntent.accountId,
                statusId = notInterestedIntent.statusId,
                groupId = notInterestedIntent.groupId,
                reason = notInterestedIntent.reason,
                isUndoing = notInterestedIntent.undo
            )
        }
    }

    fun handleUserRelationship(userRelationship: UserRelationship, userAcct: String) {
        externalScope.launch {
            muteUserIntent(userRelationship, userAcct)
        }
    }

    fun handleStatusActionIntent(intent: Pin) {
        externalScope.launch {
            handlePinStatusIntentCoroutine(intent)
        }
    }

    fun handleUserActionIntent(intent: PinToGroup) {
        externalScope.launch {
            handlePinToGroupIntentCoroutine(intent)
        }
    }

    fun showConfirmationDialog() {
        // A status with a group id gets the group description; everything else gets the general
        // one.
        val isGroupAd = stateFlow.value.groupId != null
        val description =
            if (isGroupAd) R.string.status_overflow_group_info_description else R.string.status_overflow_info_description
        val title = context.getString(R.string.status_overflow_info_title)
        val result = context.getString(description)
        val buttonText = context.getString(R.string.status_overflow_info_button)

        // The menu closes as the sheet opens, so closing the sheet returns to the timeline, not
        // to the menu.
        navHandler.navigate(
            TextOnlyBottomSheetDestination.TextOnlyBottomSheetRoute(
                title = title,
                content = result,
                buttonText = buttonText,
            ),
        ) { popUpTo(StatusOverflowRoute.route) { inclusive = true } }
    }

    // The block call toggles the current state, so the undo action simply repeats it.
    private suspend fun blockUserIntent(accountId: String, accountName: String) {
        // The old blocking state picks the message, because the call toggles it. After success the
        // cached relationship is copied into the state, and the previous value is kept if the
        // cache has no entry.
        val wasBlocking = userRelationshipsCache.relationshipsFlow.value[accountId]?.blocking == true
        val result = interactors.toggleBlockAccount(accountId)
        if (result.isSuccess) {
            (stateFlow as MutableStateFlow).update {
                it.copy(userRelationship = userRelationshipsCache.relationshipsFlow.value[accountId] ?: it.userRelationship)
            }
            infoBarManager.enqueueInfoBar(
                if (wasBlocking) R.string.status_overflow_user_unblocked else R.string.status_overflow_user_blocked,
                formatAcct(accountName),
            ) { externalScope.launch { blockUserIntent(accountId, accountName) } }
        }
        showResultFailure(result)
    }

    // The mute call toggles the given current state.
    private suspend fun muteConversationIntent(statusId: String, isMuted: Boolean) {
        // The result's status supplies the id for undo. The new state is the inverse of isMuted:
        // false becomes true, so "muted" is shown, and undo calls again with true, which unmutes.
        val result = interactors.toggleMuteConversation.execute(statusId, isMuted)
        result.getOrNull()?.let { status ->
            val muted = !isMuted
            (stateFlow as MutableStateFlow).update { it.copy(isMuted = muted) }
            val messageRes = if (muted) {
                R.string.status_overflow_conversation_muted
            } else {
                R.string.status_overflow_conversation_unmuted
            }
            infoBarManager.enqueueInfoBar(messageRes) { externalScope.launch { muteConversationIntent(status.id, muted) } }
        }
        showResultFailure(result)
    }

    // The mute call toggles the relationship's current muting state.
    private suspend fun muteUserIntent(relationship: UserRelationship, accountName: String) {
        // The current muting flag is passed so the call can invert it.
        val result = interactors.toggleMuteAccount(relationship.id, relationship.muting)
        if (result.isSuccess) {
            val updated = userRelationshipsCache.relationshipsFlow.value[relationship.id]
            // The cache after the call decides the message. If it has no entry, the inverse of the
            // old flag is used: muting=false gives "muted". Undo is offered only when a cached
            // relationship exists, and it is passed the updated copy.
            val messageRes = if (updated?.muting ?: !relationship.muting) {
                R.string.status_overflow_user_muted
            } else {
                R.string.status_overflow_user_unmuted
            }
            infoBarManager.enqueueInfoBar(messageRes, formatAcct(accountName)) {
                if (updated != null) externalScope.launch { muteUserIntent(updated, accountName) }
            }
        }
        showResultFailure(result)
    }

    // Muting a group one belongs to asks first (the dialog's confirmation comes back with
    // acceptingDialog set); otherwise the group's mute is toggled.
    private suspend fun muteGroupIntentCoroutine(groupId: String, acceptingDialog: Boolean, displayName: String) {
        val relationship = groupsRelationshipsCache.relationshipsFlow.value[groupId]
        // A member who is not yet muting is asked first: the state gets the group id, and the
        // method returns without calling the API. A non-member, a group already muted, or a
        // confirmed dialog goes straight to the toggle.
        if (!acceptingDialog && relationship?.isMember == true && relationship.muting != true) {
            (stateFlow as MutableStateFlow).update { it.copy(showMuteSubscribedGroupDialog = groupId) }
            return
        }
        // An unknown relationship counts as not muting, so the message says "muted".
        val wasMuting = relationship?.muting == true
        val result = interactors.toggleMuteGroup(groupId)
        if (result.isSuccess) {
            infoBarManager.enqueueInfoBar(
                if (wasMuting) R.string.status_overflow_group_unmuted else R.string.status_overflow_group_muted,
                displayName,
            )
        }
        showResultFailure(result)
    }

    private suspend fun handlePinStatusIntentCoroutine(intent: Pin) {
        // The result's value is the new pinned state, which is written to isPinned and picks the
        // message. Later observer emissions in init can overwrite it with the repository's value.
        val result = interactors.togglePinStatus.execute(intent.statusId, intent.isPinned)
        result.getOrNull()?.let { pinned ->
            (stateFlow as MutableStateFlow).update { it.copy(isPinned = pinned) }
            infoBarManager.enqueueInfoBar(if (pinned) R.string.status_overflow_truth_pinned else R.string.status_overflow_truth_unpinned)
        }
        showResultFailure(result)
    }

    private suspend fun handlePinToGroupIntentCoroutine(intent: PinToGroup) {
        // Pinning to a group writes the same isPinned field as a profile pin; the state does not
        // record which kind of pin is active.
        val result = interactors.togglePinStatusToGroup.execute(intent.groupId, intent.statusId, intent.pinned)
        result.getOrNull()?.let { pinned ->
            (stateFlow as MutableStateFlow).update { it.copy(isPinned = pinned) }
            infoBarManager.enqueueInfoBar(if (pinned) R.string.status_overflow_truth_pinned_to_group else R.string.status_overflow_truth_unpinned_from_group)
        }
        showResultFailure(result)
    }

    private fun formatAcct(acct: String): String = if (acct.startsWith("@")) acct else "@$acct"

    private fun showResultFailure(result: TruthResult<*>) {
        // A successful result has no failure and shows nothing.
        val error = result.failureOf() ?: return
        when (error) {
            is ApiError.TruthErrors -> {
                val alreadyDisplayedFields = mutableSetOf<Any?>()
                val alreadyDisplayedCodes = mutableSetOf<Any?>()
                // A non-empty error list shows one message mapped through ErrorMapper; an empty
                // list shows a null message.
                if (error.errors.isNotEmpty()) {
                    val firstError = error.errors.firstOrNull { each ->
                        each.errorField !in alreadyDisplayedFields && each.errorCode !in alreadyDisplayedCodes
                    }
                    if (firstError != null) {
                        infoBarManager.showMessage(ErrorMapper.toMessage(firstError))
                    }
                } else {
                    infoBarManager.showMessage(null)
                }
            }

            is ExceptionError -> infoBarManager.showMessage(error.exception.message?.let { Str(it) })
            is GenericError -> infoBarManager.showMessage(Str(error.message))
            is FileTooLargeError -> infoBarManager.showMessage(
                ResId(
                    ErrorKind.ErrorTypeNetwork,
                    (error.size / 1024 / 1024).toString()
                ),
            )

            is RateLimitError -> infoBarManager.showMessage(
                ResId(
                    ErrorKind.ErrorTypeRateLimit,
                    error.retryAfter.toString()
                ),
            )

            is ApiErrorAuth,
            is ApiErrorOther,
            is ApiErrorRetry,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> {
                // These auth, retry, MFA and new-device errors get the same null message as the
                // else branch below.
                infoBarManager.showMessage(null)
            }

            else -> infoBarManager.showMessage(null)
        }
    }
}
