/*
 * Requests one media page for the account through the view model's API, with keepMediaOnly on and
 * the other filters off.
 */
package com.torletor.app.features.profile

class FetchMediaListRequest(
    private val model: UserProfileViewModel,
    private val accountId: String,
) {
    suspend operator fun invoke() =
        model.api().fetchMedia(
            userId = accountId,
            excludeReplies = false,
            onlyMedia = false,
            onlyReplies = false,
            pinnedOnly = false,
            keepMediaOnly = true,
        )
}
