/*
 * Follows an account by id and shows any failure through showApiError.
 */
package app.feed2

import com.torletor.core.ui.timeline.intent.TruthIntent.Follow

suspend fun FeedViewModel.userRelationshipJob(follow: Follow) {
    repository.followAccount(follow.accountId).onFailure {
        showApiError(eventChannel, it)
    }
}
