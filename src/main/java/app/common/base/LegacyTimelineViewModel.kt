/*
 * Shared base for timeline view models: it turns intents from feed items into calls on the
 * injected EngagementActions and reports results through the InfoBarController. The intents cover
 * follow, not-interested, votes, likes, bookmarks, replies, polls, ads, muting, group membership
 * and visibility. Most handlers start a coroutine with launch, await the action's result and, on
 * failure, map the failure type to an error message. Eight handlers repeat that mapping inline,
 * while bookmark, group-mute and join use the private failureMessage helper. The lateinit
 * collaborators must be assigned before any handler or onCleared runs. Three Job fields serialise
 * bookmark and reply requests and debounce likes, and sessionId links visible-item tracking to the
 * ad-impression scope cleared in onCleared.
 */
package app.common.base

import ads.AdImpressionManager
import analytics.AnalyticsTracker
import app.actions.EngagementActions
import app.chat.model.AdContext
import app.errors.ResId
import app.errors.Str
import app.feed.items.TruthStatusState
import app.groups.actions.GroupModerationAction
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.chat.model.ProfileSetting
import app.navigation.routes.BookmarkBottomSheet
import app.navigation.routes.BookmarkPageScreen
import app.navigation.routes.GroupsGraph
import app.navigation.routes.GaltaNexDestinations
import com.torletor.app.data.preferences.TruthPrefKey.SingleRun.ShouldOnBoard
import com.torletor.app.data.preferences.TruthPrefKey.ShownBookmarkIntro
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.video.player.VideoPlayerManager
import attribution.AdjustAttributionTracker
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import infobar.InfoBarController
import com.torletor.core.ui.timeline.intent.TruthIntent.AdClicked
import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark
import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote
import com.torletor.core.ui.timeline.intent.TruthIntent.Follow
import com.torletor.core.ui.timeline.intent.TruthIntent.Like
import com.torletor.core.ui.timeline.intent.TruthIntent.MuteConversation
import com.torletor.core.ui.timeline.intent.TruthIntent.NotInterestedInThisItem
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply
import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote
import com.torletor.core.ui.timeline.intent.TruthIntent.VisibleItemsChanged
import com.torletor.core.ui.timeline.intent.TruthIntent.VotePoll
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import errormapping.ErrorMapper
import errorkinds.ErrorKind
import app.R
import app.support2.mapFailure
import app.support2.onSuccess

/**
 * State and VMState are only passed on to BaseViewModel. infoBarManager is open, so a subclass may
 * supply the controller that every message below goes through.
 */
