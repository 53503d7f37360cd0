/*
 * Holds the gems leaderboard screen state in one MutableStateFlow, exposed as stateFlow, and fills
 * it from the gemsInteractors use cases. On creation it does four things: it watches the session
 * user to raise a premium roadblock, follows the stored sort string through PeriodCollector, loads
 * the user's all-time and monthly gem profiles, and loads the first leaderboard page. Further
 * pages are fetched with the linkHeader cursor and appended to the list. selectPeriod reloads the
 * list and swaps in a cached profile, and refreshLeaderboard runs all three requests in parallel
 * and publishes them in one state update. Every failed request goes through handleError, which
 * shows an info bar message.
 */
package app.gems.leaderboard

import com.torletor.app.features.gems.GemsLeaderboardPeriod
import com.torletor.app.features.gems.GemsLeaderboardState
import com.torletor.app.features.gems.GemsLeaderboardViewModelState
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.GemProfile
import com.torletor.core.data.models.TorleTorUser
import app.common.base.BaseViewModel
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import infobar.InfoBarController as InfoBarManager
import app.preferences.PreferencesManager
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.session.SessionManager
import errorkinds.ErrorKind
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GemsLeaderboardViewModel(
    private val gemsInteractors: GemsInteractors,
    private val infoBarManager: InfoBarManager,
    override val sessionManager: SessionManager,
    override val preferencesManager: PreferencesManager
) : BaseViewModel<GemsLeaderboardState, GemsLeaderboardViewModelState>() {

    private val _uiState = MutableStateFlow(GemsLeaderboardViewModelState())

    override val stateFlow: MutableStateFlow<GemsLeaderboardViewModelState>
        get() = _uiState

    /**
     * Each step launches its own coroutine, so this order fixes only when each one starts, not
     * when it finishes. The sort collector can start a second loadLeaderboard if its first value
     * differs from currentSort.
     */
    init {
        checkAndShowPremiumRoadblock()
        launch {
            gemsInteractors.getCurrentGemsSortUseCase().collect(PeriodCollector())
        }
        loadCurrentUserProfiles()
        loadLeaderboard()
    }

    /**
     * Loads the first page for the current period and sort, replacing any loaded data. Callers
     * change selectedFilter or currentSort first and then call this.
     */
    private fun loadLeaderboard() {
        launch {
            // The names are swapped against their contents: sort holds the selected period and
            // filter holds the sort string. Both are read once, so a later state change does not
            // alter this request.
            val sort = _uiState.value.selectedFilter
            val filter = _uiState.value.currentSort
            // Both branches of the header expression leave headerLoadingState as it was, so only
            // the leaderboard moves to LOADING here.
            val isInitialHeaderLoad =
                _uiState.value.headerLoadingState == LoadingState.LOADING
            _uiState.value = _uiState.value.copy(
                headerLoadingState = if (isInitialHeaderLoad) LoadingState.LOADING
                else _uiState.value.headerLoadingState,
                leaderboardLoadingState = LoadingState.LOADING
            )

            val leaderboardDeferred = async {
                gemsInteractors.getGemsLeaderboardUseCase(sort.apiValue, filter)
            }

            // On success the list and cursor are replaced, not appended. On failure the existing
            // leaderboardData is kept.
            leaderboardDeferred.await()
                .onSuccess { response ->
                    _uiState.value =
                        _uiState.value.copy(
                            leaderboardLoadingState = LoadingState.SUCCEEDED,
                            leaderboardData = response.data,
                            linkHeader = response.linkHeader
                        )
                }
                .onFailure { error ->
                    handleError(error)
                    _uiState.value =
                        _uiState.value.copy(leaderboardLoadingState = LoadingState.FAILED)
                }
        }
    }

    private fun checkAndShowPremiumRoadblock() {
        launch {
            // filterNotNull skips the null user. distinctUntilChanged stops an equal user value
            // from being handled twice.
            sessionManager.user.filterNotNull().distinctUntilChanged().collect(PremiumRoadblockCollector())
        }
    }

    private inner class PremiumRoadblockCollector : FlowCollector<TorleTorUser> {

        override suspend fun emit(value: TorleTorUser) = onUserEmitted(value)

        private fun onUserEmitted(user: TorleTorUser) {
            // A null premium counts as non-premium here. This only ever sets the flag to true, and
            // clearErrorState clears it.
            if (user.premium != true) {
                _uiState.value = _uiState.value.copy(shouldShowPremiumRoadblock = true)
            }
        }
    }

    fun loadCurrentUserProfiles() {
        // Only an explicit false skips the load. A null user gives null?.premium, which is not
        // equal to false, so the profiles still load.
        if (sessionManager.user.value?.premium == false) return

        launch {
            val isInitialHeaderLoad =
                _uiState.value.headerLoadingState == LoadingState.LOADING
            val isHeaderRefreshing = _uiState.value.headerLoadingState == LoadingState.REFRESHING

            // Both profile requests run at once and are awaited in order. When both fail,
            // handleError runs twice and shows two messages.
            val allTimeDeferred = async {
                gemsInteractors.getGemProfileUseCase(GemsLeaderboardPeriod.ALL_TIME.apiValue)
            }
            val monthlyDeferred = async {
                gemsInteractors.getGemProfileUseCase(GemsLeaderboardPeriod.THIS_MONTH.apiValue)
            }

            // A single flag covers both requests. Any failure keeps all the previous profiles,
            // including the one that did load.
            var hasError = false
            var allTimeProfile: GemProfile? = null
            var monthlyProfile: GemProfile? = null

            allTimeDeferred.await()
                .onSuccess { profile -> allTimeProfile = profile }
                .onFailure { error ->
                    hasError = true
                    handleError(error)
                }

            monthlyDeferred.await()
                .onSuccess { profile -> monthlyProfile = profile }
                .onFailure { error ->
                    hasError = true
                    handleError(error)
                }

            _uiState.value =
                _uiState.value.copy(
                    headerLoadingState = if (!isInitialHeaderLoad && !isHeaderRefreshing) {
                        // The header state is only settled here while it is loading or refreshing
                        _uiState.value.headerLoadingState
                    } else if (hasError) {
                        LoadingState.FAILED
                    } else {
                        LoadingState.SUCCEEDED
                    },
                    stickyHeaderProfile = if (hasError) _uiState.value.stickyHeaderProfile else allTimeProfile,
                    gemProfile = if (hasError) {
                        _uiState.value.gemProfile
                    } else {
                        // Reads selectedFilter when the results arrive, not at launch, so a period
                        // switched mid-request still gets the matching profile.
                        when (_uiState.value.selectedFilter) {
                            GemsLeaderboardPeriod.THIS_MONTH -> monthlyProfile
                            GemsLeaderboardPeriod.ALL_TIME -> allTimeProfile
                        }
                    },
                    monthlyProfile = if (hasError) _uiState.value.monthlyProfile else monthlyProfile,
                    allTimeProfile = if (hasError) _uiState.value.allTimeProfile else allTimeProfile
                )
        }
    }


    fun loadNextGemsLeaderboard() {
        // A null next cursor means there is no further page. The call returns without launching.
        val cursor = _uiState.value.linkHeader?.next ?: return

        launch {
            // The new page is concatenated after the loaded rows, and the cursor moves to the
            // response's linkHeader.
            gemsInteractors.getNextGemsLeaderboardUseCase(cursor)
                .onSuccess { response ->
                    _uiState.value = _uiState.value.copy(
                        leaderboardLoadingState = LoadingState.SUCCEEDED,
                        leaderboardData = _uiState.value.leaderboardData + response.data,
                        linkHeader = response.linkHeader
                    )
                }
                .onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        leaderboardLoadingState = LoadingState.FAILED
                    )
                    handleError(error)
                }
        }
    }

    /**
     * Chooses the info bar message from the failure type. It never changes the loading state;
     * callers do that.
     */
    private fun handleError(error: ApiFailure) {
        when (error) {
            is TruthErrors -> {
                val globalErrors = error.errors
                // With no errors in the list, null is passed as the message.
                if (globalErrors.isEmpty()) {
                    infoBarManager.showMessageDefault(null)
                } else {
                    // Only the first error is shown, and the others are dropped.
                    val globalError = globalErrors.firstOrNull()

                    if (globalError != null) {
                        infoBarManager.showMessageDefault(
                            message = ErrorMapper.toErrorMessage(globalError)
                        )
                    }
                }
            }

            is ExceptionError -> {
                // When the exception has no message, null is passed.
                infoBarManager.showMessageDefault(
                    error.exception.message?.let { Str(it) })
            }

            is GenericError -> {
                infoBarManager.showMessageDefault(
                    Str(error.message)
                )
            }

            is FileTooLargeError -> {
                // With an integer size of 5_500_000, the divisions give 5371 and then 5, so the
                // message argument is "5".
                infoBarManager.showMessageDefault(
                    ResId(
                        ErrorKind.ErrorTypeNetwork,
                        (error.size / 1024 / 1024).toString()
                    )
                )
            }

            is RateLimitError -> {
                infoBarManager.showMessageDefault(
                    ResId(
                        ErrorKind.ErrorTypeRateLimit,
                        error.retryAfter.toString()
                    )
                )
            }

            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError -> {
                // These failure types add no text of their own, so null is passed.
                infoBarManager.showMessageDefault(
                    message = null,
                )
            }
        }
    }

    /**
     * Picking the current period again does nothing.
     */
    fun selectPeriod(filter: GemsLeaderboardPeriod) {
        if (filter == _uiState.value.selectedFilter) return
        // Clearing linkHeader makes loadNextGemsLeaderboard return early until the new first page
        // sets a cursor. This stops old-period pages from being appended.
        _uiState.value =
            _uiState.value.copy(
                leaderboardLoadingState = LoadingState.LOADING,
                selectedFilter = filter,
                linkHeader = null
            )

        // loadLeaderboard reads the selectedFilter set just above.
        loadLeaderboard()
        // The header profile comes from the cached profiles without a request. If that period's
        // profile was never loaded, gemProfile becomes null.
        updatePeriodProfile(filter)
    }

    private inner class PeriodCollector : FlowCollector<String> {

        override suspend fun emit(value: String) = onPeriodEmitted(value)

        private fun onPeriodEmitted(value: String) {
            // Equal values are ignored, so re-emitting the stored sort does not reload the list.
            if (value != _uiState.value.currentSort) {
                _uiState.value = _uiState.value.copy(currentSort = value)
                loadLeaderboard()
            }
        }
    }

    /**
     * Despite its name, this resets only the premium roadblock flag.
     */
    fun clearErrorState() {
        _uiState.value = _uiState.value.copy(
            shouldShowPremiumRoadblock = false
        )

    }

    fun refreshLeaderboard() {
        launch {
            // Both loading states move to REFRESHING before any request, so the UI shows a refresh
            // over the existing data.
            _uiState.value = _uiState.value.copy(
                headerLoadingState = LoadingState.REFRESHING,
                leaderboardLoadingState = LoadingState.REFRESHING
            )

            // Read after the state update above, so these are the period and sort current at the
            // start of the refresh.
            val sort = _uiState.value.selectedFilter
            val filter = _uiState.value.currentSort

            val allTimeDeferred = async {
                gemsInteractors.getGemProfileUseCase(GemsLeaderboardPeriod.ALL_TIME.apiValue)
            }
            val monthlyDeferred = async {
                gemsInteractors.getGemProfileUseCase(GemsLeaderboardPeriod.THIS_MONTH.apiValue)
            }
            val periodDeferred = async {
                gemsInteractors.getGemsLeaderboardUseCase(sort.apiValue, filter)
            }

            // Separate flags let a profile failure and a leaderboard failure each affect only
            // their own part of the state.
            var hasProfileError = false
            var hasLeaderboardError = false
            var allTimeProfile: GemProfile? = null
            var monthlyProfile: GemProfile? = null

            allTimeDeferred.await()
                .onSuccess { profile -> allTimeProfile = profile }
                .onFailure { error ->
                    hasProfileError = true
                    handleError(error)
                }

            monthlyDeferred.await()
                .onSuccess { profile -> monthlyProfile = profile }
                .onFailure { error ->
                    hasProfileError = true
                    handleError(error)
                }

            // The result is kept so its data can be applied after the profile fields are built.
            val leaderboardResult = periodDeferred.await()
            leaderboardResult.onFailure { error ->
                hasLeaderboardError = true
                handleError(error)
            }

            // Built from the state as it is when all three requests have finished, so fields
            // changed meanwhile and not set here are kept.
            var refreshedState = _uiState.value.copy(
                headerLoadingState = if (hasProfileError) LoadingState.FAILED else LoadingState.SUCCEEDED,
                leaderboardLoadingState = if (hasLeaderboardError) LoadingState.FAILED else LoadingState.SUCCEEDED,
                stickyHeaderProfile = if (hasProfileError) _uiState.value.stickyHeaderProfile else allTimeProfile,
                gemProfile = if (hasProfileError) {
                    _uiState.value.gemProfile
                } else {
                    when (_uiState.value.selectedFilter) {
                        GemsLeaderboardPeriod.THIS_MONTH -> monthlyProfile
                        GemsLeaderboardPeriod.ALL_TIME -> allTimeProfile
                    }
                },
                monthlyProfile = if (hasProfileError) _uiState.value.monthlyProfile else monthlyProfile,
                allTimeProfile = if (hasProfileError) _uiState.value.allTimeProfile else allTimeProfile
            )
            // A failed leaderboard request keeps the current page data
            leaderboardResult.onSuccess { response ->
                refreshedState = refreshedState.copy(
                    leaderboardData = response.data,
                    linkHeader = response.linkHeader
                )
            }

            // A single assignment publishes the profiles and the list together.
            _uiState.value = refreshedState
        }
    }

    /**
     * This uses update, which retries its lambda on a concurrent change. Every other method
     * assigns value directly.
     */
    fun updatePeriodProfile(filter: GemsLeaderboardPeriod) {
        _uiState.update { state ->
            val profile = when (filter) {
                GemsLeaderboardPeriod.ALL_TIME -> state.allTimeProfile
                GemsLeaderboardPeriod.THIS_MONTH -> state.monthlyProfile
            }

            state.copy(gemProfile = profile)
        }
    }
}
