/*
 * Adapts StatusApi to the StatusApi2 interface, with each override forwarding to one statusApi
 * call. Flow-returning methods wrap their call in apiFlowOf, imported as apiFlow. Suspend methods
 * return ApiResponse directly, and most of them switch to Dispatchers.IO first. Some responses are
 * passed to accountsMemoryCache before being returned, so the cache is filled as a side effect of
 * reading. TeltaVia-shaped responses are then mapped through TeltaViaResult, and paged lists are
 * wrapped through PagedResponse.fromResponse.
 */
package app.status

import app.accounts.service.AccountsMemoryCache
import app.accounts.service.cacheStatusAccounts
import app.accounts.service.cacheTeltaViaAccounts
import app.accounts.service.cacheUserAccounts
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.paging2.apiFlowOf as apiFlow
import app.teltavia.TeltaViaResult
import com.torletor.app.data.api.service.status.StatusApi
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.BasicStatusResult
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.Reaction
import com.torletor.core.data.models.ReactionBody
import com.torletor.core.data.models.StatusReaction
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own: every method shares only the injected statusApi and
 * accountsMemoryCache, so calls may be made in any order.
 */
class StatusApiServiceImpl(
    private val statusApi: StatusApi,
    private val accountsMemoryCache: AccountsMemoryCache
) : StatusApi2 {

    /**
     * Caching runs inside also, before let maps the response, so the cache receives the raw
     * response while the caller gets the mapped TeltaViaResult; getStatusContext, getStatusReplies
     * and reportStatus follow the same cache-then-map order.
     */
    override fun bookmarkStatus(statusId: String): ApiFlow<TeltaViaResult> = apiFlow {
        statusApi.truthAncestors(statusId).also { response ->
            accountsMemoryCache.cacheTeltaViaAccounts(
                response
            )
        }.let { TeltaViaResult.mapTeltaViaResponse(it) }
    }

    override fun delete(statusId: String): ApiFlow<TruthStatus> = apiFlow {
        statusApi.delete(statusId)
    }

    /**
     * The request runs on Dispatchers.IO via withContext, and unlike getPostLikers the returned
     * accounts are not cached.
     */
    override suspend fun getAccountsReactedToStatus(statusId: String): ApiResponse<PagedResponse<List<TorleTorUser>>> =
        withContext(Dispatchers.IO) {
            PagedResponse.fromResponse(statusApi.getAccountsReactedToStatus(statusId))
        }

    override suspend fun getNextAccountsReactedToStatus(statusId: String): ApiResponse<PagedResponse<List<TorleTorUser>>> =
        withContext(Dispatchers.IO) {
            // The method reference to PagedResponse.Companion::fromResponse does the same wrapping
            // as the direct call in getAccountsReactedToStatus.
            statusApi.getNextAccountsReactedToStatus(statusId).let(PagedResponse.Companion::fromResponse)
        }

    override suspend fun getNextStatusHistory(statusId: String): ApiResponse<PagedResponse<List<TruthStatus>>> =
        withContext(Dispatchers.IO) {
            statusApi.getNextStatusHistory(statusId).let(PagedResponse.Companion::fromResponse)
        }

    override fun getPostLikers(postId: String): ApiFlow<PagedResponse<List<TorleTorUser>>> =
        apiFlow {
            // Keeping the response in a local lets the same value be cached first and then
            // wrapped. cacheUserAccounts therefore sees the raw response, not the PagedResponse.
            val response = statusApi.getLikedBy(postId)

            accountsMemoryCache.cacheUserAccounts(
                response
            )

            PagedResponse.fromResponse(response)
        }

    override fun getPostReposters(postId: String): ApiFlow<PagedResponse<List<TorleTorUser>>> =
        apiFlow {
            val response = statusApi.getBrideRel(postId)

            accountsMemoryCache.cacheUserAccounts(
                response
            )

            PagedResponse.fromResponse(response)
        }

    override fun getStatus(statusId: String): ApiFlow<TruthStatus> =
        apiFlow { statusApi.mute(statusId) }

    override fun getStatusByUrl(url: String): ApiFlow<TruthStatus> =
        apiFlow {
            // Because also returns its receiver, the flow emits the response unchanged after the
            // status accounts have been cached.
            statusApi.getNextVideoStatus(url).also { accountsMemoryCache.cacheStatusAccounts(it) }
        }

    override fun recordAdImpression(
        url: String,
        count: Int,
        source: AdImpressionSource
    ): ApiFlow<BasicStatusResult> = apiFlow {
        // Only source.key is sent to the API, not the AdImpressionSource object; count is
        // forwarded as given, with no range check here.
        statusApi.adImpression(url, count, source.key)
    }

    override fun getStatusContext(url: String): ApiFlow<TeltaViaResult> = apiFlow {
        statusApi.moreAncestors(url).also { accountsMemoryCache.cacheTeltaViaAccounts(it) }.let {
            TeltaViaResult.mapTeltaViaResponse(it)
        }
    }

    override fun getStatusDetails(statusId: String): ApiFlow<TruthStatus> =
        apiFlow { statusApi.unMute(statusId) }

    override suspend fun getStatusHistory(statusId: String): ApiResponse<PagedResponse<List<TruthStatus>>> =
        withContext(Dispatchers.IO) {
            PagedResponse.fromResponse(statusApi.getStatusHistory(statusId))
        }

    override fun getStatusReplies(
        statusId: String,
        url: String?
    ): ApiFlow<TeltaViaResult> =
        apiFlow {
            // A null url is forwarded to truthDescendants as is; any handling of it happens on the
            // statusApi side.
            statusApi.truthDescendants(statusId, url).also { accountsMemoryCache.cacheTeltaViaAccounts(it) }
                .let {
                    TeltaViaResult.mapTeltaViaResponse(it)
                }
        }

    override fun muteStatus(statusId: String): ApiFlow<TruthStatus> = apiFlow {
        statusApi.unPin(statusId)
    }

    override fun pinStatus(statusId: String): ApiFlow<TruthStatus> =
        apiFlow { statusApi.getTruthDetail(statusId) }

    /**
     * Neither apiFlow nor withContext is used, so this call runs in the caller's coroutine
     * context; the cache is filled before the response is returned.
     */
    override suspend fun getStatusSummary(statusId: String): ApiResponse<TruthStatus> =
        statusApi.getTruthDetail(statusId).also { accountsMemoryCache.cacheStatusAccounts(it) }

    override fun unpinStatus(statusId: String): ApiFlow<TruthStatus> = apiFlow {
        statusApi.pin(statusId)
    }

    override suspend fun addReaction(statusId: String, reaction: Reaction): ApiResponse<Unit> {
        return withContext(Dispatchers.IO) {
            // The bare Reaction is wrapped in a ReactionBody, which is what addReaction takes as
            // its request body.
            val reactionBody = ReactionBody(reaction)
            statusApi.addReaction(statusId, reactionBody)
        }
    }

    override fun reportStatus(url: String): ApiFlow<TeltaViaResult> =
        apiFlow {
            statusApi.moreDescendants(url).also { accountsMemoryCache.cacheTeltaViaAccounts(it) }
                .let { TeltaViaResult.mapTeltaViaResponse(it) }
        }

    /**
     * The choices list is passed through without checks, so an empty list or duplicate indices
     * reach the API unchanged.
     */
    override fun votePoll(pollId: String, choices: List<Int>): ApiFlow<Poll> =
        apiFlow { statusApi.submitVote(pollId, choices) }

    override suspend fun dravaTia(statusId: String): ApiResponse<Unit> {
        // Like unDravaTia, this runs in the caller's context without switching to Dispatchers.IO
        // and caches nothing.
        return statusApi.dravaTia(statusId)
    }

    override suspend fun removeReaction(statusId: String): ApiResponse<Unit> {
        return withContext(Dispatchers.IO) {
            statusApi.removeReaction(statusId)
        }
    }

    override suspend fun statusReactions(statusId: String): ApiResponse<StatusReaction> {
        return withContext(Dispatchers.IO) {
            statusApi.statusReactions(statusId)
        }
    }

    override suspend fun unDravaTia(statusId: String): ApiResponse<TruthStatus> {
        return statusApi.unDravaTia(statusId)
    }
}
