/*
 * Backs a bottom sheet for moderating one group member. On creation it collects a cached
 * group-with-members stream. Whenever the cache emits null, it starts a network load. The group,
 * its member list and the pending count are all kept in one state flow. Ban and admin-toggle
 * intents call the interactor on the application scope. On success, each one patches the local
 * member list, enqueues an info bar and sends a GroupEvent through GroupsUpdateService. Every
 * failure goes through showError, which maps the error kind to an info bar message.
 */
package app.groups.manage

import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import app.data.GroupEvent
import app.data.GroupsUpdateService
import app.errors.ResId
import app.errors.Str
import app.extension.replaceMemberships
import app.group.interactors.GroupManageBottomSheetInteractors
import app.groups.GroupRelationshipStore
import app.groups.actions.GroupModerationAction
import app.groups.components.GroupMemberArgs
import errormapping.ErrorMapper
import errorkinds.ErrorKind
import app.result.ApiFailureResultException
import app.support2.onFailure
import app.support2.onSuccess
import app.query.GroupMember
import app.navhost.NavHandler
import relationships.UserRelationshipsCache
import app.groups.manage.GroupManageStrings as StringResources
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.AppError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.text.formatAcct
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRole
import infobar.InfoBarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The relationship caches are overrides required by BaseViewModel. In this class,
 * groupRelationshipsCache is read only once, to seed the initial state.
 */