abstract class LegacyTimelineViewModel<
        State : UiState,
        VMState : ViewModelState,
        >(private val videoManager: VideoPlayerManager, open val infoBarManager: InfoBarController) : BaseViewModel<State, VMState>() {

    /**
     * Assigned from outside after construction. Reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException, and onCleared reads this one, so it must be set
     * even on screens that never show ads.
     */
    lateinit var adImpressionManager: AdImpressionManager
    lateinit var analytics: AnalyticsTracker
    /**
     * Every engagement request in this class goes through this object, so it must be assigned
     * before the first intent or visibility event arrives.
     */
    lateinit var baseInteractors: EngagementActions
    /**
     * Holds the pending like. handleLikeIntent cancels it before launching the next one, so only
     * the last tap inside the debounce window reaches toggleLikeStatus.
     */
    private var likeJob: Job? = null
    /**
     * Bookmark request in flight. While it is active, further bookmark intents are dropped rather
     * than queued.
     */
    private var bookmarkJob: Job? = null
    /**
     * Reply request in flight. While it is active, another reply intent returns early, so a double
     * tap cannot start a second reply flow or a second navigation to compose.
     */
    private var replyJob: Job? = null
    /**
     * Read only by handleLikeIntent, for its preferences, its session's current account id and
     * trackLike.
     */
    lateinit var adjustAttributionTracker: AdjustAttributionTracker
    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    open fun onPostInit() {
    }

    /**
     * The default false makes handleMuteGroupIntent send the mute toggle at once. A subclass that
     * returns true for a group gets only onGroupChanged until the intent is handled again with
     * acceptingDialog = true.
     */
    open fun isGroupIntentEnabled(groupId: String): Boolean {
        return false
    }

    /**
     * Random for each instance, so every view model has its own tracking scope. The same value is
     * passed to trackVisibleItems and later to clearScope.
     */
    val sessionId = UUID.randomUUID().toString()

    override fun onCleared() {
        super.onCleared()
        // Drops what the impression manager holds under this instance's sessionId once the view
        // model is being destroyed. It runs after super.onCleared().
        adImpressionManager.clearScope(sessionId)
    }

    /**
     * Empty by default. It is called after a successful group mute toggle or join, and in place of
     * the toggle when isGroupIntentEnabled returns true for the group.
     */
    open fun onGroupChanged(groupId: String) {
    }

    fun showInfoBarMessage() {
        // Shows a fixed default message; nothing in this class calls it.
        infoBarManager.showInfoBar(R.string.timeline_default_info_message)
    }

    /**
     * Success shows nothing; only failures reach the info bar.
     */
    fun handleFollowUserIntent(followUserIntent: Follow) {
        launch {
            // The failure mapping used here and repeated below works by type. Retry, auth, other,
            // MFA and new-device errors pass null. ExceptionError passes its exception message, or
            // null when that message is null. GenericError wraps its message. FileTooLargeError
            // converts bytes to mebibytes by dividing twice, so with whole-number sizes 5,767,168
            // / 1024 / 1024 gives 5. RateLimitError passes retryAfter as text.
            baseInteractors.toggleFollowUser(followUserIntent.userId)
                .mapFailure { failure ->
                    when (failure) {
                        is ApiErrorRetry -> infoBarManager.showError(null)
                        is ApiErrorAuth -> infoBarManager.showError(null)
                        is ApiErrorOther -> infoBarManager.showError(null)
                        is ExceptionError -> infoBarManager.showError(failure.exception.message?.let { Str(it) })
                        is GenericError -> infoBarManager.showError(Str(failure.message))
                        is FileTooLargeError -> infoBarManager.showError(ResId(ErrorKind.fileTooLarge, (failure.size / 1024 / 1024).toString()))
                        is MFAChallengeError -> infoBarManager.showError(null)
                        is NewDeviceDetectedError -> infoBarManager.showError(null)
                        is RateLimitError -> infoBarManager.showError(ResId(ErrorKind.rateLimited, failure.retryAfter.toString()))
                        is TruthErrors -> {
                            // The inner when has only an else branch, and the loop breaks after
                            // it, so only the first server error is shown: errors [A, B] give one
                            // message, for A.
                            if (failure.errors.isNotEmpty()) {
                                for (error in failure.errors) {
                                    when (error.errorField) {
                                        else -> {
                                            infoBarManager.showError(ErrorMapper.toMessage(error))
                                            break
                                        }
                                    }
                                }
                            } else {
                                // An empty error list still produces an error call, with a null
                                // message.
                                infoBarManager.showError(null)
                            }
                        }
                    }
                }
        }
    }

    /**
     * The action's result is not inspected, so neither success nor failure shows anything here.
     * reason and undo are forwarded unchanged with the account, status and group ids.
     */
    fun handleNotInterestedInThisItemIntent(notInterestedIntent: NotInterestedInThisItem) {
        launch {
            baseInteractors.markNotInterested(
                notInterestedIntent.accountId,
                notInterestedIntent.statusId,
                notInterestedIntent.groupId,
                notInterestedIntent.reason,
                notInterestedIntent.undo
            )
        }
    }

    /**
     * Not launched: the videos of the given items are registered directly, in the caller's
     * context.
     */
    fun onTruthsViewed(truths: List<TruthStatusState>) {
        baseInteractors.registerVideoAttachments.registerAllVideos(truths)
    }

    /**
     * The current reaction and both counts are forwarded to the action.
     */
    fun handleUpvoteIntent(upvoteIntent: Upvote) {
        launch {
            // execute returns a nullable failure rather than a wrapped result. The ?.let below
            // runs the mapping only when a failure comes back, so null means success and nothing
            // is shown.
            baseInteractors.upvoteStatus.execute(
                upvoteIntent.statusId,
                upvoteIntent.currentReaction,
                upvoteIntent.currentUpvotesCount,
                upvoteIntent.currentDownvotesCount
            )
                ?.let { failure ->
                    when (failure) {
                        is ApiErrorRetry -> infoBarManager.showError(null)
                        is ApiErrorAuth -> infoBarManager.showError(null)
                        is ApiErrorOther -> infoBarManager.showError(null)
                        is ExceptionError -> infoBarManager.showError(failure.exception.message?.let { Str(it) })
                        is GenericError -> infoBarManager.showError(Str(failure.message))
                        is FileTooLargeError -> infoBarManager.showError(ResId(ErrorKind.fileTooLarge, (failure.size / 1024 / 1024).toString()))
                        is MFAChallengeError -> infoBarManager.showError(null)
                        is NewDeviceDetectedError -> infoBarManager.showError(null)
                        is RateLimitError -> infoBarManager.showError(ResId(ErrorKind.rateLimited, failure.retryAfter.toString()))
                        is TruthErrors -> {
                            // As in handleFollowUserIntent, only the first error is reported, and
                            // an empty list falls back to null.
                            if (failure.errors.isNotEmpty()) {
                                for (error in failure.errors) {
                                    when (error.errorField) {
                                        else -> {
                                            infoBarManager.showError(ErrorMapper.toMessage(error))
                                            break
                                        }
                                    }
                                }
                            } else {
                                infoBarManager.showError(null)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Mirrors handleUpvoteIntent with the same arguments. A null return from downvoteStatus means
     * success.
     */
    fun handleDownvoteIntent(downvoteIntent: Downvote) {
        launch {
            baseInteractors.downvoteStatus.downvoteStatus(
                downvoteIntent.statusId,
                downvoteIntent.currentReaction,
                downvoteIntent.currentUpvotesCount,
                downvoteIntent.currentDownvotesCount
            )
                ?.let { failure ->
                    when (failure) {
                        is ApiErrorRetry -> infoBarManager.showError(null)
                        is ApiErrorAuth -> infoBarManager.showError(null)
                        is ApiErrorOther -> infoBarManager.showError(null)
                        is ExceptionError -> infoBarManager.showError(failure.exception.message?.let { Str(it) })
                        is GenericError -> infoBarManager.showError(Str(failure.message))
                        is FileTooLargeError -> infoBarManager.showError(ResId(ErrorKind.fileTooLarge, (failure.size / 1024 / 1024).toString()))
                        is MFAChallengeError -> infoBarManager.showError(null)
                        is NewDeviceDetectedError -> infoBarManager.showError(null)
                        is RateLimitError -> infoBarManager.showError(ResId(ErrorKind.rateLimited, failure.retryAfter.toString()))
                        is TruthErrors -> {
                            // First error only, null for an empty list, as in the other handlers.
                            if (failure.errors.isNotEmpty()) {
                                for (error in failure.errors) {
                                    when (error.errorField) {
                                        else -> {
                                            infoBarManager.showError(ErrorMapper.toMessage(error))
                                            break
                                        }
                                    }
                                }
                            } else {
                                infoBarManager.showError(null)
                            }
                        }
                    }
                }
        }
    }

    /**
     * The guard checks the previous job before replacing it. A second tap while the first toggle
     * runs returns early, so the same bookmark state is never sent twice at once.
     */
    fun handleBookmarkIntent(bookmarkIntent: Bookmark) {
        if (bookmarkJob?.isActive == true) return
        bookmarkJob = launch {
            // The new state decides the message: added to bookmarks, or removed from them.
            baseInteractors.toggleBookmarkStatus.toggle(bookmarkIntent.statusId, bookmarkIntent.bookmarked)
                .onSuccess { bookmarked ->
                    if (bookmarked) {
                        // The bookmark intro is opened only for the first bookmark.
                        if (!preferencesManager[ShownBookmarkIntro]) {
                            // The local flag is written before the account update is sent. The
                            // intro therefore opens once even if that request fails, and a failed
                            // request only shows an error.
                            preferencesManager.setValue(ShownBookmarkIntro, true)
                            apiCalls {
                                onError { failure -> infoBarManager.showError(failureMessage(failure.error)) }
                                callAsync {
                                    // Sets the onboarding flag on the server-side account settings
                                    // as well; errors from this call go through failureMessage.
                                    accountsApiService.updateCurrentAccount { setValue(ProfileSetting.BOOKMARKS_ONBOARDED, true) }
                                }
                                onSuccess {
                                    // Nothing to do on success.
                                }
                            }
                            // Opens the bookmark intro sheet. This happens only on the branch
                            // where the local flag was still unset.
                            navHandler.navigateTo(BookmarkBottomSheet.BookmarkBottomSheetRoute)
                        }
                        // This tip is queued on every bookmark that succeeds; a tap on it opens
                        // the bookmarks page. On the first one the intro's navigation clears it.
                        infoBarManager.enqueueInfoBar(
                            title = R.string.bookmark_tip_title,
                            body = R.string.bookmark_tip_body,
                            image = R.drawable.ic_tool_bookmarktabicon,
                            onClick = { navigator -> navigator.navigateTo(BookmarkPageScreen.BookmarkPageRoute) }
                        )
                    } else {
                        // Removal shows a plain message with no tip and no navigation.
                        infoBarManager.showInfoBar(R.string.timeline_bookmark_removed)
                    }
                }
                .mapFailure { failure -> infoBarManager.showError(failureMessage(failure)) }
        }
    }

    /**
     * Uses the same early-return guard as bookmarks, with replyJob.
     */
    fun handleReplyIntent(replyIntent: Reply) {
        if (replyJob?.isActive == true) return
        replyJob = launch {
            // The action chooses which callback runs. navigateToCompose opens compose for the
            // status id it receives. onShowJoinGroupSheet opens the non-member sheet for the
            // intent's group, and does nothing when groupId is null.
            baseInteractors.replyToTruth.handle(
                replyToId = replyIntent.statusId,
                groupId = replyIntent.groupId,
                isLive = replyIntent.isLive,
                navigateToCompose = { statusId ->
                    navHandler.navigateTo(
                        GaltaNexDestinations.ComposeWithBodyRoute(
                            replyToId = statusId
                        ),
                        null
                    )
                },
                onShowJoinGroupSheet = {
                    replyIntent.groupId?.let { groupId ->
                        navHandler.navigateTo(
                            GroupsGraph.GroupProfile.GroupBottomSheetsNonmember.GroupBottomSheetsNonmemberRoute(
                                groupId = groupId
                            ),
                            null
                        )
                    }
                }
            ).mapFailure { failure ->
                when (failure) {
                    is ApiErrorRetry -> infoBarManager.showError(null)
                    is ApiErrorAuth -> infoBarManager.showError(null)
                    is ApiErrorOther -> infoBarManager.showError(null)
                    is ExceptionError -> infoBarManager.showError(failure.exception.message?.let { Str(it) })
                    is GenericError -> infoBarManager.showError(Str(failure.message))
                    is FileTooLargeError -> infoBarManager.showError(ResId(ErrorKind.fileTooLarge, (failure.size / 1024 / 1024).toString()))
                    is MFAChallengeError -> infoBarManager.showError(null)
                    is NewDeviceDetectedError -> infoBarManager.showError(null)
                    is RateLimitError -> infoBarManager.showError(ResId(ErrorKind.rateLimited, failure.retryAfter.toString()))
                    is TruthErrors -> {
                        if (failure.errors.isNotEmpty()) {
                            for (error in failure.errors) {
                                when (error.errorField) {
                                    else -> {
                                        infoBarManager.showError(ErrorMapper.toMessage(error))
                                        break
                                    }
                                }
                            }
                        } else {
                            infoBarManager.showError(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancel-then-relaunch makes this a 100 ms debounce. With taps at 0 ms and 60 ms, the first
     * job is cancelled during its delay, and only the second calls toggleLikeStatus, at about 160
     * ms.
     */
    fun handleLikeIntent(likeIntent: Like) {
        likeJob?.cancel()
        likeJob = launch {
            delay(100) // debounce spamming likes
            baseInteractors.toggleLikeStatus(likeIntent.statusId, likeIntent.liked, likeIntent.likesCount)
                .onSuccess {
                    // Attribution tracking runs only for intents whose liked flag is false. It
                    // also needs a false ShouldOnBoard preference and a post that is not the
                    // current account's own.
                    if (!likeIntent.liked) {
                        val shouldOnboard =
                            adjustAttributionTracker.preferences.getValue(ShouldOnBoard) as Boolean
                        val authorId = likeIntent.authorId
                        // A null authorId never counts as a self post, so a like on such an item
                        // can still be tracked.
                        val isSelfPost = authorId != null && authorId == adjustAttributionTracker.session.currentAccountId()
                        if (!shouldOnboard && !isSelfPost) {
                            adjustAttributionTracker.trackLike()
                        }
                    }
                }
                .mapFailure { failure ->
                    when (failure) {
                        is ApiErrorRetry -> infoBarManager.showError(null)
                        is ApiErrorAuth -> infoBarManager.showError(null)
                        is ApiErrorOther -> infoBarManager.showError(null)
                        is ExceptionError -> infoBarManager.showError(failure.exception.message?.let { Str(it) })
                        is GenericError -> infoBarManager.showError(Str(failure.message))
                        is FileTooLargeError -> infoBarManager.showError(ResId(ErrorKind.fileTooLarge, (failure.size / 1024 / 1024).toString()))
                        is MFAChallengeError -> infoBarManager.showError(null)
                        is NewDeviceDetectedError -> infoBarManager.showError(null)
                        is RateLimitError -> infoBarManager.showError(ResId(ErrorKind.rateLimited, failure.retryAfter.toString()))
                        is TruthErrors -> {
                            // First error only; an empty list shows a null message.
                            if (failure.errors.isNotEmpty()) {
                                for (error in failure.errors) {
                                    when (error.errorField) {
                                        else -> {
                                            infoBarManager.showError(ErrorMapper.toMessage(error))
                                            break
                                        }
                                    }
                                }
                            } else {
                                infoBarManager.showError(null)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Sends the status id, the poll's id and the selected choices; success shows nothing.
     */
    fun handleVotePollIntent(votePollIntent: VotePoll) {
        launch {
            baseInteractors.submitPollVote.submit(
                votePollIntent.statusId,
                votePollIntent.poll.id,
                votePollIntent.choices
            )
                .mapFailure { failure ->
                    when (failure) {
                        is ApiErrorRetry -> infoBarManager.showError(null)
                        is ApiErrorAuth -> infoBarManager.showError(null)
                        is ApiErrorOther -> infoBarManager.showError(null)
                        is ExceptionError -> infoBarManager.showError(failure.exception.message?.let { Str(it) })
                        is GenericError -> infoBarManager.showError(Str(failure.message))
                        is FileTooLargeError -> infoBarManager.showError(ResId(ErrorKind.fileTooLarge, (failure.size / 1024 / 1024).toString()))
                        is MFAChallengeError -> infoBarManager.showError(null)
                        is NewDeviceDetectedError -> infoBarManager.showError(null)
                        is RateLimitError -> infoBarManager.showError(ResId(ErrorKind.rateLimited, failure.retryAfter.toString()))
                        is TruthErrors -> {
                            // Same first-error rule as the other inline mappings.
                            if (failure.errors.isNotEmpty()) {
                                for (error in failure.errors) {
                                    when (error.errorField) {
                                        else -> {
                                            infoBarManager.showError(ErrorMapper.toMessage(error))
                                            break
                                        }
                                    }
                                }
                            } else {
                                infoBarManager.showError(null)
                            }
                        }
                    }
                }
        }
    }

    fun handleAdClickedIntent(adClickedIntent: AdClicked) {
        // The ad from the intent is passed as is; only the expired callback is supplied here.
        launch {
            // An expired ad only shows a message; a live one is opened by the screen.
            baseInteractors.trackAdClick.checkAdExpired(
                adClickedIntent.ad,
                onExpired = { infoBarManager.showInfoBar(R.string.timeline_ad_expired_message) },
            )
        }
    }

    /**
     * acceptingDialog defaults to false, so a plain call sends the toggle only when
     * isGroupIntentEnabled returns false for the group.
     */
    fun handleMuteGroupIntent(
        intent: GroupModerationAction.Mute,
        acceptingDialog: Boolean = false
    ) {
        launch {
            // Sends the toggle only when accepted or when group intents are off for this group.
            if (acceptingDialog || !isGroupIntentEnabled(intent.groupId)) {
                // onGroupChanged runs only after the toggle succeeds; a failure shows the
                // failureMessage text instead.
                baseInteractors.toggleMuteGroup(intent.groupId)
                    .onSuccess { onGroupChanged(intent.groupId) }
                    .mapFailure { failure -> infoBarManager.showError(failureMessage(failure)) }
            } else {
                // No request is sent on this path; only the hook runs. A later call with
                // acceptingDialog = true is what sends the toggle.
                onGroupChanged(intent.groupId)
            }
        }
    }

    /**
     * The message is chosen from the status the server returns, not from the muted flag the intent
     * carried.
     */
    fun handleMuteConversationIntent(muteConversationIntent: MuteConversation) {
        launch {
            baseInteractors.toggleMuteConversation.execute(
                muteConversationIntent.statusId,
                muteConversationIntent.muted
            )
                .onSuccess { status ->

                    val message = if (status.muted == true) {
                        // The comparison with true makes a null muted count as unmuted, so the
                        // unmuted message is shown.
                        R.string.timeline_conversation_muted
                    } else {
                        R.string.timeline_conversation_unmuted
                    }

                    // Its action rebuilds the intent from the returned muted state and runs this
                    // handler again, starting a new request from that state. The qualified this
                    // names the view model explicitly inside the lambda.
                    infoBarManager.enqueueInfoBar(
                        message,
                        onAction = {
                            val newIntent = muteConversationIntent.withMuted(status.muted == true)
                            this@LegacyTimelineViewModel.handleMuteConversationIntent(newIntent)
                        }
                    )
                }
                .mapFailure { failure ->
                    when (failure) {
                        is ApiErrorRetry -> infoBarManager.showError(null)
                        is ApiErrorAuth -> infoBarManager.showError(null)
                        is ApiErrorOther -> infoBarManager.showError(null)
                        is ExceptionError -> infoBarManager.showError(failure.exception.message?.let { Str(it) })
                        is GenericError -> infoBarManager.showError(Str(failure.message))
                        is FileTooLargeError -> infoBarManager.showError(ResId(ErrorKind.fileTooLarge, (failure.size / 1024 / 1024).toString()))
                        is MFAChallengeError -> infoBarManager.showError(null)
                        is NewDeviceDetectedError -> infoBarManager.showError(null)
                        is RateLimitError -> infoBarManager.showError(ResId(ErrorKind.rateLimited, failure.retryAfter.toString()))
                        is TruthErrors -> {
                            // Only the first error is reported, as in the handlers above.
                            if (failure.errors.isNotEmpty()) {
                                for (error in failure.errors) {
                                    when (error.errorField) {
                                        else -> {
                                            infoBarManager.showError(ErrorMapper.toMessage(error))
                                            break
                                        }
                                    }
                                }
                            } else {
                                infoBarManager.showError(null)
                            }
                        }
                    }
                }
        }
    }

    /**
     * On success the hook is told the group changed. Failures use the shared failureMessage helper
     * instead of the inline mapping.
     */
    fun joinGroup(groupId: String) {
        launch {
            baseInteractors.joinGroup(groupId)
                .onSuccess { onGroupChanged(groupId) }
                .mapFailure { failure -> infoBarManager.showError(failureMessage(failure)) }
        }
    }

    fun leaveGroup(groupId: String) {
        launch {
            // Failures go through the inline mapping; the call's success value is not used.
            baseInteractors.leaveGroup(
                groupId
            ).mapFailure { failure ->
                when (failure) {
                    is ApiErrorRetry -> infoBarManager.showError(null)
                    is ApiErrorAuth -> infoBarManager.showError(null)
                    is ApiErrorOther -> infoBarManager.showError(null)
                    is ExceptionError -> infoBarManager.showError(failure.exception.message?.let { Str(it) })
                    is GenericError -> infoBarManager.showError(Str(failure.message))
                    is FileTooLargeError -> infoBarManager.showError(ResId(ErrorKind.fileTooLarge, (failure.size / 1024 / 1024).toString()))
                    is MFAChallengeError -> infoBarManager.showError(null)
                    is NewDeviceDetectedError -> infoBarManager.showError(null)
                    is RateLimitError -> infoBarManager.showError(ResId(ErrorKind.rateLimited, failure.retryAfter.toString()))
                    is TruthErrors -> {
                        // First error only; null for an empty list.
                        if (failure.errors.isNotEmpty()) {
                            for (error in failure.errors) {
                                when (error.errorField) {
                                    else -> {
                                        infoBarManager.showError(ErrorMapper.toMessage(error))
                                        break
                                    }
                                }
                            }
                        } else {
                            infoBarManager.showError(null)
                        }
                    }
                }
            }
        }
    }

    fun onVisibleItemsChanged(visibleItemsChanged: VisibleItemsChanged) {
        launch {
            // The visible items are tagged with this instance's sessionId, the same scope that
            // onCleared clears from the impression manager.
            baseInteractors.trackVisibleItems(visibleItemsChanged.visibleItems, sessionId)
        }
    }

    fun trackAdImpression(adContext: AdContext, impression: String) {
        // Not launched: the impression is passed on directly in the caller's context, with no
        // error handling here.
        baseInteractors.trackAdImpression(adContext, impression)
    }

    /** The message of a failure, mapped as the handlers above map it. */
    private fun failureMessage(failure: app.result.ApiFailure): app.errors.ErrorMessage? = when (failure) {
        is ExceptionError -> failure.exception.message?.let { Str(it) }
        is GenericError -> Str(failure.message)
        is FileTooLargeError -> ResId(ErrorKind.fileTooLarge, (failure.size / 1024 / 1024).toString())
        is RateLimitError -> ResId(ErrorKind.rateLimited, failure.retryAfter.toString())
        is TruthErrors -> failure.errors.firstOrNull()?.let { ErrorMapper.toMessage(it) }
        else -> null
    }
}
