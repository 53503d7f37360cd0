/*
 * Drives a paged list of groups and lets the user mute or unmute a single group. getGroups loads
 * the first page from the subclass's fetchGroups and replaces the list, while loadMore follows the
 * stored next-page cursor and appends to it. Group relationships come from a separate cache and
 * are merged into the same state. Each request runs inside an apiCalls block: an error handler is
 * registered first, then callSync, then the success handler. The handler turns each known error
 * type into an info-bar message. nextCursor, loadingMoreCursor and listGeneration together keep
 * pages from loading twice and drop pages that belong to a list that has since been replaced.
 */
package app.simplelist

import app.api.deferred.ApiCalls
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import app.group.GroupRepository
import app.group.interactors.SimpleGroupListInteractors
import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError

import app.errors.toErrorMessage
import app.support2.onFailure
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import app.errors.Str
import app.errors.ResId
import app.R.string as StringResources
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import errorkinds.ErrorKind
import infobar.InfoBarController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Abstract view model for a group list; a subclass decides which groups form the first page by
 * implementing fetchGroups, and everything else, including paging, relationship merging and mute
 * actions, is shared here and published through stateFlow.
 */
@Suppress("TooGenericExceptionCaught", "CyclomaticComplexMethod", "KotlinConstantConditions")
abstract class SimpleGroupListViewModel(
    val groupsApiService: GroupRepository,
    val infoBarManager: InfoBarController,
    val simpleGroupListInteractors: SimpleGroupListInteractors
) : BaseViewModel<SimpleGroupListUiState, SimpleGroupListViewModelState>() {

    /**
     * Cursor for the next page, taken from the response's link header; null means there is no
     * further page, and loadMore then does nothing.
     */
    private var nextCursor: String? = null

    /** Cursor of the page loadMore is currently fetching; null when none is in flight. */
    private var loadingMoreCursor: String? = null

    /** Bumped each time getGroups replaces the list, so pages requested earlier are dropped. */
    private var listGeneration = 0
    /**
     * Single source of view state: the group list, the loading state and the relationship map all
     * live here and are changed only through update with copy.
     */
    override val stateFlow: MutableStateFlow<SimpleGroupListViewModelState> =
        MutableStateFlow(SimpleGroupListViewModelState())
    /**
     * Extension on ApiCalls so the implementation runs with the block's receiver; it returns the
     * call itself rather than its result, and getGroups hands that call to callSync.
     */
    abstract suspend fun ApiCalls.fetchGroups(): suspend () -> ApiFlow<PagedResponse<List<TruthGroup>>>

    /**
     * Keeps the state's relationship map in step with the cache for the whole life of the view
     * model, independent of any page load.
     */
    init {
        launch {
            // Any exception thrown while collecting is caught and discarded, so the coroutine ends
            // quietly and later cache emissions are no longer merged.
            runCatching {
                delay(1)
                groupRelationshipsCache.relationshipsFlow.collect { groupRelationshipsMap ->
                    stateFlow.update {
                        // Map plus lets an emitted entry overwrite an existing one with the same
                        // key; keys are never removed, so relationships from earlier pages stay in
                        // state.
                        it.copy(groupRelationships = it.groupRelationships + groupRelationshipsMap)
                    }
                }
            }
        }
    }

    /**
     * Public so a caller can seed or clear the paging position; both load paths also use it after
     * a successful page.
     */
    fun setNextCursor(cursor: String?) {
        nextCursor = cursor
    }

    /**
     * The same load as getGroups; the only difference is that the UI sees REFRESHING instead of
     * LOADING.
     */
    fun refresh() {
        getGroups(isRefreshing = true)
    }

    /**
     * The loading state is set before the request starts, so the UI shows progress at once. The
     * error handler sets FAILED, and only the success handler sets SUCCEEDED.
     */
    fun getGroups(isRefreshing: Boolean = false) {
        stateFlow.update {
            it.copy(loadingState = if (isRefreshing) {
                LoadingState.REFRESHING
            } else LoadingState.LOADING)
        }
        apiCalls {
            // Registered before callSync so that a failure of the main call reaches this handler;
            // the handler marks the load as failed and then shows one message.
            setOnErrorFunc { failure ->
                val error = failure.error
                stateFlow.update {
                    it.copy(loadingState = LoadingState.FAILED)
                }

                val filedExceptions = mutableSetOf<ErrorField>() // this tree has no "baseError" field
                val errorCodes = mutableSetOf<ErrorCode>()

                // Maps each failure type to one info-bar message. The error kinds listed on the
                // last branch get a null message, as an empty TruthErrors list does.
                when (error) {
                    is TruthErrors -> {
                        error.errors.let {
                            when {
                                it.isNotEmpty() -> {
                                    // Neither set is ever filled, so the filter accepts every
                                    // entry and the first error in the list is the one shown; with
                                    // the list non-empty, errorMessage is therefore never null
                                    // here.
                                    val errorMessage = it.firstOrNull { err ->
                                        !filedExceptions.contains(err.errorField) &&
                                            !errorCodes.contains(err.errorCode)
                                    }
                                    errorMessage?.let { err ->
                                        infoBarManager.showMessageDefault(err.toErrorMessage())
                                    }
                                }
                                else -> {
                                    infoBarManager.showMessageDefault(null)
                                }
                            }
                        }
                    }
                    is ExceptionError -> {
                        // An exception without a message yields a null message rather than an
                        // empty Str.
                        infoBarManager.showMessageDefault(error.exception.message?.let { message ->
                            Str(message)
                        })
                    }
                    is GenericError -> {
                        infoBarManager.showMessageDefault(Str(error.message))
                    }
                    is FileTooLargeError -> {
                        // Converts the byte size to whole mebibytes for the message parameter, for
                        // example 5,242,880 bytes gives 5 after the two divisions by 1024.
                        infoBarManager.showMessageDefault(ResId(
                            resId = ErrorKind.ErrorTypeNetwork,
                            param = (((error.size / 1024) / 1024)).toString()
                        ))
                    }
                    is RateLimitError -> {
                        // retryAfter is passed as text into the rate-limit string, so the message
                        // can tell the user how long to wait.
                        infoBarManager.showMessageDefault(ResId(
                            resId = ErrorKind.ErrorTypeRateLimit,
                            param = error.retryAfter.toString()
                        ))
                    }
                    is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther, is MFAChallengeError, is NewDeviceDetectedError -> {
                        infoBarManager.showMessageDefault(null)
                    }
                }
            }

            // fetchGroups only builds the call; callSync performs it, and data and linkHeader are
            // read from the result for the success handler to capture.
            val apiCall = fetchGroups()
            val response = callSync(apiCall)
            val groups = response.data
            val linkHeader = response.linkHeader
            val allIds = groups.map { it.groupId }
            // Relationships are requested for exactly the ids on this page. A failure here only
            // shows a message: the success handler below is still registered, and the list still
            // updates.
            simpleGroupListInteractors.getGroupRelationships(allIds)
                .onFailure { error ->
                    val filedExceptions = mutableSetOf<ErrorField>()
                    val errorCodes = mutableSetOf<ErrorCode>()
                    when (error) {
                        is TruthErrors -> {
                            error.errors.let {
                                when {
                                    it.isNotEmpty() -> {
                                        val errorMessage = it.firstOrNull { err ->
                                            !filedExceptions.contains(err.errorField) &&
                                                !errorCodes.contains(err.errorCode)
                                        }
                                        errorMessage?.let { err ->
                                            infoBarManager.showMessageDefault(err.toErrorMessage())
                                        }
                                    }
                                    else -> {
                                        infoBarManager.showMessageDefault(null)
                                    }
                                }
                            }
                        }
                        is ExceptionError -> {
                            infoBarManager.showMessageDefault(error.exception.message?.let { message ->
                                Str(message)
                            })
                        }

                        is GenericError -> {
                            infoBarManager.showMessageDefault(Str(error.message))
                        }

                        is FileTooLargeError -> {
                            infoBarManager.showMessageDefault(ResId(
                                resId = ErrorKind.ErrorTypeNetwork,
                                param = (((error.size / 1024) / 1024)).toString()
                            ))
                        }

                        is RateLimitError -> {
                            infoBarManager.showMessageDefault(ResId(
                                resId = ErrorKind.ErrorTypeRateLimit,
                                param = error.retryAfter.toString()
                            ))
                        }

                        is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther, is MFAChallengeError, is NewDeviceDetectedError -> {
                            infoBarManager.showMessageDefault(null)
                        }
                    }
                }

            // Runs after the calls above have succeeded and uses the page values captured from
            // that run.
            setOnSuccessFunc {
                // Moving to a new generation makes any loadMore still in flight discard its page.
                // Clearing loadingMoreCursor lets paging start again from the new cursor.
                listGeneration++
                loadingMoreCursor = null
                setNextCursor(linkHeader?.next)
                // Replaces rather than appends, because this is the first page of a fresh list.
                groups.let {
                    stateFlow.update { vs ->
                        vs.copy(groups = it, loadingState = LoadingState.SUCCEEDED)
                    }
                }
            }
        }
    }

    /**
     * Appends the next page. A cursor that is already loading is skipped, and a page whose list
     * has been replaced in the meantime is dropped.
     */
    fun loadMore() {
        val cursor = nextCursor ?: return
        // Guards against a second tap on the same page: if the list is at cursor "c2" and "c2" is
        // still loading, the call returns; once the page arrives, nextCursor moves on and the
        // guard clears.
        if (cursor == loadingMoreCursor) return
        loadingMoreCursor = cursor
        // Captured so the handlers can tell whether getGroups replaced the list while this page
        // was loading.
        val generation = listGeneration

        apiCalls {
            setOnErrorFunc { failure ->
                if (generation == listGeneration) loadingMoreCursor = null
                val error = failure.error
                val filedExceptions = mutableSetOf<ErrorField>() // this tree has no "baseError" field
                val errorCodes = mutableSetOf<ErrorCode>()

                when (error) {
                    is TruthErrors -> {
                        error.errors.let {
                            when {
                                it.isNotEmpty() -> {
                                    val errorMessage = it.firstOrNull { err ->
                                        !filedExceptions.contains(err.errorField) &&
                                            !errorCodes.contains(err.errorCode)
                                    }
                                    errorMessage?.let { err ->
                                        infoBarManager.showMessageDefault(err.toErrorMessage())
                                    }
                                }
                                else -> {
                                    infoBarManager.showMessageDefault(null)
                                }
                            }
                        }
                    }
                    is ExceptionError -> {
                        infoBarManager.showMessageDefault(error.exception.message?.let { message ->
                            Str(message)
                        })
                    }

                    is GenericError -> {
                        infoBarManager.showMessageDefault(Str(error.message))
                    }

                    is FileTooLargeError -> {
                        infoBarManager.showMessageDefault(ResId(
                            resId = ErrorKind.ErrorTypeNetwork,
                            param = (((error.size / 1024) / 1024)).toString()
                        ))
                    }

                    is RateLimitError -> {
                        infoBarManager.showMessageDefault(ResId(
                            resId = ErrorKind.ErrorTypeRateLimit,
                            param = error.retryAfter.toString()
                        ))
                    }

                    is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther, is MFAChallengeError, is NewDeviceDetectedError -> {
                        infoBarManager.showMessageDefault(null)
                    }
                }
            }


            // The cursor captured at the start of the method is used, not the field, so a later
            // setNextCursor does not change which page this request fetches.
            val response = callSync { groupsApiService.getGroupsNextPage(cursor) }
            val groups = response.data
            val linkHeader = response.linkHeader

            val allIds = groups.map { it.groupId }
            // Same relationship lookup as the first page, limited to the ids of the appended page;
            // a failure shows a message but does not stop the append.
            simpleGroupListInteractors.getGroupRelationships(allIds)
                .onFailure { error ->
                    val filedExceptions = mutableSetOf<ErrorField>()
                    val errorCodes = mutableSetOf<ErrorCode>()
                    when (error) {
                        is TruthErrors -> {
                            error.errors.let {
                                when {
                                    it.isNotEmpty() -> {
                                        val errorMessage = it.firstOrNull { err ->
                                            !filedExceptions.contains(err.errorField) &&
                                                !errorCodes.contains(err.errorCode)
                                        }
                                        errorMessage?.let { err ->
                                            infoBarManager.showMessageDefault(err.toErrorMessage())
                                        }
                                    }
                                    else -> {
                                        infoBarManager.showMessageDefault(null)
                                    }
                                }
                            }
                        }
                        is ExceptionError -> {
                            infoBarManager.showMessageDefault(error.exception.message?.let { message ->
                                Str(message)
                            })
                        }

                        is GenericError -> {
                            infoBarManager.showMessageDefault(Str(error.message))
                        }

                        is FileTooLargeError -> {
                            infoBarManager.showMessageDefault(ResId(
                                resId = ErrorKind.ErrorTypeNetwork,
                                param = (((error.size / 1024) / 1024)).toString()
                            ))
                        }

                        is RateLimitError -> {
                            infoBarManager.showMessageDefault(ResId(
                                resId = ErrorKind.ErrorTypeRateLimit,
                                param = error.retryAfter.toString()
                            ))
                        }

                        is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther, is MFAChallengeError, is NewDeviceDetectedError -> {
                            infoBarManager.showMessageDefault(null)
                        }
                    }
                }
            setOnSuccessFunc {
                // Example: loadMore starts at generation 3, a refresh succeeds and bumps it to 4,
                // and then this page arrives; it returns here, so the old page is not appended to
                // the new list and the new cursor is left as it is.
                if (generation != listGeneration) return@setOnSuccessFunc
                loadingMoreCursor = null
                setNextCursor(linkHeader?.next)
                // Appends to the list that is current at update time, so groups already shown keep
                // their order and the new page goes at the end.
                stateFlow.update { vs ->
                    vs.copy(groups = vs.groups + groups)
                }
            }
        }
    }

    /**
     * Shared path for per-group actions: it calls apiCall with the group's id, reports failures
     * through the same error mapping, and runs onSuccess only after a successful call. The
     * returned relationship is not written to state here.
     */
    private fun executeActionForGroup(
        group: TruthGroup,
        apiCall: suspend (String) -> ApiFlow<GroupRelationship>,
        onSuccess: suspend () -> Unit
    ) {
        apiCalls {
            setOnErrorFunc { failure ->
                val error = failure.error
                val filedExceptions = mutableSetOf<ErrorField>() // this tree has no "baseError" field
                val errorCodes = mutableSetOf<ErrorCode>()

                when (error) {
                    is TruthErrors -> {
                        error.errors.let {
                            when {
                                it.isNotEmpty() -> {
                                    val errorMessage = it.firstOrNull { err ->
                                        !filedExceptions.contains(err.errorField) &&
                                            !errorCodes.contains(err.errorCode)
                                    }
                                    errorMessage?.let { err ->
                                        infoBarManager.showMessageDefault(err.toErrorMessage())
                                    }
                                }
                                else -> {
                                    infoBarManager.showMessageDefault(null)
                                }
                            }
                        }
                    }
                    is ExceptionError -> {
                        infoBarManager.showMessageDefault(error.exception.message?.let { message ->
                            Str(message)
                        })
                    }

                    is GenericError -> {
                        infoBarManager.showMessageDefault(Str(error.message))
                    }

                    is FileTooLargeError -> {
                        infoBarManager.showMessageDefault(ResId(
                            resId = ErrorKind.ErrorTypeNetwork,
                            param = (((error.size / 1024) / 1024)).toString()
                        ))
                    }

                    is RateLimitError -> {
                        infoBarManager.showMessageDefault(ResId(
                            resId = ErrorKind.ErrorTypeRateLimit,
                            param = error.retryAfter.toString()
                        ))
                    }

                    is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther, is MFAChallengeError, is NewDeviceDetectedError -> {
                        infoBarManager.showMessageDefault(null)
                    }
                }
            }
            // Only the group id is passed to the action, so any repository call of this shape can
            // be used.
            callSync {
                apiCall(group.groupId)
            }
            // onSuccess is passed straight to the success hook; the callers use it to queue a
            // confirmation.
            setOnSuccessFunc(onSuccess)
        }
    }

    /**
     * On success it queues an info bar named after the group, whose action calls unMuteGroup;
     * because each action offers the other as its undo, the user can switch back and forth from
     * the info bar.
     */
    fun muteGroup(group: TruthGroup) {
        executeActionForGroup(
            group,
            // The repository's mute call (POST groups/{id}/mute) is named getGroupRelationship.
            groupsApiService::getGroupRelationship
        ) {
            infoBarManager.enqueueInfoBar(
                StringResources.groupMutedMessage,
                group.displayName,
                onAction = { unMuteGroup(group) }
            )
        }
    }

    /**
     * The mirror of muteGroup: it uses the unmute call and a different message, and its info-bar
     * action mutes the group again.
     */
    fun unMuteGroup(group: TruthGroup) {
        executeActionForGroup(
            group,
            // The repository's unmute call (POST groups/{id}/unmute) is named fetchGroupRelationship.
            groupsApiService::fetchGroupRelationship
        ) {
            infoBarManager.enqueueInfoBar(
                StringResources.groupUnmutedMessage,
                group.displayName,
                onAction = { muteGroup(group) }
            )
        }
    }
}
