/*
 * Backs a screen that lists a group's members, filters them by a search query and switches members
 * between the admin and user roles. At startup the class merges group relationship updates into
 * its state, starts a debounced search collector, begins listening for group events and runs a
 * first full load. The private members list keeps every membership loaded so far, while the
 * groupMembers field in stateFlow holds the list actually shown, which a search may narrow. Full
 * loads run one at a time, and further pages come from the stored link header and are added to
 * both lists. Failures of any call become info bar messages.
 */
package app.groups.members

import app.groups.actions.GroupModerationAction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.groups.components.GroupMemberArgs

import app.common.base.BaseViewModel

import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole

import errorkinds.ErrorKind

import errormapping.ErrorMapper

import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError

import app.groups.GroupRelationshipStore

import app.usecase.groups.LoadGroupWithMembersResponse as GroupMembersResponse

import app.data.GroupEvent
import app.data.GroupsUpdateService

import infobar.InfoBarController

import app.group.interactors.GroupManageMembersInteractors

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.query.GroupMember
import app.query.SearchQuery

import app.extension.replaceMemberships as replaceMembers

import app.errors.ResId
import app.errors.Str

import app.navhost.NavHandler

import app.paging2.LinkHeader
import app.paging2.PagedResponse

import app.groups.manage.GroupManageStrings as StringResources

import app.support2.TruthResult as ApiResult
import app.support2.onFailure
import app.support2.onSuccess
import app.result.ApiFailureResultException
import androidx.compose.runtime.toMutableStateList
import com.torletor.core.data.models.groups.GroupMembership as GroupMembershipPage

import relationships.UserRelationshipsCache

