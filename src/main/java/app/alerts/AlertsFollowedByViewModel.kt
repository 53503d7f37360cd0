/*
 * Keeps the list of accounts that follow the user and lets the screen follow or unfollow them,
 * reporting failures in an info bar. The init block starts two collectors that both write into one
 * MutableStateFlow: one merges relationship maps into the state, the other replaces the account
 * list. follow and unfollow each run a use case and turn a failure into one info-bar message,
 * which is null for error types that carry no specific text. Only follow records an attribution
 * event when it succeeds.
 */
package app.alerts

import alerts.usecase.FollowActions
import attribution.AdjustAttributionTracker
import app.common.base.BaseViewModel
import app.errors.ResId as ResourceMessage
import app.errors.Str as TextMessage
import app.errors.toErrorMessage
import app.groups.GroupRelationshipStore
import app.navhost.NavHandler
import app.preferences.PreferencesManager
import app.support2.onFailure
import app.support2.onSuccess
import relationships.UserRelationshipsCache
import com.torletor.app.R
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AlertsFollowedByViewModel @Inject constructor(
    val interactors: FollowActions,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    override val preferencesManager: PreferencesManager,
    navHandler: NavHandler,
    val infoBarManager: InfoBarController,
    private val adjustAttributionTracker: AdjustAttributionTracker
) : BaseViewModel<AlertsFollowedByUiState, AlertsFollowedByViewModelState>() {
    /**
     * Starts with an empty account list and an empty relationship map, so a state exists before
     * either flow emits.
     */
    override val stateFlow = MutableStateFlow(AlertsFollowedByViewModelState(emptyList()))

    init {
        launch {
            // Relationships are merged with map plus, so a new emission overwrites entries with
            // the same key and keeps every other key; nothing is removed here. Example: {a: r1}
            // followed by an emission {b: r2} gives {a: r1, b: r2}.
            userRelationshipsCache.relationshipsFlow.collectLatest { relationships ->
                stateFlow.update { it.copy(userRelationships = it.userRelationships + relationships) }
            }
        }
        launch {
            // Each emission replaces the whole account list, unlike relationships, which build up
            // across emissions.
            interactors.followedBy.accounts().collectLatest { accounts ->
                stateFlow.update { it.copy(accounts = accounts) }
            }
        }
    }

    fun follow(id: String) {
        launch {
            val follow = interactors.followUser.execute(id, true)
            follow.onSuccess {
                // Runs only when the follow call succeeds, once per call.
                adjustAttributionTracker.trackFollow(id)
            }
            follow.onFailure { error ->
                // Nothing is added to these, so no error is skipped.
                val ignoredCodes = mutableSetOf<ErrorCode>()
                val ignoredFields = mutableSetOf<ErrorField>()
                // Each failure type maps to a single showMessage call. Types that have no specific
                // text pass null.
                when (error) {
                    is ApiError.TruthErrors -> {
                        if (error.errors.isNotEmpty()) {
                            // With both sets empty, the filter keeps every error, so this picks
                            // the first one. If a filter matched every error, firstError would be
                            // null and no message would be shown at all.
                            val firstError = error.errors.firstOrNull {
                                it.errorCode !in ignoredCodes && it.errorField !in ignoredFields
                            }
                            if (firstError != null) {
                                infoBarManager.showMessage(firstError.toErrorMessage())
                            }
                        } else {
                            // An error list that is empty still shows the info bar, but with a
                            // null message.
                            infoBarManager.showMessage(null)
                        }
                    }
                    is ExceptionError -> {
                        val message = error.exception.message
                        // An exception without a message gives a null message rather than empty
                        // text.
                        infoBarManager.showMessage(if (message != null) TextMessage(message) else null)
                    }
                    is ApiErrorOther -> infoBarManager.showMessage(null)
                    is FileTooLargeError -> infoBarManager.showMessage(
                        ResourceMessage(R.string.file_too_large_error, (error.sizeBytes / 1024 / 1024).toString())
                    )
                    is RateLimitError -> infoBarManager.showMessage(
                        ResourceMessage(R.string.rate_limit_error, error.retryAfter.toString())
                    )
                    is ApiErrorAuth,
                    is ApiErrorRetry,
                    is GenericError,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> infoBarManager.showMessage(null)
                }
            }
        }
    }

    fun unfollow(id: String) {
        launch {
            // Failures are mapped exactly as in follow. A success here sends no tracking event and
            // leaves the state untouched.
            val unfollow = interactors.unfollowUser.execute(id)
            unfollow.onFailure { error ->
                // Nothing is added to these, so no error is skipped.
                val ignoredCodes = mutableSetOf<ErrorCode>()
                val ignoredFields = mutableSetOf<ErrorField>()
                when (error) {
                    is ApiError.TruthErrors -> {
                        if (error.errors.isNotEmpty()) {
                            val firstError = error.errors.firstOrNull {
                                it.errorCode !in ignoredCodes && it.errorField !in ignoredFields
                            }
                            if (firstError != null) {
                                infoBarManager.showMessage(firstError.toErrorMessage())
                            }
                        } else {
                            infoBarManager.showMessage(null)
                        }
                    }
                    is ExceptionError -> {
                        val message = error.exception.message
                        infoBarManager.showMessage(if (message != null) TextMessage(message) else null)
                    }
                    is ApiErrorOther -> infoBarManager.showMessage(null)
                    is FileTooLargeError -> infoBarManager.showMessage(
                        ResourceMessage(R.string.file_too_large_error, (error.sizeBytes / 1024 / 1024).toString())
                    )
                    is RateLimitError -> infoBarManager.showMessage(
                        ResourceMessage(R.string.rate_limit_error, error.retryAfter.toString())
                    )
                    is ApiErrorAuth,
                    is ApiErrorRetry,
                    is GenericError,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> infoBarManager.showMessage(null)
                }
            }
        }
    }
}
