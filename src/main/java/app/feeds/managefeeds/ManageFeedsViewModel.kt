/*
 * Keeps a feed-management screen's state in step with the repository. It copies the feed list from
 * feedSource into its state flow, tracks a loading state around feed fetches, and sends pin
 * changes to the repository. fetchFeeds and onPin both run through apiCalls, setting error and
 * success callbacks around callSync. Errors from either call go to showApiError, which turns each
 * error kind into an info-bar message. The fetchInProgress flag is shared by fetchFeeds and its
 * callbacks, so it must be cleared on both outcomes or later fetches are ignored.
 */
package app.feeds.managefeeds

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import errorkinds.ErrorKind
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import infobar.InfoBarController
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.BaseError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.valvolin.FeedService
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.feeds.Feed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ManageFeedsViewModel(
    private val feedsRepository: FeedService,
    val infoBarManager: InfoBarController,
) : BaseViewModel<ManageFeedsState, ManageFeedsViewModelState>() {

    private val state: MutableStateFlow<ManageFeedsViewModelState> = MutableStateFlow(ManageFeedsViewModelState())
    override val stateFlow: MutableStateFlow<ManageFeedsViewModelState> get() = state
    /**
     * Set only in fetchFeeds and cleared only in its success or error callback; while true,
     * fetchFeeds does nothing.
     */
    private var fetchInProgress = false

    init {
        // The feed list enters state only through this collector; fetchFeeds and onPin change the
        // loading state or show errors but never write feeds.
        launch {
            feedsRepository.feedSource.collect { handleFeeds(it) }
        }
        fetchFeeds()
    }

    // Keeps only the first feed for each id.
    private fun handleFeeds(feeds: List<Feed>) {
        state.update {
            it.copy(
                feeds = feeds.distinctBy { it.id },
            )
        }
    }

    fun fetchFeeds(
        isRefreshing: Boolean = false,
    ) {
        // A second call while a fetch is pending returns before touching loadingState, so a
        // refresh asked for during a first load leaves the state at LOADING.
        if (fetchInProgress)
            return

        fetchInProgress = true

        // isRefreshing only chooses REFRESHING over LOADING; the callbacks below replace either
        // with SUCCEEDED or FAILED.
        state.update { state ->
            state.copy(
                loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
            )
        }

        apiCalls {
            setOnErrorFunc { response ->
                state.update { state -> state.copy(loadingState = LoadingState.FAILED) }
                // Clearing the flag on failure as well as on success stops one failed fetch from
                // blocking every later fetchFeeds call.
                fetchInProgress = false
                showApiError(response.error)
            }

            callSync { feedsRepository.loadFeeds() }

            setOnSuccessFunc {
                fetchInProgress = false
                state.update { state ->
                    state.copy(loadingState = LoadingState.SUCCEEDED)
                }
            }
        }
    }

    /**
     * Has no in-progress guard and changes no local state, so repeated taps each send a request,
     * and the new pinned value appears only when feedSource emits again.
     */
    fun onPin(
        newPinnedState: Boolean,
        id: String,
    ) {
        apiCalls {
            setOnErrorFunc { response ->
                showApiError(response.error)
            }

            callSync {
                feedsRepository.updateFeed(
                    feedId = id,
                    pinned = newPinnedState,
                )
            }

            setOnSuccessFunc {

            }
        }
    }

    private fun showApiError(baseError: BaseError) {
        // Both sets are empty, so the find below returns the first error in the list whenever the
        // list is non-empty.
        val handledErrorCodes = setOf<Any>()
        val handledErrorFields = setOf<Any>()

        when (baseError) {
            is TruthErrors -> {
                if (baseError.errors.isNotEmpty()) {
                    val apiError = baseError.errors.find { error ->
                        !handledErrorFields.contains(error.errorField) &&
                                !handledErrorCodes.contains(error.errorCode)
                    }

                    if (apiError != null) {
                        infoBarManager.showMessageDefault(ErrorMapper.toMessage(apiError))
                    }
                } else {
                    // An empty error list still shows a message, using the default text through
                    // null.
                    infoBarManager.showMessageDefault(null)
                }
            }

            is ExceptionError -> {
                // An exception with no message passes null, which gives the same default text.
                infoBarManager.showMessageDefault(baseError.exception.message?.let { Str(it) })
            }

            is GenericError -> {
                infoBarManager.showMessageDefault(Str(baseError.message))
            }

            is FileTooLargeError -> {
                infoBarManager.showMessageDefault(
                    ResId(
                        ErrorKind.ErrorTypeNetwork,
                        param = (baseError.size / 1024 / 1024).toString()
                    )
                )
            }

            is RateLimitError -> {
                // retryAfter is passed as text to fill the parameter of the rate-limit message.
                infoBarManager.showMessageDefault(
                    ResId(
                        resId = ErrorKind.ErrorTypeRateLimit,
                        param = baseError.retryAfter.toString()
                    )
                )
            }

            is MFAChallengeError,
            is NewDeviceDetectedError,
            is ApiErrorAuth,
            is ApiErrorOther,
            is ApiErrorRetry -> {
                // None of these kinds carries text of its own to show, so each gets the default
                // message.
                infoBarManager.showMessageDefault(null)
            }
        }
    }
}
