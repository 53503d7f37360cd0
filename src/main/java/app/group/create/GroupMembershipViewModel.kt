package app.group.create

import androidx.lifecycle.SavedStateHandle
import androidx.work.impl.t_2
import app.chat.model.NewGroupCacheModel
import app.common.base.BaseViewModel
import app.data.repository.GroupsRepository
import app.extension.parseUriOrNull
import app.group.interactors.GroupMembershipInteractors
import app.groups.GroupRelationshipStore
import app.groups.components.GroupMembersArgs
import app.images.ImageProcessor
import app.images.UriAccessor
import app.navhost.NavHandler
import app.navigation.routes.GroupsGraph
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
) : BaseViewModel<GroupMembershipState, GroupMembershipViewModelState>() {

    /**
     * Seeded from the cache's current value so relationships are present before the collector in
     * subscribeGroupRelationships first runs.
     */
    private val uiState = MutableStateFlow(
        GroupMembershipViewModelState(groupRelationships = groupRelationshipsCache.relationshipsFlow.value)
    )
    private val savedState = GroupMembersArgs(savedStateHandle)

    private var currentGroup: TruthGroup? = null
    private var createJob: Job? = null

    override val stateFlow: MutableStateFlow<GroupMembershipViewModelState>
        get() = uiState

    init {
        subscribeGroupRelationships()
        // Without a group id in the arguments no group is loaded, so currentGroup stays null and
        // updateGroup does nothing.
        savedState.groupId?.let { groupId ->
            loadCurrentGroup(groupId)
        }
    }

    private fun loadCurrentGroup(groupId: String) {
        launch {
            groupMembershipInteractors.group.invoke(groupId).onFailure { results ->
                currentGroup = null

                uiState.update {
                    it.copy(
                        uiLoadingState = UiLoadingState.FAILED
                    )
                }

                infoBarManager.showMessageDefault(results.toDomainError())
            }.onSuccess { results ->
                val group = results ?: return@launch

                currentGroup = group

                uiState.update { state ->
                    state.copy(
                        groupId = group.groupId,
                        visibility = group.groupVisibility,
                        uiLoadingState = UiLoadingState.SUCCEEDED,
                    )
                }

                // Relationships are fetched only for groups that are not deleted; a failure only
                // shows a message and the screen stays SUCCEEDED.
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
            groupRelationshipsCache.relationshipsFlow.collect { relationships ->
                uiState.update { state ->
                    state.copy(groupRelationships = state.groupRelationships + relationships)
                }
            }
        }
    }

    fun createGroup() {
        // With no cached details this returns before the loading state changes.
        val detailsCacheModel = groupsRepository.getGroupDetails() ?: return
        val visibility = uiState.value.visibility
        val group = NewGroupCacheModel(
            displayName = detailsCacheModel.displayName,
            note = detailsCacheModel.note,
            groupVisibility = visibility,
            discoverable = detailsCacheModel.discoverable,
            tags = detailsCacheModel.tags,
            headerImage = detailsCacheModel.headerImage,
            avatarImage = detailsCacheModel.avatarImage,
        )
        uiState.update { it.copy(uiLoadingState = UiLoadingState.LOADING) }

        createJob = launch {
            groupMembershipInteractors.createGroup.invoke(group).onFailure { results ->
                uiState.update {
                    it.copy(
                        uiLoadingState = UiLoadingState.FAILED
                    )
                }

                infoBarManager.showMessageDefault(results.toDomainError())
            }.onSuccess { results ->
                val groupId = results?.groupId ?: return@launch

                uiState.update {
                    it.copy(
                        uiLoadingState = UiLoadingState.SUCCEEDED,
                    )
                }

                analytics.track(GroupEvent.GroupDetailOpenEvent)

                navHandler.navigateTo(
                    GroupsGraph.GroupProfile.GroupProfileRoute(
                        groupId,
                        true,
                    )
                ) {
                    // Clears the destinations above GroupsGraph.route, so back does not return to
                    // the creation screens.
                    popUpTo(GroupsGraph.route)
                }
            }
        }
    }

    fun setVisibility(
        groupVisibility: GroupVisibility,
    ) {
        uiState.update {
            it.copy(
                visibility = groupVisibility
            )
        }
    }

    /**
     * Does nothing until loadCurrentGroup has succeeded.
     */
    fun updateGroup() {
        currentGroup?.let { group ->
            uiState.update { it.copy(uiLoadingState = UiLoadingState.LOADING) }

            // Only EveryoneApprovalRequired and MembersOnly send locked = true; every other
            // visibility sends false.
            val visibilityLimited =
                uiState.value.visibility == GroupVisibility.EveryoneApprovalRequired || uiState.value.visibility == GroupVisibility.MembersOnly

            launch {
                // Every field except locked is resent from the loaded group, so visibility is the
                // only value this screen changes.
                groupMembershipInteractors.updateGroup.invoke(
                    groupId = group.groupId,
                    displayName = group.displayName,
                    note = t_2.u(group.note),
                    locked = visibilityLimited,
                    avatarUri = group.avatarStatic.parseUriOrNull(),
                    headerUri = group.headerStatic.parseUriOrNull(),
                    tags = group.tags.mapNotNull { it.name?.replace("#", "")?.trim() }
                        .filterNot { it.isEmpty() },
                ).onFailure { results ->
                    uiState.update {
                        it.copy(
                            uiLoadingState = UiLoadingState.FAILED
                        )
                    }

                    infoBarManager.showMessageDefault(results.toDomainError())
                }.onSuccess { results ->
                    val groupId = results?.groupId ?: return@launch

                    uiState.update {
                        it.copy(
                            uiLoadingState = UiLoadingState.SUCCEEDED,
                        )
                    }

                    analytics.track(GroupEvent.GroupDetailOpenEvent)

                    // Unlike createGroup, the route is built with the group id alone.
                    navHandler.navigateTo(
                        GroupsGraph.GroupProfile.GroupProfileRoute(groupId),
                    ) {
                        popUpTo(GroupsGraph.route)
                    }
                }
            }
        }
    }
}
