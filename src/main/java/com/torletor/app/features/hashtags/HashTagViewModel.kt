/*
 * Loads a paged timeline of statuses for one hashtag and exposes them to the UI, together with a
 * Compose loading state, through the timeline list held by BaseViewModel. Construction reads the
 * tag from saved state, calls setUp and starts the first-page load at once. getTruthsByHashTag
 * replaces the list, and getNextTruthsByHashTag appends to it using the cursor the previous page
 * returned. Both methods share the isFetching flag and the nextCursor field, so only one load runs
 * at a time and a next-page request can only follow a completed first load. Each load fetches a
 * page, requests relationships and a lookup by user names, wraps every status in a
 * TruthStatusItem, caches any attached group and reports failures through the info bar.
 */
package com.torletor.app.features.hashtags

import video.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import timeline.BaseViewModel
import items.TruthStatusItem
import interactors.HashTagInteractors
import results.ApiResult
import results.ApiResultCodeError
import results.ApiResultHttpError
import results.ApiResultMessage
import results.ApiResultNetworkError
import results.ApiResultNoConnection
import results.ApiResultOffline
import results.ApiResultRateLimited
import results.ApiResultTimeout
import scope.ViewModelScope.Companion.launchRequest
import app.data.GroupsUpdateService
import updates.PageCursor
import app.data.StatusEventEmitter as StatusUpdateService
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import ads.AdImpressionManager
import infobar.InfoBarManager
import groupsapi.GroupsApiService
import androidx.lifecycle.SavedStateHandle
import mappers.ApiErrorMapper
import mappers.ErrorMessage
import mappers.toCachedGroup
import rumble.RumbleApiService
import timelinesapi.TimelinesApiService
import resources.ErrorStrings
import formatting.statusDescription
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Only timelinesApiService and hashTagInteractors are kept as properties here; every other
 * dependency is passed straight to BaseViewModel, whose infoBarManager, timelineItems, prepareItem
 * and onItemsLoaded are used below.
 */
