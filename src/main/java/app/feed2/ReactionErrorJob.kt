/*
 * Sends an emoji reaction; a non-null failure from the repository is shown through showApiError,
 * and null means there is nothing to report.
 */
package app.feed2

import app.feed2.events.DeferredReaction

suspend fun FeedViewModel.reactionErrorJob(reaction: DeferredReaction) {
    repository.sendReaction(
        reaction.url,
        reaction.authorId,
        reaction.emojiName,
        reaction.statusId
    )?.let {
       showApiError(eventChannel, it)
    }
}
