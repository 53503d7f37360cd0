/*
 * Requests the group carousel avatars from the groups API service and hands back the raw ApiResult
 * without touching view-model state.
 */
package app.timeline.feeds

import app.paging2.ApiResult
import com.torletor.core.data.models.GroupCarouselAvatar

internal class GroupAvatarsFetcher(private val feedViewModel: FeedViewModel) {
    suspend operator fun invoke(): ApiResult<List<GroupCarouselAvatar>> =
        feedViewModel.groupsApiService.getGroupCarouselAvatars()
}
