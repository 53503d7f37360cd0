/*
 * Turns each accounts API call into an ApiFlow or a suspend ApiResponse and feeds the results into
 * two shared caches: user and status data go into AccountsMemoryCache, follow, mute and block
 * results go into UserRelationshipsCache. Most methods call AccountsApi once, optionally write the
 * response to a cache, and hand it back either as-is or converted to a PagedResponse or
 * TeltaViaResult. The profile update also processes picked images before the upload and pushes a
 * successful result into the session and the system account store. Lookups by acct can be answered
 * from the memory cache without a network call.
 */
package app.accounts.service

import accounts.AccountsApiService
import buildinfo.AppBuildInfo
import app.data.AccountManagerWrapper
import app.images.ImageProcessor
import app.images.ImageSizeConfig
import app.images.UriAccessor
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.paging2.apiFlow
import app.paging2.apiFlowOf
import app.profile.AccountUpdate
import relationships.UserRelationshipsCache
import app.session.SessionManager
import app.support2.Logger
import app.teltavia.TeltaViaResult
import android.accounts.Account
import android.net.Uri
import com.torletor.app.data.api.service.accounts.AccountsApi
import com.torletor.core.data.models.FollowingOrFollowers
import com.torletor.core.data.models.LiveTvStatus
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps [AccountsApi] calls in [ApiFlow]s and keeps the account memory cache
 * and the relationships cache up to date with the responses.
 */
