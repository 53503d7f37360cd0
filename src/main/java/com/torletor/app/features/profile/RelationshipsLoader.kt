/*
 * Asks the accounts repository for relationships with every account in acctList and returns its
 * possibly null flow unchanged.
 */
package com.torletor.app.features.profile

import app.paging2.ApiFlow
import com.torletor.core.data.models.UserRelationship

class RelationshipsLoader(
    private val model: UserProfileViewModel,
    private val acctList: List<String>,
) {
    suspend operator fun invoke(): ApiFlow<List<UserRelationship>>? = model.accountsRepository.getRelationships(acctList)
}
