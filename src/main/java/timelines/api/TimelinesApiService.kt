/*
 * Declares the timeline API operations: carousel avatars, hashtag timelines by URL or tag, a home,
 * user or group timeline filtered by reblog and reply flags, and marking an account's avatar seen,
 * each returned as an ApiFlow.
 */
package timelines.api

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.teltavia.TeltaViaResult
import com.torletor.core.data.models.BasicStatusResult
import com.torletor.core.data.models.ProfileCarouselAvatar
import com.torletor.core.data.models.TruthStatus

interface TimelinesApiService {
    fun getAvatars(): ApiFlow<List<ProfileCarouselAvatar>>
    fun getHashtagsTimelinePage(url: String): ApiFlow<PagedResponse<List<TruthStatus>>>
    fun getFilteredTimeline(
        url: String,
        showReTruths: Boolean,
        showReplies: Boolean,
        nextUrl: String?,
        userId: String?,
        groupId: String?,
    ): ApiFlow<TeltaViaResult>

    fun getHashtagsTimeline(tag: String): ApiFlow<PagedResponse<List<TruthStatus>>>
    /**
     * This is a suspend function, so it can only be called from a coroutine, even though its
     * result is itself an ApiFlow.
     */
    suspend fun setUserAvatarSeen(accountId: String): ApiFlow<BasicStatusResult>
}
