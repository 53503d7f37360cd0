/*
 * Runs an onboarding screen that suggests profiles to follow. It pages through suggested accounts,
 * loads the accounts of a "News" auto-follow category, and sends follow, unfollow and
 * category-follow requests. Every result is written into stateFlow through copy-based updates. All
 * requests share one loadingState field, so whichever request finishes last decides its value.
 * Each request runs inside an apiCalls block with the same error handler, which sets loadingState
 * to FAILED and shows at most one info-bar message, chosen by the error's type.
 */
package app.compose.lambdas2

import accounts.AccountsApiService
import relationships.UserRelationshipsCache
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import errorkinds.ErrorKind
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage as toErrorText
import app.navigation.routes.OnboardingDestination
import app.paging2.LinkHeader
import app.result.ExceptionError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import analytics.AnalyticsTracker
import analytics.events.FirebaseMixpanelEvent
import app.session.SessionManager
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.TorleTorUser
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import suggestions.SuggestionsService

/**
 * The accounts service, session manager and relationships cache are overrides of BaseViewModel
 * members. The info bar, suggestions service and analytics tracker are used only by this class.
 */
class FollowProfilesViewModel(
    private val infoBarManager: InfoBarController,
    private val suggestionsApiService: SuggestionsService,
    override val accountsApiService: AccountsApiService,
    override val sessionManager: SessionManager,
    override val userRelationshipsCache: UserRelationshipsCache,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<FollowProfilesUiState, FollowProfilesViewModelState>() {

    /**
     * This is the single source of screen state. Every method changes it with update and copy, so
     * fields that a call does not touch keep their earlier values.
     */
    override val stateFlow: MutableStateFlow<FollowProfilesViewModelState> =
        MutableStateFlow(FollowProfilesViewModelState())
    /**
     * Holds the paging link from the last successful suggestions page. While it is null, or its
     * next is null, loadMoreProfiles with isInitialLoad false returns without making a request.
     */
    private var pendingPage: LinkHeader? = null
    /**
     * The first suggestions page and the auto-follow load are started here, one after the other.
     * Each starts its own request, and both set loadingState, so the one that completes last sets
     * its final value.
     */
    init {
        loadMoreProfiles(true)
        loadFollowedAccounts()
        launch {
            // Runs for as long as the launched job lives. Each emission is combined with the
            // stored relationships using +, so new data is added on top of what earlier emissions
            // supplied.
            userRelationshipsCache.relationshipsFlow.collect { relationships ->
                stateFlow.update { prevState ->
                    prevState.copy(userRelationships = prevState.userRelationships + relationships)
                }
            }
        }
    }

    /**
     * Fetches the suggested auto-follow categories and keeps only the first one named "News". It
     * then requests relationships for that category's users and stores its accounts under its
     * categoryId.
     */
    private fun loadFollowedAccounts() {
        stateFlow.update { prevState ->
            prevState.copy(loadingState = UiLoadingState.LOADING)
        }
        apiCalls {
            onError { error ->
                val baseError = error.error
                // Any failure, including one from getRelationships, sets the whole screen to
                // FAILED, not just this part of it.
                stateFlow.update { prevState ->
                    prevState.copy(loadingState = UiLoadingState.FAILED)
                }
                // Both sets are created empty and are never filled. As a result, the filter below
                // accepts every error, and the first entry of a non-empty list is always shown.
                val commonErrorFields = mutableSetOf<Any>()
                val commonErrorCodes = mutableSetOf<Any>()
                // Each branch shows one message. ExceptionError passes its message, or null when
                // there is none. FileTooLargeError divides sizeBytes by 1024 twice, so 5242880
                // becomes 5. RateLimitError passes retryAfter as text. The last group of types
                // passes null.
                when (baseError) {
                    is ApiError.TruthErrors -> {
                        if (baseError.errors.isNotEmpty()) {
                            baseError.errors.firstOrNull {
                                it.errorField !in commonErrorFields && it.errorCode !in commonErrorCodes
                            }?.let { infoBarManager.showMessageDefault(it.toErrorText()) }
                        } else {
                            // An empty TruthErrors list still produces a message call, but with
                            // null instead of error text.
                            infoBarManager.showMessageDefault(null)
                        }
                    }
                    is ExceptionError -> infoBarManager.showMessageDefault(
                        baseError.exception.message?.let { Str(it) },
                    )
                    is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
                    is FileTooLargeError -> infoBarManager.showMessageDefault(
                        ResId(ErrorKind.ErrorTypeNetwork, (baseError.sizeBytes / 1024 / 1024).toString()),
                    )
                    is RateLimitError -> infoBarManager.showMessageDefault(
                        ResId(ErrorKind.ErrorTypeRateLimit, baseError.retryAfter.toString()),
                    )
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                    -> infoBarManager.showMessageDefault(null)
                }
            }
            // This is a delegated property, so the payload is read only when autoFollowAccounts is
            // first used after joinJobs.
            val autoFollowAccounts by callAsync {
                suggestionsApiService.getAutoFollowAccounts()
            }
            // This waits for the pending async calls, so autoFollowAccounts can be read on the
            // next line.
            joinJobs()
            // Matches the category name exactly, including case. If no category is named "News",
            // newsAccounts is null and everything derived from it below becomes empty.
            val newsAccounts = autoFollowAccounts.payload.firstOrNull {
                it.categoryName == "News"
            }
            // Building a set removes duplicate accounts. A missing category, or one without
            // accounts, gives an empty set.
            val autoFollowSet = newsAccounts?.accounts?.toSet().orEmpty()
            // The relationship result is not stored here. With an empty set, the request is still
            // sent, with an empty id list.
            callSync { accountsApiService.getRelationships(autoFollowSet.map { it.userId }) }
            onSuccess {
                // The map has at most one entry. For example, a News category with id "7" and
                // three accounts becomes {"7" to those three}. With no category id, the map is
                // empty, and it replaces any earlier autoFollowAccounts.
                val autoFollowMap = newsAccounts?.categoryId?.let { categoryId ->
                    mutableMapOf(categoryId to autoFollowSet)
                } ?: mutableMapOf()
                stateFlow.update { prevState ->
                    prevState.copy(
                        loadingState = UiLoadingState.SUCCEEDED,
                        autoFollowAccounts = autoFollowMap,
                    )
                }
            }
        }
    }

    /**
     * An initial load fetches the first page and ignores the loading guard. Later calls follow
     * pendingPage.next, and each successful page is appended to profiles.
     */
    fun loadMoreProfiles(isInitialLoad: Boolean = false) {
        // A non-initial call is skipped while anything is LOADING. Only the initial load sets
        // LOADING here, so a running follow-up page does not block another one.
        if (stateFlow.value.loadingState != UiLoadingState.LOADING || isInitialLoad) {
            val pageUrl = if (isInitialLoad) {
                null
            } else {
                // This return leaves the whole method, so there is no request and no state change
                // when there is no next page.
                pendingPage?.next ?: return
            }

            if (isInitialLoad) {
                stateFlow.update { prevState ->
                    prevState.copy(loadingState = UiLoadingState.LOADING)
                }
            }
            apiCalls {
                // Same error handling as in loadFollowedAccounts. A failed page also sets the
                // screen-wide loadingState to FAILED.
                onError { error ->
                    val baseError = error.error
                    stateFlow.update { prevState ->
                        prevState.copy(loadingState = UiLoadingState.FAILED)
                    }
                    val commonErrorFields = mutableSetOf<Any>()
                    val commonErrorCodes = mutableSetOf<Any>()
                    when (baseError) {
                        is ApiError.TruthErrors -> {
                            if (baseError.errors.isNotEmpty()) {
                                baseError.errors.firstOrNull {
                                    it.errorField !in commonErrorFields && it.errorCode !in commonErrorCodes
                                }?.let { infoBarManager.showMessageDefault(it.toErrorText()) }
                            } else {
                                infoBarManager.showMessageDefault(null)
                            }
                        }
                        is ExceptionError -> infoBarManager.showMessageDefault(
                            baseError.exception.message?.let { Str(it) },
                        )
                        is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
                        is FileTooLargeError -> infoBarManager.showMessageDefault(
                            ResId(ErrorKind.ErrorTypeNetwork, (baseError.sizeBytes / 1024 / 1024).toString()),
                        )
                        is RateLimitError -> infoBarManager.showMessageDefault(
                            ResId(ErrorKind.ErrorTypeRateLimit, baseError.retryAfter.toString()),
                        )
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is ApiErrorRetry,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError,
                        -> infoBarManager.showMessageDefault(null)
                    }
                }
                val pageOfSuggestions = if (isInitialLoad) {
                    callSync { suggestionsApiService.getSuggestions() }
                } else {
                    // pageUrl is non-null on this path, because a null next returned earlier.
                    // requireNotNull only makes the non-null type explicit.
                    callSync { suggestionsApiService.getSuggestionsNext(requireNotNull(pageUrl)) }
                }
                onSuccess {
                    // This is replaced on every successful page. When the last page has no next
                    // link, later calls to loadMoreProfiles do nothing.
                    pendingPage = pageOfSuggestions.link
                    // Each suggestion is reduced to its account. Other suggestion fields are
                    // dropped.
                    val newPeople = pageOfSuggestions.payload.map { it.account }
                    // Appended with +, so profiles keeps its earlier pages in order. Accounts that
                    // appear on more than one page are not removed.
                    stateFlow.update { prevState ->
                        prevState.copy(
                            loadingState = UiLoadingState.SUCCEEDED,
                            profiles = prevState.profiles + newPeople,
                        )
                    }
                }
            }
        }
    }

    /**
     * Goes to the join-groups onboarding route with null as the second argument. This method
     * changes no state.
     */
    fun navigateBack() {
        navHandler.navigate(
            OnboardingDestination.OnboardingJoinGroupsDestination.OnboardingJoinGroupsRoute,
            null,
        )
    }

    /**
     * Only records the skip event. It neither navigates nor changes state.
     */
    fun trackSkip() {
        analytics.track(FirebaseMixpanelEvent.SignupRecommendedSkipped)
    }

    /**
     * isFollow chooses between the follow and unfollow endpoints for the category. Only
     * loadingState changes afterwards; autoFollowAccounts is left unchanged.
     */
    fun toggleFollowCategory(categoryId: String, isFollow: Boolean) {
        apiCalls {
            onError { error ->
                val baseError = error.error
                stateFlow.update { prevState ->
                    prevState.copy(loadingState = UiLoadingState.FAILED)
                }
                val commonErrorFields = mutableSetOf<Any>()
                val commonErrorCodes = mutableSetOf<Any>()
                when (baseError) {
                    is ApiError.TruthErrors -> {
                        if (baseError.errors.isNotEmpty()) {
                            baseError.errors.firstOrNull {
                                it.errorField !in commonErrorFields && it.errorCode !in commonErrorCodes
                            }?.let { infoBarManager.showMessageDefault(it.toErrorText()) }
                        } else {
                            infoBarManager.showMessageDefault(null)
                        }
                    }
                    is ExceptionError -> infoBarManager.showMessageDefault(
                        baseError.exception.message?.let { Str(it) },
                    )
                    is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
                    is FileTooLargeError -> infoBarManager.showMessageDefault(
                        ResId(ErrorKind.ErrorTypeNetwork, (baseError.sizeBytes / 1024 / 1024).toString()),
                    )
                    is RateLimitError -> infoBarManager.showMessageDefault(
                        ResId(ErrorKind.ErrorTypeRateLimit, baseError.retryAfter.toString()),
                    )
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                    -> infoBarManager.showMessageDefault(null)
                }
            }
            // A single synchronous call, so onSuccess runs only after the chosen endpoint has
            // answered.
            callSync {
                if (isFollow) {
                    suggestionsApiService.followSuggestedCategory(categoryId)
                } else {
                    suggestionsApiService.unfollowSuggestedCategory(categoryId)
                }
            }
            // SUCCEEDED overwrites any state, including a LOADING set by a page load that is still
            // running.
            onSuccess {
                stateFlow.update { prevState ->
                    prevState.copy(
                        loadingState = UiLoadingState.SUCCEEDED,
                    )
                }
            }
        }
    }

    /**
     * Sends the unfollow for the user's id. It does not edit profiles or relationships here; any
     * relationship change has to come from the cache flow collected in init.
     */
    fun unfollow(user: TorleTorUser) {
        apiCalls {
            onError { error ->
                val baseError = error.error
                stateFlow.update { prevState ->
                    prevState.copy(loadingState = UiLoadingState.FAILED)
                }
                val commonErrorFields = mutableSetOf<Any>()
                val commonErrorCodes = mutableSetOf<Any>()
                when (baseError) {
                    is ApiError.TruthErrors -> {
                        if (baseError.errors.isNotEmpty()) {
                            baseError.errors.firstOrNull {
                                it.errorField !in commonErrorFields && it.errorCode !in commonErrorCodes
                            }?.let { infoBarManager.showMessageDefault(it.toErrorText()) }
                        } else {
                            infoBarManager.showMessageDefault(null)
                        }
                    }
                    is ExceptionError -> infoBarManager.showMessageDefault(
                        baseError.exception.message?.let { Str(it) },
                    )
                    is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
                    is FileTooLargeError -> infoBarManager.showMessageDefault(
                        ResId(ErrorKind.ErrorTypeNetwork, (baseError.sizeBytes / 1024 / 1024).toString()),
                    )
                    is RateLimitError -> infoBarManager.showMessageDefault(
                        ResId(ErrorKind.ErrorTypeRateLimit, baseError.retryAfter.toString()),
                    )
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                    -> infoBarManager.showMessageDefault(null)
                }
            }
            // Unlike in loadFollowedAccounts, there is no joinJobs call here, and the result is
            // not read.
            callAsync { accountsApiService.unfollow(user.userId) }
            onSuccess {
                stateFlow.update { prevState ->
                    prevState.copy(
                        loadingState = UiLoadingState.SUCCEEDED,
                    )
                }
            }
        }
    }

    /**
     * Mirrors unfollow: same error handling, and only loadingState is updated when the call
     * succeeds.
     */
    fun follow(user: TorleTorUser) {
        apiCalls {
            onError { error ->
                val baseError = error.error
                stateFlow.update { prevState ->
                    prevState.copy(loadingState = UiLoadingState.FAILED)
                }
                val commonErrorFields = mutableSetOf<Any>()
                val commonErrorCodes = mutableSetOf<Any>()
                when (baseError) {
                    is ApiError.TruthErrors -> {
                        if (baseError.errors.isNotEmpty()) {
                            baseError.errors.firstOrNull {
                                it.errorField !in commonErrorFields && it.errorCode !in commonErrorCodes
                            }?.let { infoBarManager.showMessageDefault(it.toErrorText()) }
                        } else {
                            infoBarManager.showMessageDefault(null)
                        }
                    }
                    is ExceptionError -> infoBarManager.showMessageDefault(
                        baseError.exception.message?.let { Str(it) },
                    )
                    is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
                    is FileTooLargeError -> infoBarManager.showMessageDefault(
                        ResId(ErrorKind.ErrorTypeNetwork, (baseError.sizeBytes / 1024 / 1024).toString()),
                    )
                    is RateLimitError -> infoBarManager.showMessageDefault(
                        ResId(ErrorKind.ErrorTypeRateLimit, baseError.retryAfter.toString()),
                    )
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                    -> infoBarManager.showMessageDefault(null)
                }
            }
            // The follow call passes null as its second argument and notify set to false.
            callAsync { accountsApiService.follow(user.userId, null, notify = false) }
            onSuccess {
                stateFlow.update { prevState ->
                    prevState.copy(
                        loadingState = UiLoadingState.SUCCEEDED,
                    )
                }
            }
        }
    }
}
