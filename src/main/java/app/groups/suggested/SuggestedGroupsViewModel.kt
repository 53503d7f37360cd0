/*
 * Holds the suggested-groups screen state in a MutableStateFlow seeded from saved-state arguments
 * and the relationship store's current value. The init block starts mirroring the relationship
 * store into that state, then loads a first page, either by category or from recommendations,
 * depending on whether categoryId was supplied. First-page loads reset the shared paging link and
 * next-page loads follow it, so a next-page call only does something after a first page has
 * succeeded. Join, leave and load failures are all routed through showError, which turns each
 * failure kind into an info bar message.
 */
package app.groups.suggested

import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import app.data.repository.GroupsRepository
import errorkinds.ErrorKind
import app.errors.ResId as ResourceError
import app.errors.Str as StringError
import errormapping.ErrorMapper
import app.support2.onFailure
import app.support2.onSuccess
import app.group.GroupRepository
import app.groups.GroupRelationshipStore
import infobar.InfoBarController
import app.paging2.LinkHeader
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SuggestedGroupsViewModel @Inject constructor(
    private val interactors: GroupEndpoints,
    override val groupRelationshipsCache: GroupRelationshipStore,
    private val groupsRepository: GroupsRepository,
    savedStateHandle: SavedStateHandle,
    private val groupsApiService: GroupRepository,
    private val infoBarManager: InfoBarController
) : BaseViewModel<SuggestedGroupsState, SuggestedGroupsViewModelState>() {

    /**
     * A non-null categoryId sends init, loadMoreGroups and loadSuggestedGroups to the category
     * endpoints; null sends them to the recommendation calls.
     */
    val categoryId: String? = savedStateHandle["categoryId"]

    /**
     * hasTitle records whether the key was present at all, separately from the title fallback;
     * relationships start from the store's current value so the state is filled before the
     * collector's first emission.
     */
    override val stateFlow = MutableStateFlow(
        SuggestedGroupsViewModelState(
            title = savedStateHandle["title"] ?: "",
            hasTitle = savedStateHandle.contains("title"),
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value
        )
    )

    /**
     * The link header of the most recent successful page, shared by the category and
     * recommendation paths; null means there is no page to continue from.
     */
    private var paging: LinkHeader? = null

    init {
        // This runs after stateFlow is initialised, because property initialisers declared above
        // execute before this init block; the collector writes into stateFlow on every emission.
        this.launch {
            groupRelationshipsCache.relationshipsFlow.collect(
                GroupRelationshipsCollector(this@SuggestedGroupsViewModel)
            )
        }
        categoryId?.let {
            this.launch {
                loadGroupsByCategory(it)
            }
        } ?: run {
            // categoryId is null on this branch, so loadSuggestedGroups takes its recommendation
            // path.
            loadSuggestedGroups()
        }
    }

    fun cacheGroup(group: TruthGroup) {
        groupsRepository.putGroup(group)
    }

    fun joinGroup(groupId: String) {
        this.launch {
            val result = interactors.joinGroup.joinGroup(groupId)
            // On success the list is replaced by a copy; on failure the error is shown with no
            // fields or codes ignored.
            if (result.isSuccess) {
                stateFlow.update {
                    it.copy(suggestedGroups = it.suggestedGroups.toList())
                }
            }
            result.onFailure { showError(it, emptySet(), emptySet()) }
        }
    }

    fun leaveGroup(groupId: String) {
        this.launch {
            interactors.leaveGroup(groupId).onFailure { showError(it, emptySet(), emptySet()) }
        }
    }

    suspend fun loadGroupsByCategory(categoryId: String, isRefreshing: Boolean = false) {

        // With paging cleared, a loadGroupsByCategoryNext call made while this request is in
        // flight returns early instead of following a link from an earlier load.
        paging = null

        stateFlow.update {
            it.copy(
                suggestedGroupsLoadingState = when {
                    isRefreshing -> LoadingState.REFRESHING
                    else -> LoadingState.LOADING
                }
            )
        }

        // Requests the first category page with a page size of 25.
        val result = interactors.getGroupsByCategory.invoke(categoryId, 25)

        result.onSuccess { page ->
            // The link from this page drives loadGroupsByCategoryNext.
            paging = page.link
            val pageItems = page.payload
            val groupIds = pageItems.map { it.groupId }
            // Relationships are requested for exactly the ids on this page; the returned value is
            // not read here.
            interactors.getGroupRelationships.invoke(groupIds)
            stateFlow.update {
                it.copy(
                    suggestedGroupsLoadingState = LoadingState.SUCCEEDED,
                    suggestedGroups = pageItems.distinctBy { group -> group.groupId }
                )
            }
        }

        result.onFailure { error ->
            stateFlow.update {
                it.copy(
                    suggestedGroupsLoadingState = LoadingState.FAILED
                )
            }
            showError(error, emptySet(), emptySet())
        }
    }

    suspend fun loadGroupsByCategoryNext() {

        // Returns without touching state if no page has loaded yet, a reset is in progress, or the
        // last page had no next link.
        val nextLink = paging?.next ?: return

        stateFlow.update {
            it.copy(
                suggestedGroupsLoadingState = LoadingState.LOADING
            )
        }

        val result = interactors.getGroupsByCategoryNext.invoke(nextLink)

        result.onSuccess { page ->
            paging = page.link
            val pageItems = page.payload
            val groupIds = pageItems.map { it.groupId }
            interactors.getGroupRelationships.invoke(groupIds)
            stateFlow.update {
                it.copy(
                    suggestedGroupsLoadingState = LoadingState.SUCCEEDED,
                    suggestedGroups = (it.suggestedGroups + pageItems).distinctBy { group ->
                        group.groupId
                    }
                )
            }
        }

        // This failure branch shows the error but does not change suggestedGroupsLoadingState.
        result.onFailure { showError(it, emptySet(), emptySet()) }
    }

    fun loadMoreGroups() {
        // Category screens page through the suspend category loader in a new coroutine; otherwise
        // the recommendation pager runs directly.
        categoryId?.let { this.launch { loadGroupsByCategoryNext() } } ?: loadSuggestedGroupsNext()
    }

    fun loadSuggestedGroups(isRefreshing: Boolean = false) {

        // With a categoryId this delegates to the category loader; otherwise the recommendation
        // result is collected in this view model via collectIn(this).
        categoryId?.let { this.launch { loadGroupsByCategory(categoryId, isRefreshing) } } ?: run {

            paging = null

            stateFlow.update {
                it.copy(
                    suggestedGroupsLoadingState = when {
                        isRefreshing -> LoadingState.REFRESHING
                        else -> LoadingState.LOADING
                    }
                )
            }

            groupsApiService.getGroupRecommendations()
                .onSuccess {
                    paging = it.link
                    val groupIds = it.payload.map { group -> group.groupId }
                    interactors.getGroupRelationships.invoke(groupIds)
                    stateFlow.update { uiState ->
                        uiState.copy(
                            suggestedGroupsLoadingState = LoadingState.SUCCEEDED,
                            suggestedGroups = it.payload.distinctBy { it.groupId }
                        )
                    }
                }.onError {
                    // Every error takes the else branch, which marks the load failed and then
                    // shows the error.
                    it.error.let { baseError ->
                        when (baseError) {
                            else -> {
                                stateFlow.update { uiState ->
                                    uiState.copy(
                                        suggestedGroupsLoadingState = LoadingState.FAILED
                                    )
                                }
                                showError(baseError, emptySet(), emptySet())
                            }
                        }
                    }
                }
                .collectIn(this)
        }
    }

    fun loadSuggestedGroupsNext() {
        // Same guard as the category pager: without a stored next link nothing is requested.
        val nextLink = paging?.next ?: return
        // Unlike the first-page load, this page leaves suggestedGroupsLoadingState unchanged.
        groupsApiService.getOwnedGroupsPage(nextLink)
            .onSuccess {
                paging = it.link
                val groupIds = it.payload.map { group -> group.groupId }
                interactors.getGroupRelationships.invoke(groupIds)
                stateFlow.update { uiState ->
                    uiState.copy(
                        suggestedGroups = (uiState.suggestedGroups + it.payload).distinctBy {
                            it.groupId
                        }
                    )
                }
            }.onError { showError(it.error, emptySet(), emptySet()) }
            .collectIn(this)
    }

    /**
     * Maps a failure to one info bar message; the ignored field and code sets only filter
     * TruthErrors entries, and every caller here passes empty sets.
     */
    private fun showError(error: ApiFailure, ignoredFields: Set<ErrorField>, ignoredCodes: Set<ErrorCode>) {
        when (error) {
            is TruthErrors -> {
                if (error.errors.isNotEmpty()) {
                    // Takes the first entry whose field and code are both not ignored; if every
                    // entry is filtered out, no message is shown.
                    val errorMessage = error.errors.firstOrNull {
                        (it.errorField !in ignoredFields) && (it.errorCode !in ignoredCodes)
                    }

                    errorMessage?.let {
                        infoBarManager.showMessageDefault(ErrorMapper.toErrorMessage(it))
                    }
                } else {
                    // An empty error list still produces a message, passing null to the default
                    // message call.
                    infoBarManager.showMessageDefault(null)
                }
            }

            is ApiErrorRetry -> infoBarManager.showMessageDefault(null)

            is ApiErrorAuth -> infoBarManager.showMessageDefault(null)

            is ApiErrorOther -> infoBarManager.showMessageDefault(null)

            is ExceptionError -> {
                // The exception text is passed as a string error only when it is non-null;
                // otherwise null is passed.
                infoBarManager.showMessageDefault(
                    error.exception.message?.let { StringError(it) }
                )
            }

            is GenericError -> {
                infoBarManager.showMessageDefault(StringError(error.message))
            }

            is FileTooLargeError -> {
                // The size is divided by 1024 twice and then converted to a string as the message
                // argument.
                infoBarManager.showMessageDefault(
                    ResourceError(
                        ErrorKind.FILE_TOO_LARGE,
                        (error.size / 1024 / 1024).toString()
                    )
                )
            }

            is MFAChallengeError -> {
                infoBarManager.showMessageDefault(null)
            }

            is RateLimitError -> {
                // The retryAfter value is converted to a string and passed as the argument of the
                // rate-limit message.
                infoBarManager.showMessageDefault(
                    ResourceError(
                        ErrorKind.RATE_LIMIT,
                        error.retryAfter.toString()
                    )
                )
            }

            is NewDeviceDetectedError -> {
                infoBarManager.showMessageDefault(null)
            }
        }
    }
}
