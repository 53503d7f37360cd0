/*
 * Returns the repository's relationship flow for the given account ids, unchanged, for the
 * media-independent likes path.
 */
package com.torletor.app.features.profile

import app.paging2.ApiFlow
import com.torletor.core.data.models.UserRelationship

suspend fun fetchLikeRelationships(
    model: UserProfileViewModel,
    accountIds: List<String>
): ApiFlow<List<UserRelationship>> = model.repository.getRelationships(accountIds)