class GroupManageMembersViewModel(
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    navHandler: NavHandler,
    val interactors: GroupManageMembersInteractors,
    savedStateHandle: SavedStateHandle,
    private val groupsUpdateService: GroupsUpdateService,
    private val infoBarManager: InfoBarController,
) : BaseViewModel<GroupManageMembersUiState, GroupManageMembersViewModelState>() {

    private val savedStateArgs = GroupMemberArgs(savedStateHandle)
    /**
     * State starts from the relationship snapshot current at construction and the member id found
     * in the saved state, so the first emission exists before any load finishes.
     */
    override val stateFlow = MutableStateFlow(
        GroupManageMembersViewModelState(
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
            targetMemberId = savedStateArgs.groupMemberId,
        )
    )


    /**
     * Set from the link header of the last full or page load; while it is null, or has no next
     * link, loadNextGroupMembers does nothing.
     */
    private var nextPage: LinkHeader? = null
    private var loadingInProgress = false
    /**
     * Records that a full load was asked for while another was running, so that exactly one more
     * load follows it.
     */
    private var reloadPending = false
    /**
     * Stops a second page request from starting while one is in flight, so the same page is not
     * added twice.
     */
    private var loadingNextPage = false

    /**
     * Starts with no query; a null query is shown to observers as an empty string through
     * searchQuery, which the full load reads.
     */
    private val searchState: MutableStateFlow<SearchQuery> = MutableStateFlow(SearchQuery(null, false))
    val searchQuery: StateFlow<String> = searchState.map { it.query ?: "" }.toStateFlow("")

    /**
     * Holds every loaded membership, including ones hidden by the current search, so clearing the
     * search can show them all again.
     */
    private val members = mutableListOf<GroupMember>()

    init {
        subscribeGroupRelationships()

        // collectLatest cancels a filter pass still running when a newer query arrives, and
        // distinctUntilChanged drops a query equal to the last one.
        launch {
            searchState
                .debounce { searchQuery -> getDebounceDelay(searchQuery) }
                .distinctUntilChanged()
                .collectLatest { search ->
                    val query = search.query.orEmpty()
                    if (query.isNotEmpty()) {
                        // Keep the loaded memberships whose display name or username contains the query
                        stateFlow.update { state ->
                            state.copy(
                                groupMembers = (
                                    members.filterIsInstance<GroupMembership>().filter { membership ->
                                        membership.account?.getDisplayName()?.contains(query, ignoreCase = true) == true ||
                                            membership.account?.acct?.contains(query, ignoreCase = true) == true
                                    }
                                ).toMutableStateList()
                            )
                        }
                    } else {
                        // An empty or null query restores the full loaded list in place of any
                        // filtered view.
                        stateFlow.update { state -> state.copy(groupMembers = members.toMutableStateList()) }
                    }
                }
        }

        // startGroupUpdates collects in its own coroutine, so the first load on the next line is
        // not blocked waiting for group events.
        launch {
            startGroupUpdates()
            loadGroupWithMembers()
        }
    }

    private fun startGroupUpdates() {
        viewModelScope.launch {
            groupsUpdateService.events.collect { event ->
                onGroupUpdate(event)
            }
        }
    }

    private fun subscribeGroupRelationships() {
        launch {
            groupRelationshipsCache.relationshipsFlow
                .collect { updatedRelationships ->
                    applyRelationships(updatedRelationships)
                }
        }
    }

    /**
     * Map plus keeps existing keys and lets incoming entries overwrite them; for example {a=r1,
     * b=r2} plus {b=r3} gives {a=r1, b=r3}.
     */
    private suspend fun applyRelationships(updatedRelationships: Map<String, GroupRelationship>) {
        stateFlow.update {
            it.copy(groupRelationships = it.groupRelationships + updatedRelationships)
        }
    }

    /**
     * Only events for this screen's group that change membership or roles trigger a full reload;
     * requests, cancelled requests, unbans and events for other groups change nothing.
     */
    private suspend fun onGroupUpdate(event: GroupEvent) {
        when (event) {
            is GroupEvent.LeftGroup ->
            {
                if (event.groupId == savedStateArgs.groupId) {
                    loadGroupWithMembers()
                }
            }

            is GroupEvent.RequestedGroupAccess ->  Unit
            is GroupEvent.CancelledGroupRequest -> Unit
            is GroupEvent.JoinedGroup ->
            {
                if (event.groupId == savedStateArgs.groupId) {
                    loadGroupWithMembers()
                }
            }

            is GroupEvent.PromoteUser ->
            {
                if (event.groupId == savedStateArgs.groupId) {
                    loadGroupWithMembers()
                }
            }

            is GroupEvent.DemoteUser ->
            {
                if (event.groupId == savedStateArgs.groupId) {
                    loadGroupWithMembers()
                }
            }

            is GroupEvent.BannedUser ->
            {
                if (event.groupId == savedStateArgs.groupId) {
                    loadGroupWithMembers()
                }
            }

            is GroupEvent.UnBannedUser -> Unit
        }
    }

    suspend fun loadGroupWithMembers() {

        // Only one full load runs at a time. A call made while a load is pending returns at once,
        // and one more load follows the running one. The flag is cleared on both success and
        // failure, including a null result.
        if (loadingInProgress) {
            reloadPending = true
            return
        }

        loadingInProgress = true

        // A blank search value is sent as null, so the server applies no query.
        val updated = interactors.loadGroupWithMembers(savedStateArgs.groupId, searchQuery.value.ifBlank { null })

        updated.onSuccess { result: GroupMembersResponse? ->

            loadingInProgress = false

            if (result == null) {
                return@onSuccess
            }
            // Destructured in order as the member list, paging link header, group and pending
            // member count.
            val (memberList, linkHeader, group, pendingCount) = result
            nextPage = linkHeader

            // The loaded list is replaced rather than added to, so pages fetched before this
            // reload are dropped.
            members.clear()
            members.addAll(memberList)

            stateFlow.update {
                it.copy(
                    loadingState = LoadingState.SUCCEEDED,
                    groupMembers = memberList,
                    groupToDisplay = group,
                    pendingMembersCount = pendingCount,
                )
            }
        }

        updated.onFailure { failure: Throwable ->

            loadingInProgress = false
            stateFlow.update { it.copy(loadingState = LoadingState.FAILED) }

            // An ApiFailureResultException is unwrapped to the failure it carries; any other
            // throwable is wrapped in ExceptionError so reportFailure can handle it.
            reportFailure((failure as? ApiFailureResultException)?.failure ?: ExceptionError(failure))
        }
        // Runs after both result handlers; the recursive call can chain again if more reload
        // requests arrived while it ran.
        if (reloadPending) {
            reloadPending = false
            loadGroupWithMembers()
        }
    }

    fun loadNextGroupMembers() {
        val nextUrl = nextPage?.next ?: return
        if (loadingNextPage) return
        loadingNextPage = true

        this@GroupManageMembersViewModel.launch {

            val updated = interactors.getGroupMembersNext(nextUrl)

            // A page failure marks the whole screen state as FAILED, even though members loaded
            // earlier stay in the list.
            updated.onFailure { failure: ApiFailure ->
                loadingNextPage = false
                stateFlow.update {
                    it.copy(loadingState = LoadingState.FAILED)
                }

                reportFailure(failure)
            }

            updated.onSuccess { followers: PagedResponse<List<GroupMembershipPage>>? ->

                loadingNextPage = false
                if (followers == null) return@onSuccess

                nextPage = followers.linkHeader

                // The whole page goes into members, even rows the current search hides, so the
                // full list stays complete.
                members.addAll(followers.data)

                val query = searchState.value.query.orEmpty()
                // Only rows matching the current query are appended to the shown list; with query
                // "an" and a page of Anna and Bob, Anna is shown while both are stored.
                val shown = if (query.isEmpty()) followers.data else followers.data.filter { member -> matchesSearch(member, query) }

                stateFlow.update {

                    it.copy(loadingState = LoadingState.SUCCEEDED, groupMembers = (it.groupMembers + shown).toMutableStateList())
                }
            }
        }
    }


    /**
     * searchState gets null for blank input, while membersSearchQueryValue keeps the raw text;
     * typing "  " clears the filter but still shows the two spaces.
     */
    fun updateSearch(searchValue: String, withDebounce: Boolean) {

        searchState.update {
            SearchQuery((if (searchValue.isBlank()) null else searchValue), withDebounce)
        }

        stateFlow.update {
            it.copy(membersSearchQueryValue = searchValue)
        }
    }

    /**
     * Admins are moved to the User role and users to Admin; a membership with any other role leads
     * to no request.
     */
    fun handleIntent(intent: GroupModerationAction.ToggleAdminRole) {

        if (intent.groupMembership.role === GroupRole.Admin) {
            launch {

                val updated = interactors.removeModeratorRole(
                        groupId = intent.groupId,
                        role = GroupRole.User,
                        ids = listOf(intent.groupMembership.account?.userId ?: ""),
                    )

                handleToggleResult(updated, StringResources.adminRemovedMessage)
            }
        } else if (intent.groupMembership.role === GroupRole.User) {
            this@GroupManageMembersViewModel.launch {

                val updated = interactors.assignModeratorRole(
                        groupId = intent.groupId,
                        role = GroupRole.Admin,
                        ids = listOf(intent.groupMembership.account?.userId ?: ""),
                    )

                handleToggleResult(updated, StringResources.adminAssignedMessage)
            }
        }
    }

    private suspend fun handleToggleResult(
        updated: ApiResult<List<GroupMembership>>,
        successMessage: Int,
    ) {

        updated.onFailure { t: ApiFailure ->
            reportFailure(t)
        }

        updated.onSuccess { response: List<GroupMembership> ->
            // The loaded members, which a cleared search shows again, take the change too.
            members.replaceMembers(response)
            stateFlow.update {

                val updatableData = stateFlow.value.groupMembers.toMutableList()
                it.copy(groupMembers = updatableData.replaceMembers(response))
            }

            infoBarManager.enqueueInfoBar(successMessage, response.firstOrNull()?.account?.acct?.let { acct -> "@$acct" })
        }
    }

    /**
     * Each failure kind is mapped to one info bar message, and a null message asks for the default
     * text.
     */
    private suspend fun reportFailure(it: ApiFailure) {
        when (it) {
            is ApiError.TruthErrors -> if (it.errors.isEmpty()) {
                infoBarManager.showMessageDefault(null)
            } else {
                val apiError = it.errors.firstOrNull()
                apiError?.let { error -> infoBarManager.showMessageDefault(ErrorMapper.toMessage(error)) }
            }

            is ExceptionError -> infoBarManager.showMessageDefault(it.exception.message?.let { it1 -> Str(it1) })
            is GenericError -> infoBarManager.showMessageDefault(Str(it.message))
            is FileTooLargeError -> infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeNetwork, (it.size / 1024L / 1024L).toString()))
            is RateLimitError -> infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeRateLimit, it.retryAfter.toString()))
            is ApiErrorAuth,
            is ApiErrorOther,
            is ApiErrorRetry,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
        }
    }

    /**
     * A match is a case-insensitive substring of the display name or the acct, and a membership
     * with no account never matches.
     */
    private fun matchesSearch(membership: GroupMembership, query: String): Boolean =
        membership.account?.getDisplayName()?.contains(query, ignoreCase = true) == true ||
            membership.account?.acct?.contains(query, ignoreCase = true) == true

    /**
     * A cleared query passes at once, and a query only waits when the caller asked for debounce;
     * "bob" with withDebounce true waits 500 ms, while "bob" with false and an empty query both
     * pass with no delay.
     */
    private fun getDebounceDelay(searchQuery: SearchQuery): Long {
        return when {
            searchQuery.query.isNullOrBlank() -> {
                0
            }

            searchQuery.withDebounce -> {
                SEARCH_DEBOUNCE_DELAY_MILLIS
            }

            else -> {
                0
            }
        }
    }

    private companion object {
        /**
         * Pause in milliseconds applied by getDebounceDelay to queries sent with debounce enabled.
         */
        const val SEARCH_DEBOUNCE_DELAY_MILLIS = 500L
    }
}
