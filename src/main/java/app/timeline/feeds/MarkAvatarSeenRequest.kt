/*
 * Marks a carousel avatar as seen by sending its account id to the timelines API.
 */
package app.timeline.feeds

import app.chat.model.SelectableItem
import app.paging2.ApiFlow
import com.torletor.core.data.models.BasicStatusResult
import com.torletor.core.data.models.ProfileCarouselAvatar

/**
 * Callers must pass a ProfileCarouselAvatar, since any other type makes this cast throw.
 */
internal suspend fun FeedViewModel.markAvatarSeenRequest(avatar: SelectableItem): ApiFlow<BasicStatusResult> {
    val avatarSeen = avatar as ProfileCarouselAvatar
    return timelinesApiService.setUserAvatarSeen(avatarSeen.accountId)
}
