/*
 * Passes the group avatar fetch straight through to the view model's feed interactors and returns
 * their response unchanged.
 */
package com.torletor.app.features.timeline.feeds

import apiresult.ApiResponse
import com.torletor.core.data.models.GroupCarouselAvatar

class GroupAvatarsFetcher(
    private val model: FeedViewModel
) {

    suspend fun fetchAvatars(): ApiResponse<List<GroupCarouselAvatar>> {
        return model.feedInteractors.fetchGroupAvatars()
    }
}
