/*
 * Requests liked statuses through the view model's API, with no parameters.
 */
package com.torletor.app.features.profile

/** Fetches liked statuses. */
class LikedStatusesRequest(
    private val model: UserProfileViewModel,
) {
    suspend operator fun invoke() = model.api().fetchLikes()
}
