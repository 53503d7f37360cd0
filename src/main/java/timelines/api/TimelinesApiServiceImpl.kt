/*
 * Implements the timeline service on top of TimelinesApi, wrapping each call in an ApiFlow. Every
 * timeline or hashtag fetch first writes its raw response to the shared accounts memory cache
 * through AccountsCacheWriter, and only then maps it to a PagedResponse or TeltaViaResult. The
 * avatar calls skip that cache write. The filtered timeline picks one source, drops reblogs and
 * replies according to its flags, and keeps following link-header next URLs until a page has
 * something left after filtering.
 */
package timelines.api

import app.accounts.service.AccountsCacheWriter
import app.accounts.service.AccountsMemoryCache
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.paging2.apiFlow
import app.paging2.apiFlowOf
import app.teltavia.TeltaViaResult
import com.torletor.app.data.api.service.timelines.TimelinesApi
import com.torletor.core.data.models.BasicStatusResult
import com.torletor.core.data.models.ProfileCarouselAvatar
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TimelinesApiServiceImpl(
    private val timelinesApi: TimelinesApi,
    private val accountsMemoryCache: AccountsMemoryCache,
) : TimelinesApiService {

    /**
     * The carousel response is emitted as it is, with no account caching.
     */
    override fun getAvatars(): ApiFlow<List<ProfileCarouselAvatar>> =
        apiFlow {
            val response = timelinesApi.getCarouselAvatar()
            emit(response)
        }

    /**
     * The accounts cache is written before the response is converted, so any consumer of the
     * PagedResponse finds the accounts already cached.
     */
    override fun getHashtagsTimelinePage(url: String): ApiFlow<PagedResponse<List<TruthStatus>>> =
        apiFlowOf {
            timelinesApi.getHashtagsTimelinePage(url)
                .also { AccountsCacheWriter.write(accountsMemoryCache, it) }
                .let { PagedResponse.fromResponse(it) }
        }

    override fun getFilteredTimeline(
        url: String,
        showReTruths: Boolean,
        showReplies: Boolean,
        nextUrl: String?,
        userId: String?,
        groupId: String?,
    ): ApiFlow<TeltaViaResult> = apiFlow {
        // Once a page has supplied a next link, every later request in this loop goes through
        // getTimelinePage, even when userId or groupId was given.
        var next: String? = nextUrl
        var attempts = 0
        var filtered: List<TruthStatus>? = null
        var response: ApiResponse<TeltaViaResult>

        // Keep loading further pages while filtering leaves nothing, at most 10 requests
        do {
            // The source is chosen in this order: next URL, then userId, then groupId, then the
            // base url. For example, userId with a null nextUrl loads the user timeline first, and
            // if that page filters to empty, its next link is fetched.
            response = when {
                next != null -> {
                    getTimelinePage(next)
                }

                userId != null -> {
                    getTimelineForUser(userId)
                }

                groupId != null -> {
                    getTimelineForGroup(groupId)
                }

                else -> getTimelinePage(url)
            }
            // Each request counts, successful or not, which caps one call at 10 requests. The loop
            // also stops on a failed response, a non-empty filtered list, or a missing next link.
            attempts++
            if (response is ApiResponse.Success<TeltaViaResult>) {
                // A status is kept if it is not a reblog or showReTruths is set, and if it is not
                // a reply or showReplies is set. With showReTruths false and showReplies true,
                // reblogs are dropped and replies are kept.
                filtered = response.data.truths.filter {
                    (!it.hasReblog() || showReTruths) && (it.inReplyToId == null || showReplies)
                }
                // The next link is advanced only on success, and a failure ends the loop through
                // the while condition.
                next = response.data.linkHeader?.next
            }
        } while (
            response is ApiResponse.Success<TeltaViaResult> &&
            filtered != null && filtered.isEmpty() && next != null && attempts < 10
        )

        // Only the last fetched page is emitted. Its link header lets the caller continue after
        // that page, and its truths can still be empty when the 10-request cap or a missing next
        // link ended the loop.
        if (response is ApiResponse.Success<TeltaViaResult>) {
            emit(
                response.copy(
                    data = TeltaViaResult(
                        truths = filtered ?: emptyList(),
                        linkHeader = response.data.linkHeader,
                        adIndexes = response.data.adIndexes,
                        adZone = response.data.adZone,
                    )
                )
            )
        } else {
            // The error is passed through unchanged, and any earlier pages that filtered to empty
            // are discarded.
            emit(response)
        }
    }

    override fun getHashtagsTimeline(tag: String): ApiFlow<PagedResponse<List<TruthStatus>>> =
        apiFlowOf {
            timelinesApi.getHashtagsTimeline(tag)
                .also { AccountsCacheWriter.write(accountsMemoryCache, it) }
                .let { PagedResponse.fromResponse(it) }
        }

    /**
     * No account caching is done here.
     */
    override suspend fun setUserAvatarSeen(accountId: String): ApiFlow<BasicStatusResult> =
        apiFlowOf {
            timelinesApi.setAvatarSeen(accountId)
        }

    private suspend fun getTimelineForGroup(group: String): ApiResponse<TeltaViaResult> =
        withContext(Dispatchers.IO) {
            timelinesApi.getGroupTimeline(group, false, false)
                .also { AccountsCacheWriter.write(accountsMemoryCache, it) }
                .let { TeltaViaResult.mapTeltaViaResponse(it) }
        }

    private suspend fun getTimelineForUser(userId: String): ApiResponse<TeltaViaResult> =
        withContext(Dispatchers.IO) {
            timelinesApi.getTimelineForUser(userId)
                .also { AccountsCacheWriter.write(accountsMemoryCache, it) }
                .let { TeltaViaResult.mapTeltaViaResponse(it) }
        }

    /**
     * Serves both the base URL and link-header next URLs. Like the user and group helpers, it
     * switches to Dispatchers.IO, caches accounts from the raw response, then maps it with
     * TeltaViaResult.mapTeltaViaResponse.
     */
    private suspend fun getTimelinePage(url: String): ApiResponse<TeltaViaResult> =
        withContext(Dispatchers.IO) {
            timelinesApi.getTimelinePage(url)
                .also { AccountsCacheWriter.write(accountsMemoryCache, it) }
                .let { TeltaViaResult.mapTeltaViaResponse(it) }
        }
}
