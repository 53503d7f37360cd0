/*
 * Base class for feed screens that passes timeline item actions (likes, bookmarks, replies, votes,
 * ad clicks and impressions, visible items) to ApiRepository, each in its own coroutine, and turns
 * failures from group loading into info bar messages through InfoBarController. Subclasses own the
 * UI and view model state and fill in hooks: refresh, onGroupJoined, onGroupUnjoined and
 * clearState, which runs when the view model is cleared. Three job fields limit overlap: bookmark
 * and reply calls are dropped while one is still running, and a new like cancels the previous one.
 * A sessionId made once per instance tags every visible-items report.
 */
package app.feed2

import api.ApiRepository
import base.BankAccountViewModel
import base.UiState
import base.ViewModelState
import mapping.toInfoBarMessage
import resources.ErrorKind
import app.chat.model.AdContext
import app.errors.ResId
import app.errors.Str
import app.preferences.PreferencesManager
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.support2.Failure
import app.support2.TruthResult
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.groups.GroupRelationship
import infobar.InfoBarController
import com.torletor.core.ui.timeline.intent.TruthIntent.AdClicked
import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark
import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote
import com.torletor.core.ui.timeline.intent.TruthIntent.Follow
import uievent.FeedUpdateEvent
import com.torletor.core.ui.timeline.intent.TruthIntent.Like
import com.torletor.core.ui.timeline.intent.TruthIntent.MuteConversation
import com.torletor.core.ui.timeline.intent.TruthIntent.NotInterestedInThisItem
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply
import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote
import com.torletor.core.ui.timeline.intent.TruthIntent.VotePoll
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import session.SessionStore
import java.util.UUID

/**
 * Generic over the screen's UI state and internal state, which the base class manages; everything
 * here only calls the repository and the info bar, and leaves state changes to subclass hooks.
 */
