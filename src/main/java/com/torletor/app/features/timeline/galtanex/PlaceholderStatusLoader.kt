/*
 * Applies a loaded placeholder bundle to the view model in a single pass. Drafts seed the editor;
 * published statuses are fetched first. Then the state owners, observation and related lookups are
 * set up. Both early returns, for a missing bundle or a failed fetch, clear the loading flag
 * first.
 */
package com.torletor.app.features.timeline.galtanex

import com.torletor.app.data.models.placeholder.StatusPlaceholderWithMedia
import errors.ApiErrorMapper
import resources.ErrorStrings

internal class PlaceholderStatusLoader(

    private val media: StatusPlaceholderWithMedia?,
    private val model: GaltaNexViewModel,
) {
    suspend operator fun invoke() {

        if (media == null) {
            model.infoBarManager.showError(ErrorStrings.placeholderNotFound)
            model.setPlaceholderLoading(false)
            return
        }

        val status = media.status

        // Only drafts seed the editable text, media and poll; a null text or list becomes empty.
        if (media.statusPlaceholder.isDraft) {

            model.setOriginalText(
                media.statusPlaceholder.statusText ?: ""
            )

            model.setMediaPlaceholders(
                media.mediaList ?: emptyList()
            )

            model.setPoll(media.poll)
        }

        if (status.isPublished) {

            val result =
                model.statusPlaceholderRepository.fetchPublished(media)

            // Only failure is inspected; the successful result value is not used here.
            val failure = result.exceptionOrNull()

            if (failure != null) {

                ApiErrorMapper(failure).showErrorIn(model.infoBarManager)
                model.setPlaceholderLoading(false)

                return
            }
        }

        model.stateOwner.setShareToFeed(
            media.statusPlaceholder.shareGroupTruthToFeed ?: false
        )

        val poll = media.poll
        // The poll state owner is shown only when a poll exists; otherwise it is hidden.
        if (poll != null) {
            model.pollStateOwner.setPoll(poll)
            model.pollStateOwner.setVisible(true)
        } else {
            model.pollStateOwner.setVisible(false)
        }

        model.stateOwner.setStatus(media)

        model.stateOwner.setStatusWithMedia(media)

        // Observation of the placeholder begins only after its state has been set.
        model.observeStatusPlaceholderFor(media.statusPlaceholder.id)

        model.fetchTruthForReplyOrQuote(
            status.inReplyToId,
            status.quoteId
        )

        model.fetchGroupIfSpecified(status.groupId)

        model.refreshSubmitEnabled()

        // Cleared last, so loading stays on until every setup step has been issued.
        model.setPlaceholderLoading(false)
    }
}
