/*
 * Fetches relationships for the given user names through the view model's API.
 */
package com.torletor.app.features.profile

class FetchRelationshipsRequest(
    private val model: UserProfileViewModel,
    private val names: List<String>,
) {
    suspend operator fun invoke() = model.api().fetchRelationships(names)
}
