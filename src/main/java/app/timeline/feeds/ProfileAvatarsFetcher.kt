/*
 * Requests the profile carousel avatars from the timelines API as an ApiFlow.
 */
package app.timeline.feeds

import app.paging2.ApiFlow
import com.torletor.core.data.models.ProfileCarouselAvatar

internal fun FeedViewModel.profileAvatarsFetcher(): ApiFlow<List<ProfileCarouselAvatar>> {
    return timelinesApiService.getAvatars()
}
