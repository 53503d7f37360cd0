/*
 * Applies a loaded page of truths to the profile view model. It records the next duration, wraps
 * each status as a feed item with overlay states from the current relationships, fills the truths
 * feed and UI state, then emits a profile-feed-loaded event. The feed and state are set before the
 * event is emitted.
 */
package com.torletor.app.features.profile

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthStatus
import app.api.deferred.ApiCalls
import app.api.deferred.DeferredApiCall
import extension.toGroupViewData
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import kotlinx.coroutines.flow.update
import app.lambdas.OverlayStateHelper
import app.teltavia.TeltaViaResult

class TruthsLoadedUpdate(
    private val model: UserProfileViewModel,
    private val truths: List<TruthStatus>,
    private val accountId: String,
    private val ids: List<Int>,
    private val apiCalls: ApiCalls,
    private val deferred: DeferredApiCall<TeltaViaResult>,
) {
    suspend operator fun invoke() {
        UserProfileViewModel.setNextDuration(model, UserProfileViewModel.teltaViaResult(apiCalls, deferred).nextDuration)
        // Relationships are read from uiState at mapping time. A status with no group looks up a
        // null key in groupRelationships, and grouped statuses also add their group to the group
        // cache.
        val feedItems = truths.map { status ->
            TruthStatusState(status, 6).also { item ->
                item.setOverlayState(OverlayStateHelper.computeOverlayState(item, model.uiState.value.userRelationships, model.uiState.value.groupRelationships[item.status.group?.groupId]))
                OverlayStateHelper.applyOverlayStates(item, model.uiState.value.userRelationships, model.uiState.value.groupRelationships)
                item.status.group?.let { group -> model.groupRepository.groupCache.add(group.toGroupViewData()) }
            }
        }
        UserProfileViewModel.truthsFeed(model).setItems(feedItems)
        model.onFeedItemsLoaded(feedItems.filterIsInstance<AdResultItem>())
        model.uiState.update { it.copy(truthsTabLoadingState = LoadingState.SUCCEEDED, truths = feedItems) }
        model.uiState.update { it.copy(truthsTabLoadingState = LoadingState.SUCCEEDED) }
        // cardsIncluded equals truths.size, since map keeps one item per status: 20 truths report
        // 20.
        model.emitProfileFeedLoaded(
            accountId = accountId,
            pinnedProfileFeedItems = ids,
            feedStatusCount = UserProfileViewModel.teltaViaResult(apiCalls, deferred).statusCount,
            cardsIncluded = feedItems.size,
            profileFeedField = UserProfileViewModel.ProfileFeedField.TRUTHS,
        )
    }
}
