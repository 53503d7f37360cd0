/*
 * Collects status events and rewrites the profile feeds held in the view model's UI state. A pin
 * event changes the pinned flag on matching truth items in place, renormalizes the truths list,
 * and notifies only when pinning. Any other event except NewTruth goes through FeedUpdater once
 * per feed, and the four results are written in a single update.
 */
package com.torletor.app.features.profile

import app.data.FeedUpdater
import app.data.StatusEvent
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies status events to the profile feeds held in the view model's state.
 */
class StateEmitter(
    private val model: UserProfileViewModel,
) : FlowCollector<StatusEvent> {
    override suspend fun emit(value: StatusEvent) {
        handleState(value)
    }

    /**
     * Pin events update the pinned flag of matching truths; other events, except new truths,
     * are applied to every profile feed.
     */
    private suspend fun handleState(event: StatusEvent) {
        if (event is StatusEvent.Pin) {
            // Matching is by status id, so every truth item with the event's id gets the new flag.
            val pinnedTruths: List<TruthStatusState> =
                model.uiState().value.truths.filterIsInstance<TruthStatusState>().filter {
                    (it as AdResultItem).status.id == event.statusId
                }
            // The flag is set on the existing item objects before normalizeTruths runs and the
            // state update publishes the normalized list.
            pinnedTruths.forEach { truth ->
                (truth as AdResultItem).isPinned = event.pinned
            }
            val normalized = UserProfileViewModel.normalizeTruths(model, model.uiState().value.truths)
            model.uiState().update { it.copy(truths = normalized) }
            // Unpinning updates the state but skips notifyPinChanged.
            if (event.pinned) {
                UserProfileViewModel.notifyPinChanged(model)
            }
        } else if (event !is StatusEvent.NewTruth) {
            // A single state snapshot feeds all four FeedUpdater calls: truths, replies, media and
            // likes.
            val status = model.uiState().value
            val truths =
                FeedUpdater.apply(
                    event,
                    status.truths,
                )
            val replies =
                FeedUpdater.apply(
                    event,
                    status.replies,
                )
            val media =
                FeedUpdater.apply(
                    event,
                    status.media,
                )
            val likes =
                FeedUpdater.apply(
                    event,
                    status.likes,
                )
            // The four feeds are replaced together in one copy, so observers never see a partly
            // applied event.
            model.uiState().update {
                it.copy(
                    truths = truths,
                    replies = replies,
                    media = media,
                    likes = likes,
                )
            }
        }
    }
}
