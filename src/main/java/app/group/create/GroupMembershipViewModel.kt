/*
 * Backs the screen where a group's visibility is chosen, either while creating a new group or
 * while editing one that already exists. At start it copies the relationship cache into UI state
 * and keeps adding to it. If the navigation args hold a group id, it also loads that group.
 * createGroup combines the repository's cached group details with the selected visibility, creates
 * the group, announces the join and opens the new profile. updateGroup works only after
 * loadCurrentGroup has succeeded, because it sends back that loaded group's fields. Every failure
 * sets the FAILED loading state and shows an info bar message.
 */
package app.group.create

import androidx.lifecycle.SavedStateHandle
import app.chat.model.NewGroupCacheModel
import app.common.base.BaseViewModel
import app.data.GroupsUpdateService
import app.data.repository.GroupsRepository
import app.extension.parseUriOrNull
import app.group.interactors.GroupMembershipInteractors
import app.groups.GroupRelationshipStore
import app.groups.components.GroupMembersArgs
import app.images.ImageProcessor
import app.images.UriAccessor
import app.navhost.NavHandler
import app.navigation.routes.GroupsGraph
import app.support2.onFailure
import app.support2.onSuccess
import analytics.AnalyticsTracker
import analytics.events.GroupEvent
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import infobar.InfoBarController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GroupMembershipViewModel(
    override val groupRelationshipsCache: GroupRelationshipStore,
    navHandler: NavHandler,
    private val uriAccessor: UriAccessor,
    private val imageProcessor: ImageProcessor,
    private val groupsRepository: GroupsRepository,
    val groupMembershipInteractors: GroupMembershipInteractors,
    private val infoBarManager: InfoBarController,
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker,
    private val groupsUpdateService: GroupsUpdateService,
) : BaseViewModel<GroupMembershipState, GroupMembershipViewModelState>() {

    /**
     * The state starts with the cache's current relationships, so the UI has data before the
     * collector in subscribeGroupRelationships delivers anything.
     */
    private val _uiState = MutableStateFlow(
        GroupMembershipViewModelState(groupRelationships = groupRelationshipsCache.relationshipsFlow.value)
    )
    private val savedState = GroupMembersArgs(savedStateHandle)

    /**
     * Only loadCurrentGroup sets this. It stays null when the args have no group id or the load
     * failed, and then updateGroup does nothing.
     */
    private var currentGroup: TruthGroup? = null
    private var createJob: Job? = null

    override val stateFlow: MutableStateFlow<GroupMembershipViewModelState>
        get() = _uiState

    /**
     * The relationship collector is launched before the group load, so its updates reach the state
     * from the start.
     */
    init {
        subscribeGroupRelationships()
        savedState.groupId?.let { groupId ->
            loadCurrentGroup(groupId)
        }
    }

    private fun loadCurrentGroup(groupId: String) {
        launch {
            // Clearing the group on failure turns a later updateGroup call into a no-op.
            groupMembershipInteractors.group.invoke(groupId).onFailure { results ->
                currentGroup = null

                _uiState.update {
                    it.copy(
                        uiLoadingState = UiLoadingState.FAILED
                    )
                }

                infoBarManager.showMessageDefault(results.toDomainError())
            }.onSuccess { group ->

                currentGroup = group

                _uiState.update { state ->
                    state.copy(
                        groupId = group.groupId,
                        visibility = group.groupVisibility,
                        uiLoadingState = UiLoadingState.SUCCEEDED,
                    )
                }

                // Relationships are requested only when the group has no deletedAt. A successful
                // result is ignored here, and only a failure shows a message.
                if (group.deletedAt == null) {
                    groupMembershipInteractors.groupRelationships.invoke(listOf(groupId))
                        .onFailure { results ->
                            infoBarManager.showMessageDefault(results.toDomainError())
                        }
                }

                analytics.track(GroupEvent.GroupDetailOpenEvent)
            }
        }
    }

    private fun subscribeGroupRelationships() {
        launch {
            // Each emission is added to the relationships already in state instead of replacing
            // them, so earlier entries are kept.
            groupRelationshipsCache.relationshipsFlow.collect { relationships ->
                _uiState.update { state ->
                    state.copy(groupRelationships = state.groupRelationships + relationships)
                }
            }
        }
    }

    fun createGroup() {
        // When the repository has no cached details, this returns without touching the state.
        // Visibility is read from the UI state, so the value chosen through setVisibility is the
        // one sent.
        val detailsCacheModel = groupsRepository.getGroupDetails() ?: return
        val visibility = _uiState.value.visibility
        val group = NewGroupCacheModel(
            displayName = detailsCacheModel.displayName,
            note = detailsCacheModel.note,
            visibility = visibility,
            discoverable = detailsCacheModel.discoverable,
            tags = detailsCacheModel.tags,
            headerUri = detailsCacheModel.headerUri,
            avatarUri = detailsCacheModel.avatarUri,
        )
        // LOADING is set before the coroutine starts, so the UI shows progress right away.
        _uiState.update { it.copy(uiLoadingState = UiLoadingState.LOADING) }

        createJob = launch {
            groupMembershipInteractors.createGroup.invoke(group).onFailure { results ->
                _uiState.update {
                    it.copy(
                        uiLoadingState = UiLoadingState.FAILED
                    )
                }

                infoBarManager.showMessageDefault(results.toDomainError())
            }.onSuccess { results ->
                val groupId = results?.groupId ?: return@launch

                _uiState.update {
                    it.copy(
                        uiLoadingState = UiLoadingState.SUCCEEDED,
                    )
                }

                analytics.track(GroupEvent.GroupDetailOpenEvent)
                // Its creator is a member: My groups lists it.
                groupsUpdateService.sendEvent(app.data.GroupEvent.JoinedGroup(groupId))

                navHandler.navigateTo(
                    GroupsGraph.GroupProfile.GroupProfileRoute(
                        groupId,
                        true,
                    )
                ) {
                    // Clears the destinations above the Groups tab's start screen, so back does not
                    // return to the creation screens (the graph's route would pop the start too).
                    popUpTo(GroupsGraph.GroupsStart.route())
                }
            }
        }
    }

    /**
     * Only changes the state. The choice is sent later by createGroup or updateGroup.
     */
    fun setVisibility(
        groupVisibility: GroupVisibility,
    ) {
        _uiState.update {
            it.copy(
                visibility = groupVisibility
            )
        }
    }

    fun updateGroup() {
        currentGroup?.let { group ->
            _uiState.update { it.copy(uiLoadingState = UiLoadingState.LOADING) }

            // Example: EveryoneApprovalRequired or MembersOnly gives locked = true, and any other
            // visibility gives false. This flag is the only place the chosen visibility reaches
            // the update call.
            val visibilityLimited =
                _uiState.value.visibility == GroupVisibility.EveryoneApprovalRequired || _uiState.value.visibility == GroupVisibility.MembersOnly

            launch {
                // Every field except locked comes from the group as it was loaded. For tags, a
                // name of "#travel " becomes "travel", null names are dropped, and a bare "#"
                // becomes empty and is filtered out.
                groupMembershipInteractors.updateGroup.invoke(
                    groupId = group.groupId,
                    displayName = group.displayName,
                    note = group.note,
                    locked = visibilityLimited,
                    avatarUri = group.avatarStatic.parseUriOrNull(),
                    headerUri = group.headerStatic.parseUriOrNull(),
                    tags = group.tags.mapNotNull { it.name?.replace("#", "")?.trim() }
                        .filterNot { it.isEmpty() },
                ).onFailure { results ->
                    _uiState.update {
                        it.copy(
                            uiLoadingState = UiLoadingState.FAILED
                        )
                    }

                    infoBarManager.showMessageDefault(results.toDomainError())
                }.onSuccess { results ->
                    val groupId = results?.groupId ?: return@launch

                    _uiState.update {
                        it.copy(
                            uiLoadingState = UiLoadingState.SUCCEEDED,
                        )
                    }

                    analytics.track(GroupEvent.GroupDetailOpenEvent)

                    // Unlike createGroup, this sends no join event and builds the route from the
                    // group id alone. It still pops back to the Groups start screen.
                    navHandler.navigateTo(
                        GroupsGraph.GroupProfile.GroupProfileRoute(groupId),
                    ) {
                        popUpTo(GroupsGraph.GroupsStart.route())
                    }
                }
            }
        }
    }
}
