/*
 * Fetches relationships for the stored user ids through the view model's relationship repository.
 */
package com.torletor.app.features.timeline.feeds

class NextTimelineRelationshipsFetcher(
    private val model: FeedViewModel,
    private val userIds: List<String>
) {

    suspend fun fetchRelationships() =
        model.relationshipRepository.fetchRelationships(userIds)
}
