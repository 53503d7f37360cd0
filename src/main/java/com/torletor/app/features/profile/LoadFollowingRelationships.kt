/*
 * Wraps a relationships request for a fixed list of user names and returns the accounts API's flow
 * for the caller to run.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.UserRelationship
import app.paging2.ApiFlow

class LoadFollowingRelationships(
    private val model: UserProfileViewModel,
    private val names: List<String>,
) {
    suspend operator fun invoke(): ApiFlow<List<UserRelationship>> =
        model.accountsApi().getRelationships(names)
}
