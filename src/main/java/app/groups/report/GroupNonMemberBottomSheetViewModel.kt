/*
 * Loads one group for the non-member sheet and handles its two actions. On creation it reads the
 * group id from saved state and fills the group synchronously from a cache. It then fetches the
 * members in a coroutine to collect their avatar URIs. Both writes go through _uiState.update on a
 * copy, so each one replaces only its own field. requestAccess sends a join request and closes the
 * sheet whatever the result, while viewGroup opens the group's profile; the load and both actions
 * return early when the id is missing.
 */
package app.groups.report

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.R
import app.common.base.BaseViewModel
import app.groups.GroupRelationshipStore
import app.navigation.routes.GroupsGraph.GroupProfile.GroupProfileRoute
import appstate.AppStateManager
import relationships.UserRelationshipsCache
import sheetinteractors.GroupNonMemberBottomSheetInteractors
import app.navhost.NavHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import infobar.InfoBarController
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class GroupNonMemberBottomSheetViewModel @Inject constructor(
    override var groupRelationshipsCache: GroupRelationshipStore,
    override var userRelationshipsCache: UserRelationshipsCache,
    override var appStateManager: AppStateManager,
    navHandler: NavHandler,
    private val interactors: GroupNonMemberBottomSheetInteractors,
    savedStateHandle: SavedStateHandle,
    infoBarManager: InfoBarController,
) : BaseViewModel<GroupNonMemberBottomSheetUiState, GroupNonMemberBottomSheetViewModelState>() {

    private val args = GroupNonMemberBottomSheetArgs(savedStateHandle = savedStateHandle)

    private val _uiState: MutableStateFlow<GroupNonMemberBottomSheetViewModelState> =
        MutableStateFlow(
            GroupNonMemberBottomSheetViewModelState()
        )
    override val stateFlow = _uiState

    /**
     * A missing id shows a generic error bar and closes the sheet; the load call that follows does
     * nothing, because it returns early on the same null.
     */
    init {
        val groupId = args.groupId
        if (groupId == null) {
            infoBarManager.enqueueInfoBar(R.string.an_unknown_error_occurred)
            navHandler.navigateUp()
        }
        loadGroupFromCache()
    }

    private fun loadGroupFromCache() {
        val groupId = args.groupId ?: return
        // The cache lookup is synchronous, so the group, or null if it is not cached, is in state
        // before the member request starts.
        _uiState.update {
            it.copy(
                groupToDisplay = interactors.getSingleGroupCache.get(groupId)
            )
        }
        viewModelScope.launch {
            // Avatars are deduplicated with toSet, and members with no account or no avatar are
            // skipped. A null payload gives an empty set. Only success touches state, so a failed
            // request keeps the avatars from before.
            interactors.getGroupMembers(groupId).doOnSuccess { groupMembers ->
                _uiState.update {
                    it.copy(
                        memberAvatarsUris = groupMembers?.payload?.mapNotNull { groupMembership ->
                            groupMembership.account?.avatarStatic
                        }?.toSet() ?: emptySet()
                    )
                }
            }
        }
    }

    fun reload() {
        viewModelScope.launch {
            loadGroupFromCache()
        }
    }

    fun requestAccess() {
        val groupId = args.groupId ?: return
        viewModelScope.launch {
            // Success and failure both just navigate up; neither outcome changes state or shows a
            // message here.
            interactors.getJoinGroup().joinGroup(groupId).doOnSuccess {
                navHandler.navigateUp()
            }.doOnFailure {
                navHandler.navigateUp()
            }
        }
    }

    fun viewGroup() {
        val groupId = args.groupId ?: return
        // Uses the id from the navigation arguments, not the id of the loaded group.
        navHandler.navigateTo(GroupProfileRoute(groupId), null)
    }

}
