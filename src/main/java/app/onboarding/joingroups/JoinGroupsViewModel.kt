/*
 * Drives the onboarding screen that offers groups to join, holding its state in one state flow. On
 * creation it loads recommended groups, and later calls fetch further pages from the link header
 * the previous response returned, merging each page into the shown set. A collector mirrors the
 * relationship store into the state and shifts each card's member count when the user's membership
 * flips. Tapping a group joins it, cancels a pending request or leaves it, depending on the stored
 * relationship. API failures end in an info bar message chosen by the error's kind.
 */
package app.onboarding.joingroups

import accounts.AccountsApiService
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import app.data.GroupEvent
import app.data.GroupsUpdateService
import app.errors.Str as ErrorMessage
import app.errors.ResId as StringResourceWithArgs
import app.errors.toErrorMessage
import app.group.GroupRepository
import app.group.interactors.JoinGroupsInteractors
import app.groups.GroupRelationshipStore
import app.R.string as GroupStrings
import app.navigation.routes.OnboardingDestination
import errorkinds.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.BaseError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.session.SessionManager
import app.support2.Failure
import analytics.AnalyticsTracker
import analytics.events.FirebaseMixpanelEvent
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class JoinGroupsViewModel(
    override val accountsApiService: AccountsApiService,
    override val sessionManager: SessionManager,
    override val groupRelationshipsCache: GroupRelationshipStore,
    private val interactors: JoinGroupsInteractors,
    private val groupsApiService: GroupRepository,
    private val groupsUpdateService: GroupsUpdateService,
    private val infoBarManager: InfoBarController,
    analytics: AnalyticsTracker,
) : BaseViewModel<JoinGroupsScreenState, JoinGroupsViewModelState>() {

    /**
     * All later changes go through update with copy, so the loader and the relationship collector
     * each rewrite only their own fields from the current value.
     */
    override val stateFlow = MutableStateFlow(JoinGroupsViewModelState())

    init {
        analytics.track(FirebaseMixpanelEvent(22))
        // Passing true starts from the recommendations with no cursor and shows the loading state.
        loadGroups(true)
        watchForUpdatedGroupRelationships()
    }

    fun navigateBack() {
        navHandler.navigate(OnboardingDestination.OnboardingEnableNotificationsDestination.OnboardingEnableNotificationsRoute, null)
    }

    fun loadGroups(
        isInitialLoad: Boolean = false
    ) {
        // Null means the first page. Otherwise the cursor is the next link of the last response,
        // and the early return makes calls past the last page do nothing.
        val requestCursor: String?
        if (isInitialLoad)
            requestCursor = null
        else {
            // Without a cursor for the next page there is nothing more to load
            requestCursor = stateFlow.value.nextPageLink?.next ?: return
        }

        apiCalls {
            // The same handler serves the first and the paged loads, so a failed later page also
            // marks the whole screen FAILED.
            setOnErrorFunc { failure ->
                stateFlow.update { it.copy(loadingState = UiLoadingState.FAILED) }
                showApiError(failure.error)
            }

            // Only the first load shows LOADING, so fetching more pages leaves the already shown
            // list in place.
            if (isInitialLoad)
                stateFlow.update { it.copy(loadingState = UiLoadingState.LOADING) }

            // requireNotNull cannot fail here, because the non-initial path has already returned
            // when there was no cursor.
            val recommendedGroupsResponse = callSync {
                when {
                    isInitialLoad -> groupsApiService.getGroupRecommendations()
                    else -> groupsApiService.getOwnedGroupsPage(url = requireNotNull(requestCursor))
                }
            }

            setOnSuccessFunc {
                val updatedList = recommendedGroupsResponse.data

                // Relationships are requested for the ids of the groups just loaded, and the
                // call's result is not used here.
                val getGroupRelationships = interactors.getGroupRelationships
                getGroupRelationships(
                    updatedList.map { it.groupId }
                )

                // union keeps the existing groups first and appends new ones, dropping those equal
                // to a group already present. The link header replaces nextPageLink, so a response
                // without one stops further paging.
                stateFlow.update { currentState ->
                    currentState.copy(
                        loadingState = UiLoadingState.SUCCEEDED,
                        groups = currentState.groups.union(updatedList),
                        nextPageLink = recommendedGroupsResponse.linkHeader
                    )
                }
            }
        }
    }

    fun toggleJoinGroup(
        groupId: String
    ) {
        launch {
            // The decision uses the store's current snapshot, not the copy kept in the screen
            // state.
            val groupRelationship = groupRelationshipsCache.relationshipsFlow.value[groupId]
            when {
                // No relationship yet, or neither requested nor a member: join the group
                groupRelationship == null || !groupRelationship.isMember && !groupRelationship.requested -> {
                    val joinGroup = interactors.joinGroup
                    joinGroup.joinGroup( groupId)
                }

                // A pending request is cancelled instead of joined. Without a current account id
                // nothing happens.
                groupRelationship.requested -> {
                    val userId = sessionManager.currentAccountId() ?: return@launch
                    launch {
                        cancelRequest(groupId, userId)
                    }
                }

                else -> {
                    // Reached only when the user is a member and has no pending request, so the
                    // tap leaves the group.
                    val leaveGroup = interactors.leaveGroup
                    leaveGroup.leaveGroup( groupId)
                }
            }
        }
    }

    private fun watchForUpdatedGroupRelationships() {
        launch {
            // Each emission adjusts the counts against the map held in state before that map is
            // replaced, so oldState.groupRelationships must still be the previous emission.
            groupRelationshipsCache.relationshipsFlow.collect { groupRelationships ->
                stateFlow.update { oldState ->
                    oldState.copy(
                        groups = oldState.groups.countingMembers(oldState.groupRelationships, groupRelationships),
                        groupRelationships = groupRelationships,
                    )
                }
            }
        }
    }

    /**
     * The cards' member counts are those of the load: a join or leave seen since (the member flag
     * of a group's relationship turned) counts the user in or out on its card.
     */
    private fun Set<TruthGroup>.countingMembers(
        old: Map<String, GroupRelationship>,
        new: Map<String, GroupRelationship>,
    ): Set<TruthGroup> = mapTo(LinkedHashSet()) { group ->
        val wasMember = old[group.groupId]?.isMember
        // A missing relationship on either side yields null, which leaves the card untouched.
        val isMember = new[group.groupId]?.isMember
        when {
            wasMember == null || isMember == null || wasMember == isMember -> group
            // For example, isMember going from false to true turns a count of 10 into 11. Going
            // from true to false turns 10 into 9, while 0 stays 0 because of the maxOf floor.
            isMember -> group.copy(memberCount = group.memberCount + 1)
            else -> group.copy(memberCount = maxOf(0, group.memberCount - 1))
        }
    }

    /**
     * On success it confirms with an info bar, clears both flags on the stored relationship and
     * broadcasts the cancellation. Any failure is reported through showApiError.
     */
    private suspend fun cancelRequest(groupId: String, userId: String) {
        val rejectPendingMember = interactors.rejectPendingMember
        val result = rejectPendingMember.rejectPendingMember(groupId = groupId, userId = userId)
        if (result.value !is Failure) {
            infoBarManager.enqueueInfoBar(
                message = GroupStrings.groupRequestCancelled
            )
            // The stored relationship is rewritten locally rather than fetched again. If the store
            // has no entry for the group, this step is skipped.
            groupRelationshipsCache.relationshipsFlow.value[groupId]?.let {
                groupRelationshipsCache.handleRelationship(it.copy(isMember = false, requested = false))
            }
            groupsUpdateService.sendEvent(GroupEvent.CancelledGroupRequest(groupId))
        }

        // Only a failure result yields an error here, so a success shows nothing further.
        result.failureOf().let { apiError ->
            apiError?.let { showApiError(apiError) }
        }
    }

    private fun showApiError(baseError: BaseError) {
        // Both sets start empty, so the filter below keeps every error the response carries.
        val specialErrorCodes = setOf<Any>()

        val alreadyShownCodes = mutableSetOf<Any>()

        // Several kinds pass null to showMessageDefault instead of a specific message.
        when (baseError) {
            is MFAChallengeError -> infoBarManager.showMessageDefault(null)
            is NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
            is TruthErrors -> {
                // When the list is empty, the default message is shown with null.
                if (baseError.errors.isNotEmpty()) {
                    val errorsWithDedup = baseError.errors.filter {
                        !specialErrorCodes.contains(it.errorField) && !alreadyShownCodes.contains(
                            it.errorCode
                        )
                    }
                    // Only the first remaining error is shown. If none remain, the function
                    // returns without showing anything.
                    errorsWithDedup.firstOrNull()?.let { errorItem ->
                        infoBarManager.showMessageDefault(errorItem.toErrorMessage())
                    } ?: return
                } else {
                    infoBarManager.showMessageDefault(null)
                }
            }

            is ExceptionError -> infoBarManager.showMessageDefault(
                baseError.exception.message?.let { ErrorMessage(it) }
            )

            is GenericError -> infoBarManager.showMessageDefault(ErrorMessage(baseError.message))
            is FileTooLargeError -> infoBarManager.showMessageDefault(
                StringResourceWithArgs(
                    ErrorKind.fileTooLarge,
                    (baseError.size / 1024 / 1024).toString()
                )
            )

            is RateLimitError -> infoBarManager.showMessageDefault(
                StringResourceWithArgs(
                    ErrorKind.rateLimited,
                    baseError.retryAfter.toString()
                )
            )

            is ApiErrorAuth -> infoBarManager.showMessageDefault(null)
            is ApiErrorRetry -> infoBarManager.showMessageDefault(null)
            is ApiErrorOther -> infoBarManager.showMessageDefault(null)
        }
    }
}
