package com.torletor.app.features.discover

import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship
import network.ApiResponse

internal class FetchRelationshipsForTruths(
    private val model: DiscoverViewModel,
    private val truths: List<TruthStatus>,
) {
    // Extract IDs from truths and fetch user relationships for those accounts
    suspend fun fetch(): ApiResponse<List<UserRelationship>> {
        // The ids come from truthsNextPage on the model; this class never reads the truths itself.
        val accountIds = model.truthsNextPage(truths)
        // Failures are returned unchanged, so the caller must handle them.
        return model.relationshipsService().fetchRelationships(accountIds)
    }
}