abstract class FeedViewModel<UIState : UiState, VMState : ViewModelState>(
    private val session: SessionStore,
    val eventChannel: InfoBarController,
    val repository: ApiRepository,
    val analyticsTracker: EventUpdate,
    val strings: ProfileLambdaCallback,
    val preferences: PreferencesManager
) : BankAccountViewModel<UIState, VMState>() {

    /**
     * Holds the running bookmark request, so that onBookmark can skip new taps until it finishes.
     */
    private var bookmarkJob: Job? = null
    /**
     * Holds the last like request, so that onLike can cancel it and only the newest like stays in
     * flight.
     */
    private var likeJob: Job? = null
    /**
     * Holds the running reply request, so that onReply can skip new calls while one is in flight.
     */
    private var replyJob: Job? = null

    /**
     * Random for each view model instance, so every visible-items report from one screen lifetime
     * carries the same id.
     */
    val sessionId: String = UUID.randomUUID().toString()

    /**
     * Calls super first, then lets the subclass drop its own state through clearState.
     */
    override fun onCleared() {
        super.onCleared()
        clearState()
    }

    /**
     * Fetches the user's relationship to the group, shows a joined or requested message, calls the
     * matching hook, then reports any failure in the same way as loadGroup.
     */
    fun refreshGroupRelationship(groupId: String) {
        launch {
            val result = repository.getGroupRelationship(groupId)
            // A null relationship shows nothing and calls no hook.
            if (result.value !is Failure) {
                val relationship = result.value as GroupRelationship?
                if (relationship != null) {
                    // A member gets an info bar whose action runs loadGroup; a pending request
                    // gets a plain message and the onGroupUnjoined hook, and any other
                    // relationship is passed over silently.
                    if (relationship.isMember) {
                        eventChannel.enqueueInfoBar(
                            messageRes = strings.groupJoinedMessageRes(),
                            actionRes = { loadGroup(groupId) }
                        )
                        onGroupJoined(groupId)
                    } else if (relationship.requested) {
                        eventChannel.enqueueInfoBar(
                            messageRes = strings.groupRequestedMessageRes()
                        )
                        onGroupUnjoined(groupId)
                    }
                }
            }
            // Runs after the success branch, not instead of it, and acts only when failureOf
            // yields a failure.
            TruthResult.failureOf(result)?.let { failure ->
                val ignoredCodes = mutableSetOf<String>()
                // Both sets stay empty, so the filter below matches every error and firstOrNull
                // takes the first one in the list.
                val ignoredFields = mutableSetOf<String>()
                // Each failure type maps to one info bar; a null message leaves the fallback text
                // to the controller. For a file limit, a maxSize of 5242880 becomes 5242880 / 1024
                // / 1024 = 5, and any remainder is cut off by the integer division.
                when (failure) {
                    is ApiError.TruthErrors -> {
                        // An empty error list still shows an info bar, with no message of its own.
                        if (failure.errors.isEmpty()) {
                            eventChannel.showErrorInfobar(null)
                        } else {
                            val error = failure.errors.firstOrNull {
                                it.code !in ignoredCodes && it.field !in ignoredFields
                            }
                            if (error != null) {
                                eventChannel.showErrorInfobar(error.toInfoBarMessage())
                            }
                        }
                    }
                    is ExceptionError -> eventChannel.showErrorInfobar(failure.exception.message?.let { Str(it) })
                    is GenericError -> eventChannel.showErrorInfobar(Str(failure.message))
                    // size is reported in megabytes
                    is FileTooLargeError -> eventChannel.showErrorInfobar(
                        ResId(ErrorKind.FILE_TOO_LARGE, (failure.maxSize / 1024L / 1024L).toString())
                    )
                    is RateLimitError -> eventChannel.showErrorInfobar(
                        ResId(ErrorKind.RATE_LIMITED, failure.limit.toString())
                    )
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> eventChannel.showErrorInfobar(null)
                }
            }
        }
    }

    /**
     * Asks the repository to load the group, which is also the action on the joined info bar. A
     * successful result is not handled here, and failures are reported exactly as in
     * refreshGroupRelationship.
     */
    fun loadGroup(groupId: String) {
        launch {
            val result = repository.loadGroup(groupId)
            TruthResult.failureOf(result)?.let { failure ->
                val ignoredCodes = mutableSetOf<String>()
                val ignoredFields = mutableSetOf<String>()
                when (failure) {
                    is ApiError.TruthErrors -> {
                        if (failure.errors.isEmpty()) {
                            eventChannel.showErrorInfobar(null)
                        } else {
                            val error = failure.errors.firstOrNull {
                                it.code !in ignoredCodes && it.field !in ignoredFields
                            }
                            if (error != null) {
                                eventChannel.showErrorInfobar(error.toInfoBarMessage())
                            }
                        }
                    }
                    is ExceptionError -> eventChannel.showErrorInfobar(failure.exception.message?.let { Str(it) })
                    is GenericError -> eventChannel.showErrorInfobar(Str(failure.message))
                    // size is reported in megabytes
                    is FileTooLargeError -> eventChannel.showErrorInfobar(
                        ResId(ErrorKind.FILE_TOO_LARGE, (failure.maxSize / 1024L / 1024L).toString())
                    )
                    is RateLimitError -> eventChannel.showErrorInfobar(
                        ResId(ErrorKind.RATE_LIMITED, failure.limit.toString())
                    )
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> eventChannel.showErrorInfobar(null)
                }
            }
        }
    }

    /**
     * Suspend hook with an empty default, for subclasses that can reload their feed.
     */
    open suspend fun refresh() {}

    /**
     * Called when the group relationship shows a pending request rather than membership.
     */
    open fun onGroupUnjoined(groupId: String) {}
    open fun onGroupJoined(groupId: String) {}
    open fun clearState() {}

    /**
     * Fire-and-forget, so quick repeated clicks each send their own request.
     */
    fun onAdClicked(adClickedIntent: AdClicked) {
        launch {
            repository.adClicked(adClickedIntent)
        }
    }

    /**
     * The first tap wins: if a bookmark request is still active, this call is ignored and does not
     * wait in a queue.
     */
    fun onBookmark(bookmarkIntent: Bookmark) {
        if (bookmarkJob?.isActive != true) {
            bookmarkJob = launch {
                repository.bookmark(bookmarkIntent)
            }
        }
    }

    fun onDownvote(downvoteIntent: Downvote) {
        launch {
            repository.downvote(downvoteIntent)
        }
    }

    fun onFollowUser(followUserIntent: Follow) {
        launch {
            repository.followUser(followUserIntent)
        }
    }

    /**
     * Unlike bookmark, the latest call wins, so fast toggling leaves only the last like request
     * running.
     */
    fun onLike(likeIntent: Like) {
        likeJob?.cancel()
        likeJob = launch {
            repository.like(likeIntent)
        }
    }

    fun onMuteConversation(muteConversationIntent: MuteConversation) {
        launch {
            repository.muteConversation(muteConversationIntent)
        }
    }

    fun onNotInterested(notInterestedIntent: NotInterestedInThisItem) {
        launch {
            repository.notInterested(notInterestedIntent)
        }
    }

    /**
     * Works like onBookmark: only one reply request runs at a time, and extra calls while it runs
     * are lost.
     */
    fun onReply(replyIntent: Reply) {
        if (replyJob?.isActive != true) {
            replyJob = launch {
                repository.reply(replyIntent)
            }
        }
    }

    fun onUpvote(upvoteIntent: Upvote) {
        launch {
            repository.upvote(upvoteIntent)
        }
    }

    /**
     * Sends the visible items with this instance's sessionId, so the reports can be grouped by
     * screen session.
     */
    fun onVisibleItemsChanged(visibleItemsChanged: FeedUpdateEvent) {
        launch {
            repository.reportVisibleItems(visibleItemsChanged.items, sessionId = sessionId)
        }
    }

    fun onVotePoll(votePollIntent: VotePoll) {
        launch {
            repository.votePoll(votePollIntent)
        }
    }

    fun onAdImpression(adContext: AdContext, impression: String) {
        launch {
            repository.reportAdImpression(adContext = adContext, impression = impression)
        }
    }

    /**
     * Uses showMessage with the generic text from strings, not the error path used for repository
     * failures.
     */
    fun showGenericError() {
        eventChannel.showMessage(strings.genericErrorMessageRes())
    }
}
