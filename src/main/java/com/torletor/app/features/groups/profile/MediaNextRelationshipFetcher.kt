/*
 * Looks up the user relationships for a list of ids through the view model's interactors,
 * returning the raw API response.
 */
package com.torletor.app.features.groups.profile

import T6.ApiResponse
import com.torletor.core.data.models.UserRelationship

class MediaNextRelationshipFetcher(
    private val viewModel: GroupProfileViewModel,
    private val ids: List<String>,
) {
    suspend operator fun invoke(): ApiResponse<List<UserRelationship>> =
        with(viewModel) { interactors.relationships(ids) }
}
