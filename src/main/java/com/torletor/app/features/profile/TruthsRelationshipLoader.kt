/*
 * Requests relationship records for the given user ids from the repository, returned as a flow.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.UserRelationship
import app.paging2.ApiFlow

private fun truthsRelationshipLoader(model: UserProfileViewModel, userIds: List<String>): ApiFlow<List<UserRelationship>> =
    model.repository().fetchRelationships(userIds)
