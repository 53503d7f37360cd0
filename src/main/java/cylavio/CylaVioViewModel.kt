/*
 * Loads a paged carousel of suggested profiles, keeps each user's follow relationship in sync from
 * a shared cache, and toggles follows. All screen data lives in one MutableStateFlow that is
 * exposed as stateFlow. The init block subscribes to the relationships cache and starts the first
 * load. loadProfiles resets paging and replaces the list, while loadNextProfiles appends the page
 * named by the stored cursor. The isFetching flag keeps the two loads from overlapping.
 */
package cylavio

import androidx.lifecycle.viewModelScope
import com.torletor.core.ui.timeline.intent.TruthIntent.Follow
import app.api.deferred.ApiCalls
import relationships.UserRelationshipsCache
import app.common.base.BaseViewModel
import app.paging2.LinkHeader
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import suggestions.SuggestionsService
import app.support2.onFailure
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CylaVioViewModel @Inject constructor(
    private val suggestionsApiService: SuggestionsService,
    private val infoBarManager: InfoBarController,
    private val interactors: CylaVioViewModelInteractors,
    override var userRelationshipsCache: UserRelationshipsCache
) : BaseViewModel<CylaVioUiState, CylaVioViewModelState>() {

    /**
     * Set before a load starts and cleared in its success or error handler, so a second call made
     * in between returns without doing anything.
     */
    private var isFetching = false
    /**
     * Holds the link header from the last response. A null cursor or a missing next link means
     * loadNextProfiles has no page to fetch.
     */
    private var pageCursor: LinkHeader? = null

    /**
     * Seeded with the cache's current value, so the first state already carries relationships
     * before the collector emits.
     */
    private val _uiState = MutableStateFlow(
        CylaVioViewModelState(
            userRelationships = userRelationshipsCache.relationships.value
        )
    )

    override val stateFlow: MutableStateFlow<CylaVioViewModelState>
        get() = _uiState

    init {
        launch {
            // Each emission replaces only userRelationships, so profiles and the loading state are
            // kept.
            userRelationshipsCache.relationships.collect { newRelationships ->
                _uiState.updateAndGet { currentState ->
                    currentState.copy(
                        userRelationships = newRelationships
                    )
                }
            }
        }

        // Uses the delayed spinner, so a fast first response never flashes a loading state.
        loadProfiles(delayLoading = true)
    }

    fun loadNextProfiles() {
        if (isFetching) {
            return
        }
        // Returns before setting isFetching, so reaching the end of the list leaves the flag
        // false.
        val nextLink = pageCursor?.next ?: return
        isFetching = true

        ApiCalls.apiCalls(scope = this) {
            // pageCursor is not changed on failure, so the next call retries the same link.
            onError { failure ->
                val error = failure.error
                isFetching = false
                showErrors(
                    error = error,
                    excludeErrorFields = emptySet(),
                    excludeErrorCodes = emptySet(),
                    showErrorInfoBar = infoBarManager::showMessageDefault
                )
            }
            val suggestionsResult = call {
                suggestionsApiService.getSuggestionsCarouselNext(nextLink)
            }
            onSuccess {
                pageCursor = suggestionsResult.link
                val newProfiles = suggestionsResult.payload
                // The return value is not used here.
                interactors.getUserRelationships(newProfiles.map { it.id }.toMutableList())

                // Appends without removing duplicates. For example, 10 shown plus 10 fetched gives
                // 20.
                _uiState.updateAndGet { currentState ->
                    currentState.copy(
                        profiles = currentState.profiles + newProfiles
                    )
                }

                isFetching = false
            }
        }
    }

    fun loadProfiles(fromPaging: Boolean = false, delayLoading: Boolean = false) {
        if (isFetching) {
            return
        }
        viewModelScope.launch {
            isFetching = true
            // Cleared so paging starts again from the first page. This only happens while
            // isFetching is set, so loadNextProfiles cannot use a stale cursor.
            pageCursor = null

            // The loading state is only shown once the request takes longer than 300 ms
            val delayJob = if (delayLoading) {
                // A child job that waits 300 ms before showing the spinner. If the response
                // arrives after 120 ms, the job is cancelled and the state goes straight to
                // SUCCEEDED. If it arrives after 500 ms, LOADING shows from 300 ms until the
                // response.
                launch {
                    delay(300)
                    _uiState.updateAndGet { currentState ->
                        currentState.copy(
                            profilesLoadingState = if (fromPaging) {
                                LoadingState.REFRESHING
                            } else {
                                LoadingState.LOADING
                            }
                        )
                    }
                }
            } else {
                _uiState.updateAndGet { currentState ->
                    currentState.copy(
                        profilesLoadingState = if (fromPaging) {
                            LoadingState.REFRESHING
                        } else {
                            LoadingState.LOADING
                        }
                    )
                }
                // No delayed job exists in this branch, so the later cancel calls do nothing.
                null
            }

            val newProfilesJob = ApiCalls.apiCalls(scope = this@CylaVioViewModel) {
                onError { failure ->
                    val error = failure.error
                    // Cancelled first, so a late spinner update cannot overwrite FAILED.
                    delayJob?.cancel()
                    _uiState.updateAndGet { currentState ->
                        currentState.copy(
                            profilesLoadingState = LoadingState.FAILED
                        )
                    }

                    isFetching = false
                    showErrors(
                        error = error,
                        excludeErrorFields = emptySet(),
                        excludeErrorCodes = emptySet(),
                        showErrorInfoBar = infoBarManager::showMessageDefault
                    )
                }
                val suggestionsResult = call {
                    suggestionsApiService.getSuggestionsCarousel()
                }
                onSuccess {
                    pageCursor = suggestionsResult.link
                    val newProfiles = suggestionsResult.payload
                    interactors.getUserRelationships(newProfiles.map { it.id }.toMutableList())
                    delayJob?.cancel()
                    _uiState.updateAndGet { currentState ->
                        currentState.copy(
                            profiles = newProfiles,
                            profilesLoadingState = LoadingState.SUCCEEDED
                        )
                    }

                    isFetching = false
                }
            }
            // Keeps the outer coroutine, which is the parent of delayJob, suspended until the
            // request job finishes.
            newProfilesJob.join()
        }
    }

    /**
     * Only failures are handled here: they are shown in the info bar, and nothing in the state is
     * updated on success.
     */
    fun handleFollowUserIntent(followUserIntent: Follow) {
        launch {
            val result = interactors.toggleFollowUser.invoke(followUserIntent.userId)
            result.onFailure { errors ->
                showErrors(
                    error = errors,
                    excludeErrorFields = emptySet(),
                    excludeErrorCodes = emptySet(),
                    showErrorInfoBar = infoBarManager::showMessageDefault
                )
            }
        }
    }
}