class AccountsApiServiceImpl(
    private val accountsApi: AccountsApi,
    private val sessionManager: SessionManager,
    private val imageProcessor: ImageProcessor,
    private val uriAccessor: UriAccessor,
    private val accountsMemoryCache: AccountsMemoryCache,
    private val relationshipsCache: UserRelationshipsCache,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val appBuildInfo: AppBuildInfo,
    private val logger: Logger,
) : AccountsApiService {

    override fun updateCurrentAccount(block: suspend AccountUpdate.() -> Unit): ApiFlow<TorleTorUser> =
        apiFlow {
            // The built parts are copied into a mutable map so the avatar and header entries can
            // be replaced in place; every other entry is sent to the API unchanged.
            val parts = AccountUpdate.build(block).toMutableMap()

            // The safe cast yields null when the key is absent or holds something other than a
            // Uri, so that entry is left alone and no image work runs for it.
            val avatarUri = parts["avatar"] as? Uri
            val headerUri = parts["header"] as? Uri

            // Picked images are replaced by the processed image before upload
            if (avatarUri != null) {
                    val avatar = uriAccessor.imageFromUri(avatarUri)
                    // The Uri entry is overwritten with the request body that the processor builds
                    // from the loaded bitmap, so the API never receives the raw Uri; the avatar
                    // and header use different ImageSizeConfig values.
                    parts["avatar"] = imageProcessor.generateOptimizedImageRequestBody(
                        bitmap = avatar,
                        imageSizeConfig = ImageSizeConfig.Avatar,
                    )
                }
                if (headerUri != null) {
                    val header = uriAccessor.imageFromUri(headerUri)
                    parts["header"] = imageProcessor.generateOptimizedImageRequestBody(
                        bitmap = header,
                        imageSizeConfig = ImageSizeConfig.Header,
                    )
                }

            // The whole response is passed to the memory cache whatever its outcome. Only a
            // Success also updates the session's current account and the Android account store.
            accountsApi.updateCurrentAccount(parts).also { response ->
                accountsMemoryCache.putUser(response)
                if (response is ApiResponse.Success) {
                    sessionManager.updateCurrentAccountDetails(response.value)
                    // The Account is keyed by the returned username and the build's account type,
                    // so the stored account reflects the username as the server reports it after
                    // the update.
                    accountManagerWrapper.updateAccount(
                        Account(response.value.username, appBuildInfo.accountType),
                        response.value,
                    )
                }
            }.let { response ->
                emit(response)
            }
        }

    override fun loadMoreUsers(url: String): ApiFlow<PagedResponse<List<TorleTorUser>>> =
        apiFlowOf {
            // Users from the next page are cached before the response is wrapped, so anything that
            // reads the cache sees them before the flow consumer does.
            accountsApi.loadMoreUsers(url).also { response ->
                accountsMemoryCache.putUsers(response)
            }.let { response ->
                PagedResponse.fromResponse(response)
            }
        }

    override fun getStatusesByUserId(
        id: String,
        pinned: Boolean,
        publicOnly: Boolean,
        mediaOnly: Boolean,
        excludeRetruths: Boolean,
        excludeReplies: Boolean,
    ): ApiFlow<TeltaViaResult> =
        apiFlowOf {
            // The excludeRetruths argument maps to the API's excludeReblogs parameter. onlyReplies
            // is always false, and publicOnly is not passed to the API.
            var response = accountsApi.getStatusesByUserId(
                id = id,
                pinned = pinned,
                excludeReblogs = excludeRetruths,
                excludeReplies = excludeReplies,
                onlyReplies = false,
                onlyMedia = mediaOnly,
            )
            // Only a successful pinned request is marked. For three returned statuses, three
            // copies with _pinned = true replace them, while a failed response passes through
            // untouched.
            if (pinned && response is ApiResponse.Success) {
                val pinnedStatus = response.value.map { status ->
                    status.copy(_pinned = true)
                }
                // The response is reassigned so that both the cache write and TeltaViaResult see
                // the marked statuses.
                response = response.copy(data = pinnedStatus)
            }

            response.also { accountsMemoryCache.putStatuses(it) }.let {
                // This converts the local response variable, which after the reassignment above is
                // the same value that was just cached.
                TeltaViaResult.mapTeltaViaResponse(response)
            }
        }

    /**
     * Flags are translated for getStatusesByUserId. For example, includeEscalationRepost = true
     * and includeReplies = false become excludeRetruths = false and excludeReplies = true, and
     * pinnedOnly becomes pinned. pinnedIncluded takes no part in the call.
     */
    override fun getAccountMedia(
        id: String,
        includeEscalationRepost: Boolean,
        includeReplies: Boolean,
        onlyMedia: Boolean,
        pinnedOnly: Boolean,
        pinnedIncluded: Boolean,
    ): ApiFlow<TeltaViaResult> = getStatusesByUserId(
        id = id,
        pinned = pinnedOnly,
        mediaOnly = onlyMedia,
        excludeRetruths = !includeEscalationRepost,
        excludeReplies = !includeReplies,
    )

    /**
     * Media pages go through the same next-page path as status pages, so their statuses are cached
     * too.
     */
    override fun getMediaPage(url: String): ApiFlow<TeltaViaResult> = getStatusesByUserIdNext(url)

    override fun getFollowersV2(
        id: String,
        limit: Boolean?,
        following: Boolean?,
    ): ApiFlow<PagedResponse<List<TruthBasicUser>>> =
        apiFlowOf {
            // The V2 follower lists carry TruthBasicUser values and are not written to the memory
            // cache, unlike the TorleTorUser lists from getFollowers.
            val response = accountsApi.getFollowersV2(id, limit, following)
            PagedResponse.fromResponse(response)
        }

    override fun mute(id: String): ApiFlow<UserRelationship> =
        apiFlowOf {
            // The relationship returned by the mute call is passed to the relationships cache so
            // that other screens can read the new state.
            accountsApi.mute(id).also { relationshipsCache.putSuccess(it) }
        }

    override fun getLikes(): ApiFlow<PagedResponse<List<TruthStatus>>> =
        apiFlowOf {
            val response = accountsApi.getLikes()
            PagedResponse.fromResponse(response)
        }

    override fun getLikesNext(url: String): ApiFlow<PagedResponse<List<TruthStatus>>> =
        apiFlowOf {
            // The likes next page uses the same next-page URL endpoint as the statuses, but,
            // unlike getStatusesByUserIdNext, nothing is cached here.
            val response = accountsApi.getStatusesWithNextPageUrl(url)
            PagedResponse.fromResponse(response)
        }

    override fun getFollowersV2Next(url: String): ApiFlow<PagedResponse<List<TruthBasicUser>>> =
        apiFlowOf {
            val response = accountsApi.getFollowersV2Next(url)
            PagedResponse.fromResponse(response)
        }

    override fun getFollowingV2Next(url: String): ApiFlow<PagedResponse<List<TruthBasicUser>>> =
        apiFlowOf {
            val response = accountsApi.getFollowingV2Next(url)
            PagedResponse.fromResponse(response)
        }

    override fun getAccountById(id: String, authorityId: String?): ApiFlow<TorleTorUser> =
        apiFlowOf {
            // The log records only whether an authority override was given, never its value.
            logger.d(
                "getAccountById_call", mapOf(
                    "source_class" to "AccountsApiServiceImpl",
                    "account_id" to id,
                    "has_auth_override" to (authorityId != null).toString(),
                )
            )
            val response = accountsApi.getAccountById(id, authorityId)
            response.also {
                // Only a Success puts its user into the memory cache; failures are returned
                // without touching it.
                if (it is ApiResponse.Success) {
                    accountsMemoryCache.put(it.value)
                }
            }
        }

    override fun getRelationships(ids: List<String>): ApiFlow<List<UserRelationship>> =
        apiFlowOf {
            // An empty id list returns an empty Success at once, with no network request and no
            // cache write.
            if (ids.isEmpty()) {
                return@apiFlowOf ApiResponse.Success(emptyList<UserRelationship>())
            }
            accountsApi.getRelationships(ids).also { relationshipsCache.putAllSuccess(it) }
        }

    override fun getFollowers(id: String): ApiFlow<PagedResponse<List<TorleTorUser>>> =
        apiFlowOf {
            val response = accountsApi.getFollowers(id)
            // The users are cached before they are wrapped as a page, which is the same order used
            // by search, searchNextPage and getFollowing.
            accountsMemoryCache.putUsers(response)
            PagedResponse.fromResponse(response)
        }

    override fun getVerifiedFollowersV2Next(url: String): ApiFlow<PagedResponse<List<TruthBasicUser>>> =
        apiFlowOf {
            val response = accountsApi.getVerifiedFollowersV2Next(url)
            PagedResponse.fromResponse(response)
        }

    override fun getTvStatus(accountId: String): ApiFlow<LiveTvStatus> =
        apiFlowOf {
            accountsApi.getTvStatus(accountId)
        }

    override fun getAccountByAcct(acct: String): ApiFlow<TorleTorUser> =
        apiFlowOf {
            // Check memory cache first
            val cached = accountsMemoryCache.getByAcct(acct)
            // On a cache hit, the cached user is wrapped as a Success and no request is made. On a
            // miss, the API result is returned as-is and is not stored here.
            if (cached != null) {
                ApiResponse.Success(cached)
            } else {
                accountsApi.getAccountByAcct(acct)
            }
        }

    override fun getAccountByAcctWithoutCache(acct: String): ApiFlow<TorleTorUser> =
        apiFlowOf {
            // This always goes to the network and ignores any cached user for the same acct.
            accountsApi.getAccountByAcct(acct)
        }

    override fun unmute(id: String): ApiFlow<UserRelationship> =
        apiFlowOf {
            accountsApi.unmute(id).also { relationshipsCache.putSuccess(it) }
        }

    override fun block(id: String): ApiFlow<UserRelationship> =
        apiFlowOf {
            accountsApi.block(id).also { relationshipsCache.putSuccess(it) }
        }

    override fun follow(id: String, reTruths: Boolean?): ApiFlow<UserRelationship> =
        apiFlowOf {
            // This overload sends no notify value. The one below forwards notify as well, and both
            // store the returned relationship.
            accountsApi.follow(
                id = id,
                reblogs = reTruths,
            ).also { relationshipsCache.putSuccess(it) }
        }

    override fun follow(id: String, reTruths: Boolean?, notify: Boolean?): ApiFlow<UserRelationship> =
        apiFlowOf {
            accountsApi.follow(id = id, notify = notify, reblogs = reTruths).also { relationshipsCache.putSuccess(it) }
        }

    override fun getStatusesByUserIdNext(url: String): ApiFlow<TeltaViaResult> =
        apiFlowOf {
            // The cache write runs before the conversion to TeltaViaResult, the same order as in
            // getStatusesByUserId.
            accountsApi.getStatusesWithNextPageUrl(url).also { response ->
                accountsMemoryCache.putStatuses(response)
            }.let { response ->
                TeltaViaResult.mapTeltaViaResponse(response)
            }
        }

    override fun unfollow(id: String): ApiFlow<UserRelationship> =
        apiFlowOf {
            accountsApi.unfollow(id).also { relationshipsCache.putSuccess(it) }
        }

    override fun getFollowingV2(id: String): ApiFlow<PagedResponse<List<TruthBasicUser>>> =
        apiFlowOf {
            val response = accountsApi.getFollowingV2(id)
            PagedResponse.fromResponse(response)
        }

    override fun unblock(id: String): ApiFlow<UserRelationship> =
        apiFlowOf {
            accountsApi.unblock(id).also { relationshipsCache.putSuccess(it) }
        }

    override fun searchNextPage(next: String?): ApiFlow<PagedResponse<List<TorleTorUser>>> =
        apiFlowOf {
            // A null next makes requireNotNull throw IllegalArgumentException inside the flow
            // block before any request is sent.
            val response = accountsApi.searchNextPage(requireNotNull(next))
            accountsMemoryCache.putUsers(response)
            PagedResponse.fromResponse(response)
        }

    override fun getFollowing(id: String): ApiFlow<PagedResponse<List<TorleTorUser>>> =
        apiFlowOf {
            val response = accountsApi.getFollowing(id)
            accountsMemoryCache.putUsers(response)
            PagedResponse.fromResponse(response)
        }

    /**
     * Suspend variant of [getAccountById]; returns the raw [ApiResponse]
     * without writing to the account memory cache.
     */
    override suspend fun getAccountByIdResponse(
        id: String,
        authorityId: String?,
    ): ApiResponse<TorleTorUser> = withContext(Dispatchers.IO) {
        // This uses the same event name and keys as getAccountById, so both the flow path and the
        // suspend path are logged under one event.
        logger.d(
            "getAccountById_call", mapOf(
                "source_class" to "AccountsApiServiceImpl",
                "account_id" to id,
                "has_auth_override" to (authorityId != null).toString(),
            )
        )
        // Runs on Dispatchers.IO through withContext, and the response goes straight back to the
        // caller.
        accountsApi.getAccountById(id, authorityId)
    }

    override fun getMutualFollowersV2Next(url: String): ApiFlow<PagedResponse<List<TruthBasicUser>>> =
        apiFlowOf {
            val response = accountsApi.getMutualFollowersV2Next(url)
            PagedResponse.fromResponse(response)
        }

    override fun search(
        query: String?,
        followingOrFollowers: FollowingOrFollowers?,
    ): ApiFlow<PagedResponse<List<TorleTorUser>>> =
        apiFlowOf {
            // A null query is sent as an empty string. A null filter sets both flags to false,
            // while Following gives following = true and followers = false.
            val response = accountsApi.search(
                query = query.orEmpty(),
                following = followingOrFollowers == FollowingOrFollowers.Following,
                followers = followingOrFollowers == FollowingOrFollowers.Followers,
            )
            accountsMemoryCache.putUsers(response)
            PagedResponse.fromResponse(response)
        }

    /**
     * Suspend variant of [getRelationships].
     */
    override suspend fun getRelationshipsResponse(ids: List<String>): ApiResponse<List<UserRelationship>> {
        return withContext(Dispatchers.IO) {
            // The empty-list short cut runs inside the IO context and returns the same empty
            // Success as getRelationships, with no cache write. A non-empty result updates the
            // relationships cache just as the flow variant does.
            if (ids.isEmpty()) return@withContext ApiResponse.Success(emptyList())
            accountsApi.getRelationships(ids).also { relationshipsCache.putAllSuccess(it) }
        }
    }
}
