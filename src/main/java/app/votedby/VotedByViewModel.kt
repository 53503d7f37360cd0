/*
 * Drives a screen that shows the reactions on one status and the accounts that reacted to it. On
 * creation it seeds its state with the relationship cache and keeps merging later cache emissions.
 * It then starts three loads: the reaction summary, the first page of reacting accounts, and the
 * status itself. Two boolean flags stop a second load of reactions or accounts from starting while
 * one is in flight, and nextPage carries the paging link from each accounts page into loadNext.
 * Every failure goes through showFailure, which picks an info-bar message by error type.
 */
package app.votedby

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import accounts.AccountsApiService
import app.api.deferred.ApiCalls
import attribution.AdjustAttributionTracker
import app.common.base.BaseViewModel
import errormapping.ErrorMapper
import app.errors.ErrorMessage
import app.errors.ResId
import app.errors.Str
import infobar.InfoBarController
import app.paging2.LinkHeader
import relationships.UserRelationshipsCache
import errorkinds.ErrorKind
import app.result.ApiError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.status.StatusApi2
import app.common.ApiFailureException
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VotedByViewModel(
    savedStateHandle: SavedStateHandle,
    override val accountsApiService: AccountsApiService,
    override val userRelationshipsCache: UserRelationshipsCache,
    private val infoBarManager: InfoBarController,
    private val statusApiService: StatusApi2,
    private val votedByInteractors: VotedByInteractors,
    private val adjustAttributionTracker: AdjustAttributionTracker,
) : BaseViewModel<VotedByScreenUiState, VotedByViewModelState>() {

    /**
     * Set before the reactions request starts and cleared on both success and failure, so a failed
     * load never blocks the next refresh.
     */
    private var reactionsLoading = false
    private var accountsLoading = false
    /**
     * Paging link from the most recent accounts page. It is cleared on a full reload, so loadNext
     * does nothing until the first page returns a new link.
     */
    private var nextPage: LinkHeader? = null

    /**
     * The status id comes URL-decoded from the saved-state key "statusId", and construction throws
     * if decoding yields null.
     */
    private val statusId: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("statusId")))

    /**
     * Seeded with the cache's current value so relationships are present before the collector
     * below receives its first emission.
     */
    override val stateFlow = MutableStateFlow(VotedByViewModelState(
        userRelationships = userRelationshipsCache.relationships.value
    ))

    init {
        launch {
            // Collect relationship updates from the cache
            userRelationshipsCache.relationships.collect { relationships ->
                updateRelationships(relationships)
            }
        }

        // Runs after the collector is launched, and as a non-refresh call, so the first load shows
        // LOADING rather than REFRESHING.
        refresh()
    }

    private fun updateRelationships(relationships: Map<String, UserRelationship>) {
        // Map plus lets entries from the new map replace those with the same key and keeps the
        // rest. For example, state {a, b} merged with an emission {b'} becomes {a, b'}.
        update { copy(userRelationships = userRelationships + relationships) }
    }

    /**
     * The three loads run independently. isRefreshing only chooses the loading-state value, and
     * fetchStatus has no in-flight guard.
     */
    fun refresh(isRefreshing: Boolean = false) {
        loadStatusReactions(isRefreshing)
        loadReactedAccounts(isRefreshing)
        fetchStatus()
    }

    private fun update(transform: VotedByViewModelState.() -> VotedByViewModelState) {
        stateFlow.update(transform)
    }

    private fun showMessage(message: ErrorMessage?) =
        infoBarManager.showMessageDefault(message)

    private fun showFailure(error: ApiError) {
        when (error) {
            is TruthErrors -> {
                // Only the first listed error is shown; an empty list passes null to the info bar.
                showMessage(
                    error.errors.firstOrNull()?.let { ErrorMapper.toErrorMessage(it) }
                )
            }

            is ExceptionError -> {
                // An exception without a message also yields null.
                showMessage(error.exception.message?.let { Str(it) })
            }

            is GenericError -> {
                showMessage(Str(error.message))
            }

            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError -> {
                showMessage(null)
            }

            is FileTooLargeError -> {
                // The size is divided by 1024 twice to express it in megabytes, so 10485760 gives
                // ten, which is passed as text with the network error kind.
                showMessage(ResId(ErrorKind.ErrorTypeNetwork, (error.size / 1024 / 1024).toString()))
            }

            is RateLimitError -> {
                showMessage(ResId(ErrorKind.ErrorTypeRateLimit, error.value.toString()))
            }

        }
    }

    private fun loadReactedAccounts(isRefreshing: Boolean) {
        // This also blocks a full reload while a next-page request is still running.
        if (accountsLoading) return

        accountsLoading = true
        // Dropping the old link keeps loadNext from fetching a page of the previous result set
        // during the reload.
        nextPage = null

        update {
            copy(
                accountsReactedToStatusLoadingState = if (isRefreshing) {
                    LoadingState.REFRESHING
                } else {
                    LoadingState.LOADING
                }
            )
        }

        launch {
            votedByInteractors.fetchAccountsReactedToStatus(statusId)
                .onFailure {
                    update {
                        copy(
                            accountsReactedToStatusLoadingState = LoadingState.FAILED
                        )
                    }
                    accountsLoading = false
                    // Failures are expected to be ApiFailureException; the cast throws for any
                    // other throwable.
                    showFailure((it as ApiFailureException).failure)
                }.onSuccess { data ->
                    nextPage = data.link

                    val profiles = data.payload
                    // distinct removes repeated user ids, and takeIf turns an empty list into null
                    // so an empty page makes no relationships request.
                    val profileIds = profiles.map { it.userId }.distinct().takeIf { it.isNotEmpty() }

                    profileIds?.let { loadRelationshipsFor(it) }

                    // The list is replaced, not appended, so a refresh discards any pages loaded
                    // earlier.
                    update {
                        copy(
                            accountsReactedToStatusLoadingState = LoadingState.SUCCEEDED,
                            accounts = profiles,
                            profilesCount = data.totalCount
                        )
                    }

                    accountsLoading = false
                }
        }
    }

    private fun loadNextAccounts() {
        if (accountsLoading) return

        // Returns before setting the flag when there is no link or no next URL, which marks the
        // last page.
        val next = nextPage?.next ?: return

        accountsLoading = true

        launch {
            votedByInteractors.fetchAccountsReactedToStatusNext(next)
                .onFailure {
                    accountsLoading = false
                    showFailure((it as ApiFailureException).failure)
                }.onSuccess { data ->
                    nextPage = data.link

                    val profiles = data.payload
                    val profileIds = profiles.map { it.userId }.distinct().takeIf { it.isNotEmpty() }

                    profileIds?.let { loadRelationshipsFor(it) }

                    // Appends the new page to the accounts already shown.
                    update { copy(accounts = accounts + profiles) }
                    accountsLoading = false
                }
        }
    }

    private fun loadRelationshipsFor(profileIds: List<String>) {
        ApiCalls.apiCalls(this) {
            setOnErrorFunc { showFailure(it.error) }
            // The returned relationships are not used by the empty success handler below.
            callSync { accountsApiService.getRelationships(profileIds) }
            setOnSuccessFunc { }
        }
    }

    private fun loadStatusReactions(isRefreshing: Boolean) {
        if (reactionsLoading) return

        reactionsLoading = true

        update {
            copy(
                statusReactionsLoadingState = if (isRefreshing) {
                    LoadingState.REFRESHING
                } else {
                    LoadingState.LOADING
                }
            )
        }

        launch {
            votedByInteractors.fetchStatusReactions(statusId)
                .onFailure {
                    update { copy(statusReactionsLoadingState = LoadingState.FAILED) }
                    reactionsLoading = false
                    showFailure((it as ApiFailureException).failure)
                }.onSuccess { data ->
                    update {
                        copy(
                            statusReactionsLoadingState = LoadingState.SUCCEEDED,
                            statusReactions = data
                        )
                    }
                    reactionsLoading = false
                }
        }
    }

    fun follow(follow: Boolean, userId: String) {
        ApiCalls.apiCalls(this) {
            // The same handler covers both follow and unfollow.
            setOnErrorFunc {
                showFailure(it.error)
            }
            if (follow) {
                callSync {
                    accountsApiService.follow(userId, null)
                }
            } else {
                callSync {
                    accountsApiService.unfollow(userId)
                }
            }
            setOnSuccessFunc {
                // Attribution is tracked only for follows and only after the call succeeds.
                if (follow)
                    adjustAttributionTracker.trackFollow(userId)
            }
        }
    }

    fun loadNext() = loadNextAccounts()

    private fun fetchStatus() {
        ApiCalls.apiCalls(this) {
            setOnErrorFunc { showFailure(it.error) }
            // The value from callSync is read inside the success handler, so state.status changes
            // only when the request succeeds.
            val status = callSync { statusApiService.pinStatus(statusId) } // GET /api/v2/statuses/{id}
            setOnSuccessFunc {
                update { copy(status = status) }
            }
        }
    }
}