class GroupManageBottomSheetViewModel(
    override val userRelationshipsCache: UserRelationshipsCache,
    override var groupRelationshipsCache: GroupRelationshipStore,
    navHandler: NavHandler,
    private val groupManageInteractors: GroupManageBottomSheetInteractors,
    savedStateHandle: SavedStateHandle,
    private val groupsUpdateService: GroupsUpdateService,
    private val infoBarManager: InfoBarController,
    @param:ApplicationScope private val externalScope: CoroutineScope,
) : BaseViewModel<GroupManageBottomSheetUiState, GroupManageBottomSheetViewModelState>() {

    /**
     * Built from the saved state handle when the view model is constructed. It supplies groupId
     * for the network load and groupMemberId for the initial state.
     */
    private val memberArgs = GroupMemberArgs(savedStateHandle)

    /**
     * Despite its name, this holds the view-model state type, not the UI state. The seed takes a
     * one-time snapshot of relationshipsFlow.value, so later relationship emissions do not reach
     * the state through this line.
     */
    private val _uiState = MutableStateFlow(
        GroupManageBottomSheetViewModelState(
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
            targetMemberId = memberArgs.groupMemberId,
        )
    )

    override val stateFlow: MutableStateFlow<GroupManageBottomSheetViewModelState>
        get() = _uiState

    init {
        // collectLatest cancels work still running for the previous emission when a new one
        // arrives. So a network load started by a null emission is cancelled if the cache emits
        // again before it finishes.
        launch {

            groupManageInteractors.loadGroupWithMembersCache()
                .collectLatest { response ->
                    if (response == null) {
                        // loadGroupWithMembers never writes members or the group into state. Only
                        // non-null emissions of this flow fill them in.
                        loadGroupWithMembers()
                    } else {
                        // Each non-null emission replaces the members, the displayed group and the
                        // pending count together, and marks loading as SUCCEEDED.
                        _uiState.update { state ->
                            state.copy(
                                loadingState = LoadingState.SUCCEEDED,
                                groupMembers = response.memberList,
                                groupToDisplay = response.group,
                                pendingMembersCount = response.pendingMemberCount,
                            )
                        }
                    }
                }

        }
    }

    /**
     * Bans a single account. The local removal and the BannedUser event happen only after a
     * successful response; a failure only shows an error.
     */
    fun handleBanUserIntent(event : GroupModerationAction.BanUser){
        // The sheet closes as soon as the ban is asked for, so, like the role change, it runs on
        // the application-scoped externalScope rather than this sheet's view model scope.
        externalScope.launch {
            val response = groupManageInteractors.banGroupMember(
                groupId = event.groupId,
                accountIds = listOf(event.accountId)
            )
            response.onFailure { error -> showError(error) }
            response.onSuccess {
                // Show in-app notification
                infoBarManager.enqueueInfoBar(StringResources.groupMemberBanned, event.acct.formatAcct())

                // Remove the user from the local groupMembers flow
                val updatedGroupMembers = _uiState.value.groupMembers.toMutableList()
                // Only entries that are GroupMembership with a non-null account whose userId
                // equals event.accountId are removed. For example, with members A(id 7), B(id 9)
                // and a non-membership entry, banning id 9 leaves A and the other entry.
                updatedGroupMembers.removeIf { isMatchingMember(event, it) }
                _uiState.update { state -> state.copy(groupMembers = updatedGroupMembers) }

                // Sent after the local list update, so any other screen listening to
                // GroupsUpdateService learns of the ban.
                groupsUpdateService.sendEvent(GroupEvent.BannedUser(event.groupId, event.accountId))
            }
        }
    }


    private fun isMatchingMember(event: GroupModerationAction.BanUser, member: GroupMember): Boolean {
        return isBannedMember(event, member)
    }

    /**
     * Any GroupMember that is not a GroupMembership, or one without an account, gets a null
     * accountId and never matches.
     */
    private fun isBannedMember(event: GroupModerationAction.BanUser, member: GroupMember): Boolean {
        val accountId = (member as? GroupMembership)?.account?.userId
        return accountId != null && accountId == event.accountId
    }


    /**
     * The direction is chosen by the member's current role: Admin is demoted to User, and User is
     * promoted to Admin. Any other role does nothing. If the account or its userId is null, the
     * request id is an empty string.
     */
    fun handleToggleAdminRoleIntent(event: GroupModerationAction.ToggleAdminRole) {
        if(event.groupMembership.role == GroupRole.Admin){
            externalScope.launch {
                val response = groupManageInteractors.removeModeratorRole(
                    groupId = event.groupId,
                    role = GroupRole.User,
                    ids = listOf(event.groupMembership.account?.userId ?: ""),
                )

                response.onFailure { error -> showError(error) }
                response.onSuccess { memberships ->
                    // Update local groupMembers state by replacing the items
                    val updatedGroupMembers = _uiState.value.groupMembers.toMutableList().replaceMemberships(memberships)
                    _uiState.update { state -> state.copy(groupMembers = updatedGroupMembers) }

                    // The info bar names the first membership in the response. If the response is
                    // empty, acct is null and the message is still enqueued with null.
                    val acct = memberships.firstOrNull()?.account?.acct?.formatAcct()
                    // Show in-app notification
                    infoBarManager.enqueueInfoBar(StringResources.groupAdminRemoved, acct)
                    // The event's accountId comes from the request membership, not from the
                    // response.
                    groupsUpdateService.sendEvent(GroupEvent.DemoteUser(
                            groupId = event.groupId,
                            accountId = event.groupMembership.account?.userId ?: ""
                        )
                    )
                }
            }

        }else if(event.groupMembership.role == GroupRole.User){
            externalScope.launch {
                // Mirrors the demotion branch, with assignModeratorRole, Admin as the target role,
                // the groupAdminAssigned message and a PromoteUser event.
                val response = groupManageInteractors.assignModeratorRole(
                    groupId = event.groupId,
                    role = GroupRole.Admin,
                    ids = listOf(event.groupMembership.account?.userId ?: ""),
                )

                response.onFailure { error -> showError(error) }
                response.onSuccess { memberships ->
                    // Update local groupMembers state by replacing the items
                    val updatedGroupMembers = _uiState.value.groupMembers.toMutableList().replaceMemberships(memberships)
                    _uiState.update { state -> state.copy(groupMembers = updatedGroupMembers) }

                    val acct = memberships.firstOrNull()?.account?.acct?.formatAcct()
                    // Show in-app notification
                    infoBarManager.enqueueInfoBar(StringResources.groupAdminAssigned, acct)
                    groupsUpdateService.sendEvent(GroupEvent.PromoteUser(
                            groupId = event.groupId,
                            accountId = event.groupMembership.account?.userId ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs the load with no search query. A successful response with data changes nothing here;
     * only a null payload is reported, as a default info bar message.
     */
    suspend fun loadGroupWithMembers() {
        val response = groupManageInteractors.loadGroupWithMembers(
            groupId = memberArgs.groupId,
            searchQuery = null,
        )
        response.onSuccess { groupWithMembers ->
            if (groupWithMembers == null) {
                infoBarManager.showMessageDefault(null)
            }
        }
        // The failure here is a throwable, not an AppError. If it is an ApiFailureResultException,
        // its wrapped failure is shown. Any other throwable is wrapped in ExceptionError, so its
        // message, if present, becomes the text.
        response.onFailure { error -> showError((error as? ApiFailureResultException)?.failure ?: ExceptionError(error)) }
    }

    // Shows the info bar message that matches the error type; the first API error is used
    private fun showError(error: AppError) {
        // FileTooLargeError turns bytes into whole mebibytes by integer division: 5,767,168 / 1024
        // / 1024 = 5.5, truncated to 5. RateLimitError passes its limit as text. The auth, other,
        // retry, MFA and new-device errors all show the default message with null.
        when (error) {
            is ApiError.TruthErrors -> infoBarManager.showMessageDefault(
                error.errors.firstOrNull()?.let { ErrorMapper.toErrorMessage(it) }
            )
            is ExceptionError -> infoBarManager.showMessageDefault(error.throwable.message?.let { Str(it) })
            is GenericError -> infoBarManager.showMessageDefault(Str(error.message))
            is FileTooLargeError -> infoBarManager.showMessageDefault(
                ResId(ErrorKind.FileTooLarge, (error.maxSizeBytes / 1024L / 1024L).toString())
            )
            is RateLimitError -> infoBarManager.showMessageDefault(
                ResId(ErrorKind.RATE_LIMIT, error.limit.toString())
            )
            is ApiErrorAuth,
            is ApiErrorOther,
            is ApiErrorRetry,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
        }
    }
}
