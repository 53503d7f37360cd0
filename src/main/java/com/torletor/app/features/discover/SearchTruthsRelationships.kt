/*
 * Derives account ids from the given posts with truthsNextPage and returns the Call2 from
 * fetchRelationships for those ids.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship
import network.Call2

public suspend fun DiscoverViewModel.searchTruthsRelationships(truths: List<TruthStatus>): Call2<List<UserRelationship>> {
    val accountIds = truthsNextPage(truths)
    return relationshipApi().fetchRelationships(accountIds)
}