class HashTagViewModel(
    savedStateHandle: SavedStateHandle,
    private val timelinesApiService: TimelinesApiService,
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    val hashTagInteractors: HashTagInteractors,
    baseTimelineInteractors: BaseTimelineInteractors
) : BaseViewModel(
    statusApiService = statusApiService,
    rumbleApiService = rumbleApiService,
    groupsApiService = groupsApiService,
    videoManager = videoManager,
    infoBarManager = infoBarManager,
    statusUpdateService = statusUpdateService,
    groupsUpdateService = groupsUpdateService,
    adImpressionManager = adImpressionManager,
    baseTimelineInteractors = baseTimelineInteractors
) {

    /**
     * The navigation arguments must supply a "tag" entry; if it is absent, requireNotNull throws
     * IllegalArgumentException while the view model is being built, before any request starts.
     */
    val tag = requireNotNull(savedStateHandle.get<String>("tag"))

    /**
     * Compose-observable state for the UI. It starts at LOADING because init begins the first load
     * immediately, and only getTruthsByHashTag changes it (LOADING or REFRESHING, then SUCCEEDED
     * or FAILED).
     */
    var loadingState by mutableStateOf(LoadingState.LOADING)

    /**
     * Cursor returned with the last loaded page; it is null before the first load finishes or when
     * the last result carried no cursor, and getNextTruthsByHashTag requests nothing while it is
     * null.
     */
    private var nextCursor: PageCursor? = null
    /**
     * Prevents overlapping loads; it is set before a request is launched and cleared either in
     * that request's error handler or after its items have been added.
     */
    private var isFetching = false

    init {
        setUp()
        // Starts the first page load with isRefreshing false, so loadingState stays LOADING until
        // the request ends.
        getTruthsByHashTag()
    }


    /**
     * Appends the page that follows the stored cursor. For example, after a first load whose
     * cursor carries a maxId, a scroll call sets isFetching, fetches with that maxId and appends;
     * a second call made during that request returns at once; if the cursor or its maxId is null,
     * nothing is requested.
     */
    fun getNextTruthsByHashTag() {
        if (isFetching) return
        // This local val shadows the field of the same name, which is why the apply block below
        // writes the field through this@HashTagViewModel.
        val nextCursor = nextCursor ?: return
        val maxId = nextCursor.maxId ?: return
        isFetching = true
        launchRequest {
            // On failure this handler only clears isFetching and shows an info bar; loadingState
            // and the items already shown stay unchanged, so a later scroll can try again.
            handleError { failure ->
                isFetching = false
                // A new ApiErrorMapper is built per failure, and its ignoredCodes and ignoredTypes
                // decide which TruthErrors entry, if any, may be shown.
                val errorMapper = ApiErrorMapper(failure.error)
                val infoBar = infoBarManager
                // The mapped error selects the message: an ApiResultCodeError with code 500 shows
                // the codeError resource with "500", an ApiResultMessage shows its own text, and
                // the connection, timeout, offline, rate-limit, MFA and new-device cases all pass
                // null to showError.
                when (val error = errorMapper.error) {
                    is ApiError.TruthErrors -> {
                        // An empty TruthErrors list yields a null message, while a non-empty list
                        // whose entries are all ignored by code or type shows nothing at all,
                        // because find returns null and let is skipped.
                        if (error.errors.isEmpty()) {
                            infoBar.showError(null)
                        } else {
                            // Shows the first error whose code and type are not ignored
                            error.errors.find {
                                !errorMapper.ignoredCodes.contains(it.code) && !errorMapper.ignoredTypes
                                    .contains(it.type)
                            }?.let { e ->
                                infoBar.showError(errorMapper.toErrorMessage(e))
                            }
                        }
                    }

                    is ApiResult.ApiResultFailure -> {
                        // When the exception has no message, the safe call passes null, the same
                        // as the connection cases.
                        infoBar.showError(
                            error.exception.message?.let { ErrorMessage.Plain(it) })
                    }

                    is ApiResultMessage -> infoBar.showError(
                        ErrorMessage.Plain(
                            error.message
                        )
                    )

                    is ApiResultHttpError -> infoBar.showError(
                        ErrorMessage.Resource(
                            ErrorStrings.httpError,
                            error.statusDescription()
                        )
                    )

                    is ApiResultCodeError -> infoBar.showError(
                        ErrorMessage.Resource(
                            ErrorStrings.codeError,
                            error.code.toString()
                        )
                    )

                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultTimeout,
                    is ApiResultOffline,
                    is ApiResultRateLimited,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                        -> {
                        infoBar.showError(null)
                    }
                }
            }
            // Requests the page identified by maxId; result.pages holds its statuses and
            // result.nextCursor the cursor for the following call.
            val result = fetch { timelinesApiService.getNextHashTagTimeline(maxId) }
            val statuses = result.pages
            // Relationships for the accounts in this page are requested inside map; this method
            // does not read the block's result.
            map {
                val accountIds = getAccountIds(statuses)
                accountsApiService.getRelationships(accountIds)
            }
            val userNames: List<String> = getUserNames(statuses)
            // The lookup by user names runs after the fetch and only its error is read; a failure
            // shows an info bar through the same mapping as above, but it neither stops the page
            // from being added nor clears isFetching by itself.
            hashTagInteractors.hashTagLookup.execute(userNames).errorOrNull()?.let {
                val errorMapper = ApiErrorMapper(it)
                val infoBar = infoBarManager
                when (val error = errorMapper.error) {
                    is ApiError.TruthErrors -> {
                        if (error.errors.isEmpty()) {
                            infoBar.showError(null)
                        } else {
                            // Shows the first error whose code and type are not ignored
                            error.errors.find {
                                !errorMapper.ignoredCodes.contains(it.code) && !errorMapper.ignoredTypes
                                    .contains(it.type)
                            }?.let { e ->
                                infoBar.showError(errorMapper.toErrorMessage(e))
                            }
                        }
                    }

                    is ApiResult.ApiResultFailure -> {
                        infoBar.showError(
                            error.exception.message?.let { ErrorMessage.Plain(it) })
                    }

                    is ApiResultMessage -> infoBar.showError(
                        ErrorMessage.Plain(
                            error.message
                        )
                    )

                    is ApiResultHttpError -> infoBar.showError(
                        ErrorMessage.Resource(
                            ErrorStrings.httpError,
                            error.statusDescription()
                        )
                    )

                    is ApiResultCodeError -> infoBar.showError(
                        ErrorMessage.Resource(
                            ErrorStrings.codeError,
                            error.code.toString()
                        )
                    )

                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultTimeout,
                    is ApiResultOffline,
                    is ApiResultRateLimited,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                        -> {
                        infoBar.showError(null)
                    }
                }
            }

            apply {
                // Qualified so that it writes the field rather than the local nextCursor val
                // declared above; a null result.nextCursor here makes the next call to this method
                // return early.
                this@HashTagViewModel.nextCursor = result.nextCursor
                // Each status becomes a TruthStatusItem, is passed to prepareItem and has its
                // group, if any, converted and cached before the item is returned; the statuses
                // keep their order.
                val items = statuses.map { status ->
                    val item = TruthStatusItem(status)
                    prepareItem(item)
                    item.group?.let { group ->
                        hashTagInteractors.cacheGroup.execute(group.toCachedGroup())
                    }
                    item
                }
                // Appended after the existing items, unlike the first load, which clears the list
                // first; onItemsLoaded then receives only the new page.
                timelineItems.addAll(items)
                onItemsLoaded(items)
                // Cleared last, so a further getNextTruthsByHashTag call is accepted only once
                // this page has been added.
                isFetching = false
            }
        }
    }

    /**
     * Loads the first page for tag and replaces the whole list. isRefreshing only chooses which
     * in-progress state the UI sees: true gives REFRESHING and false gives LOADING; both end in
     * SUCCEEDED or FAILED.
     */
    fun getTruthsByHashTag(isRefreshing: Boolean = false) {
        if (isFetching) return
        isFetching = true
        // Dropping the cursor here makes getNextTruthsByHashTag return early until this load
        // stores a new one, so a cursor from the old list is never used against the new one.
        nextCursor = null
        loadingState = if (isRefreshing) {
            LoadingState.REFRESHING
        } else {
            LoadingState.LOADING
        }
        launchRequest {
            // Unlike the next-page handler, a failed first load sets loadingState to FAILED;
            // timelineItems keeps whatever it held, because clearing happens only on success.
            handleError { failure ->
                loadingState = LoadingState.FAILED
                isFetching = false
                val errorMapper = ApiErrorMapper(failure.error)
                val infoBar = infoBarManager
                when (val error = errorMapper.error) {
                    is ApiError.TruthErrors -> {
                        if (error.errors.isEmpty()) {
                            infoBar.showError(null)
                        } else {
                            // Shows the first error whose code and type are not ignored
                            error.errors.find {
                                !errorMapper.ignoredCodes.contains(it.code) && !errorMapper.ignoredTypes
                                    .contains(it.type)
                            }?.let { e ->
                                infoBar.showError(errorMapper.toErrorMessage(e))
                            }
                        }
                    }

                    is ApiResult.ApiResultFailure -> {
                        infoBar.showError(
                            error.exception.message?.let { ErrorMessage.Plain(it) })
                    }

                    is ApiResultMessage -> infoBar.showError(
                        ErrorMessage.Plain(
                            error.message
                        )
                    )

                    is ApiResultHttpError -> infoBar.showError(
                        ErrorMessage.Resource(
                            ErrorStrings.httpError,
                            error.statusDescription()
                        )
                    )

                    is ApiResultCodeError -> infoBar.showError(
                        ErrorMessage.Resource(
                            ErrorStrings.codeError,
                            error.code.toString()
                        )
                    )

                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultTimeout,
                    is ApiResultOffline,
                    is ApiResultRateLimited,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                        -> {
                        infoBar.showError(null)
                    }
                }
            }
            // The first page is selected by tag alone, with no maxId.
            val result = fetch { timelinesApiService.getHashTagTimeline(tag) }
            val statuses = result.pages
            map {
                val accountIds = getAccountIds(statuses)
                accountsApiService.getRelationships(accountIds)
            }
            val userNames: List<String> = getUserNames(statuses)
            // As for next pages, a failed lookup only shows an info bar; loadingState still
            // reaches SUCCEEDED below.
            hashTagInteractors.hashTagLookup.execute(userNames).errorOrNull()?.let {
                val errorMapper = ApiErrorMapper(it)
                val infoBar = infoBarManager
                when (val error = errorMapper.error) {
                    is ApiError.TruthErrors -> {
                        if (error.errors.isEmpty()) {
                            infoBar.showError(null)
                        } else {
                            // Shows the first error whose code and type are not ignored
                            error.errors.find {
                                !errorMapper.ignoredCodes.contains(it.code) && !errorMapper.ignoredTypes
                                    .contains(it.type)
                            }?.let { e ->
                                infoBar.showError(errorMapper.toErrorMessage(e))
                            }
                        }
                    }

                    is ApiResult.ApiResultFailure -> {
                        infoBar.showError(
                            error.exception.message?.let { ErrorMessage.Plain(it) })
                    }

                    is ApiResultMessage -> infoBar.showError(
                        ErrorMessage.Plain(
                            error.message
                        )
                    )

                    is ApiResultHttpError -> infoBar.showError(
                        ErrorMessage.Resource(
                            ErrorStrings.httpError,
                            error.statusDescription()
                        )
                    )

                    is ApiResultCodeError -> infoBar.showError(
                        ErrorMessage.Resource(
                            ErrorStrings.codeError,
                            error.code.toString()
                        )
                    )

                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultTimeout,
                    is ApiResultOffline,
                    is ApiResultRateLimited,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                        -> {
                        infoBar.showError(null)
                    }
                }
            }
            apply {
                // No local val shadows the field in this method, so the plain name writes the
                // field.
                nextCursor = result.nextCursor
                val items = statuses.map { status ->
                    val item = TruthStatusItem(status)
                    prepareItem(item)
                    item.group?.let { group ->
                        hashTagInteractors.cacheGroup.execute(group.toCachedGroup())
                    }
                    item
                }
                // Clearing just before adding keeps the old list visible during a refresh until
                // the new page has arrived.
                timelineItems.clear()
                timelineItems.addAll(items)
                onItemsLoaded(items)
                // SUCCEEDED is set even when the page is empty, so an empty hashtag differs from a
                // failed load only in the list size.
                loadingState = LoadingState.SUCCEEDED
                // As for next pages, the flag is cleared only after the list has been replaced.
                isFetching = false
            }
        }
    }
}
