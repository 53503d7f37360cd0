/*
 * Drives a paged list of groups for editing. It loads a first page, then appends later pages by
 * following the stored next link, and asks the interactors for relationship data on each page's
 * groups. Screen state lives in one MutableStateFlow exposed as stateFlow. A collector started in
 * init merges relationship updates from the shared store into that state, and init also starts the
 * first load. Mute toggles go through the interactors and the member-only setting goes through the
 * account API. Each request failure is routed through showError to an info bar.
 */
package app.editgroups

import app.R
import app.api.deferred.ApiCalls
import errorkinds.ErrorKind
import app.chat.model.ProfileSetting
import app.common.base.BaseViewModel
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.group.GroupRepository
import app.group.interactors.EditGroupsFeedInteractors
import app.groups.GroupRelationshipStore
import app.groups.actions.GroupModerationAction
import app.paging2.LinkHeader
import app.preferences.PreferencesManager
import app.result.ApiError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.support2.TruthResult
import app.support2.onSuccess
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditGroupsFeedViewModel(
    override val groupRelationshipsCache: GroupRelationshipStore,
    override val preferencesManager: PreferencesManager,
    private val groupsApiService: GroupRepository,
    private val infoBarManager: InfoBarController,
    private val interactors: EditGroupsFeedInteractors,
) : BaseViewModel<EditGroupsFeedState, EditGroupsFeedViewModelState>() {

    /**
     * Link header of the last successfully loaded page. It is null until a fetch succeeds, and
     * each success replaces it, so a refresh restarts paging from the new first page.
     */
    private var pagingInfo: LinkHeader? = null

    /**
     * Seeded with the store's current snapshot, so relationships are present before the
     * collector's first emission.
     */
    private val viewModelState = MutableStateFlow(EditGroupsFeedViewModelState(
        groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
    ))

    override val stateFlow: StateFlow<EditGroupsFeedViewModelState>
        get() = viewModelState

    init {
        // Merge every update of the shared relationship cache into the screen state
        launch {
            groupRelationshipsCache.relationshipsFlow.collect { updatedCache ->
                viewModelState.update { currentState ->
                    currentState.copy(
                        groupRelationships = currentState.groupRelationships.plus(updatedCache)
                    )
                }
            }
        }

        // Starts the first load when the view model is built, so the screen does not have to
        // request the initial page itself.
        fetchGroups()
    }

    fun fetchGroups(isRefreshing: Boolean = false) {
        // isRefreshing only chooses REFRESHING over LOADING; both lead to the same request.
        viewModelState.update { currentState ->
            currentState.copy(
                loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            )
        }
        ApiCalls.apiCalls(this) {
            // Registered before the request, so a failing executeRequest sets loadingState to
            // FAILED and then shows the error.
            setOnErrorFunc { failure ->
                viewModelState.update { currentState ->
                    currentState.copy(loadingState = LoadingState.FAILED)
                }
                showError(failure.error)
            }
            val result = executeRequest { groupsApiService.getAllGroups() }
            setOnSuccessFunc {
                pagingInfo = result.linkHeader
                // Duplicate ids on the page are requested only once, and the returned result is
                // only checked for a failure.
                val groupIds = result.data.map { group -> group.groupId }.distinct()
                val relationshipsResult = interactors.getGroupRelationships(groupIds)
                showTruthResultError(relationshipsResult)
                val groups = result.data
                // Replaces the whole list with this page, deduplicated by groupId with the first
                // occurrence kept; for example, ids [1,2,1] become [1,2].
                viewModelState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        groups = groups.distinctBy { group -> group.groupId },
                    )
                }
            }
        }
    }

    fun fetchMoreGroups() {
        // Returns without a request when nothing has loaded yet or the last page had no next link.
        val nextLink = pagingInfo?.next ?: return
        ApiCalls.apiCalls(this) {
            // Unlike fetchGroups, a failure here leaves loadingState unchanged and only shows the
            // error.
            setOnErrorFunc { failure -> showError(failure.error) }
            val result = executeRequest { groupsApiService.getGroupsNextPage(nextLink) }
            setOnSuccessFunc {
                pagingInfo = result.linkHeader
                // The new page is appended and then deduplicated, so a group already shown keeps
                // its earlier position; for example, shown [1,2] plus page [2,3] gives [1,2,3].
                viewModelState.update { currentState ->
                    currentState.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        groups =
                            (currentState.groups + result.data)
                                .distinctBy { group -> group.groupId },
                    )
                }
                // Relationships are requested only for this page's ids, after the list update.
                val groupIds = result.data.map { group -> group.groupId }.distinct()
                val relationshipsResult = interactors.getGroupRelationships(groupIds)
                showTruthResultError(relationshipsResult)
            }
        }
    }

    fun getInteractors(): EditGroupsFeedInteractors {
        return interactors
    }

    /**
     * The info bar action calls handleIntent again with the same intent, so tapping it toggles the
     * mute back.
     */
    fun handleIntent(intent: GroupModerationAction.Mute) {
        launch {
            val toggleMute = interactors.toggleMuteGroup(intent.groupId)
            toggleMute.onSuccess {
                // The message comes from the store's muting flag after the toggle. True shows mute
                // success, while false or a missing entry shows unmute success.
                if (groupRelationshipsCache.relationshipsFlow.value[intent.groupId]?.muting == true) {
                    infoBarManager.enqueueInfoBar(
                        message = R.string.groupMuteSuccess,
                        args = intent.groupDisplayName,
                        onAction = {
                            handleIntent(intent)
                        },
                    )
                } else {
                    infoBarManager.enqueueInfoBar(
                        message = R.string.groupUnmuteSuccess,
                        args = intent.groupDisplayName,
                        onAction = {
                            handleIntent(intent)
                        },
                    )
                }
            }
            // Runs whether or not the toggle succeeded, but shows something only on failure.
            showTruthResultError(toggleMute)
        }
    }

    /**
     * The setting is stored inverted: passing true writes false for SHOW_NONMEMBER_GROUP_STATUSES.
     * The success handler is empty, so the screen state does not change.
     */
    fun onShowOnlyMemberGroupStatuses(showOnlyMemberGroups: Boolean) {
        ApiCalls.apiCalls(this) {
            setOnErrorFunc { failure -> showError(failure.error) }
            runRequest {
                accountsApiService.updateCurrentAccount {
                    setValue(ProfileSetting.SHOW_NONMEMBER_GROUP_STATUSES, !showOnlyMemberGroups)
                }
            }
            setOnSuccessFunc {
            }
        }
    }

    /**
     * Maps each error type to at most one info bar message, and types without their own text pass
     * null to showMessageDefault.
     */
    private fun showError(error: ApiError) {
        // Both sets are empty, so the TruthErrors filter below accepts the first error in the
        // list.
        val errorFields = setOf<Any>()
        val errorCodes = HashSet<Any>()
        when (error) {
            is ExceptionError -> {
                // A null exception message passes null instead of a Str.
                infoBarManager.showMessageDefault(
                    error.exception.message?.let { Str(it) }
                )
            }

            is ApiErrorAuth -> {
                infoBarManager.showMessageDefault(null)
            }

            is ApiErrorRetry -> {
                infoBarManager.showMessageDefault(null)
            }

            is ApiErrorOther -> {
                infoBarManager.showMessageDefault(null)
            }

            is GenericError -> {
                infoBarManager.showMessageDefault(Str(error.message))
            }

            is FileTooLargeError -> {
                // The size is divided by 1024 twice with integer truncation; for example,
                // 5,767,168 becomes 5.
                infoBarManager.showMessageDefault(
                    ResId(
                        ErrorKind.ErrorTypeNetwork,
                        (error.size / 1024L / 1024L).toString()
                    )
                )
            }
            is MFAChallengeError -> {
                infoBarManager.showMessageDefault(null)
            }

            is NewDeviceDetectedError -> {
                infoBarManager.showMessageDefault(null)
            }

            is RateLimitError -> {
                // retryAfter is passed as the text argument of the rate limit message.
                infoBarManager.showMessageDefault(
                    ResId(
                        ErrorKind.ErrorTypeRateLimit,
                        error.retryAfter.toString()
                    )
                )

            }
            // Handle TruthError cases
            is TruthErrors -> {
                // Only the first error is shown, mapped through ErrorMapper, and an empty list
                // falls back to null.
                if (error.errors.isNotEmpty()) {
                    error.errors
                        .firstOrNull { !errorFields.contains(it.errorField) && !errorCodes.contains(it.errorCode) }
                        ?.let { infoBarManager.showMessageDefault(ErrorMapper.map(it)) }
                } else {
                    infoBarManager.showMessageDefault(null)
                }
            }
        }
    }

    private fun showTruthResultError(result: TruthResult<*>) {
        // A successful result shows nothing.
        result.failureOf()?.let { showError(it) }
    }
}
