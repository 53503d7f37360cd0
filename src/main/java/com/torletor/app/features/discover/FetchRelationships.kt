/*
 * Asks the model for the account ids of the given statuses and requests those accounts'
 * relationships from the accounts repository, returning the response as is.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship
import response.ApiResponse

internal class FetchRelationships(
    private val model: DiscoverViewModel,
    private val statuses: List<TruthStatus>
) {
    suspend operator fun invoke(): ApiResponse<List<UserRelationship>> {
        val ids = model.getAccountIds(statuses)
        return model.getAccountsRepository().getRelationships(ids)
    }
}
