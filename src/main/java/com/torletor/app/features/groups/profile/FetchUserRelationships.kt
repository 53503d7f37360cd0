/*
 * Invoking fetches relationships for the ids fixed at construction through the model's
 * groupsRepository and returns that ApiResponse directly.
 */
package com.torletor.app.features.groups.profile

import api.ApiResponse
import com.torletor.core.data.models.UserRelationship

internal class FetchUserRelationships(private val model: GroupProfileViewModel, private val ids: List<String>) {

    suspend operator fun invoke(): ApiResponse<List<UserRelationship>> {
        return model.groupsRepository.fetchRelationships(ids)
    }
}
