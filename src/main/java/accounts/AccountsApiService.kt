package accounts

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.profile.AccountUpdate
import app.teltavia.TeltaViaResult
import com.torletor.core.data.models.FollowingOrFollowers
import com.torletor.core.data.models.LiveTvStatus
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship

/**
 * The accounts service wrapper: profiles, their statuses, follows, blocks and mutes, and the
 * signed-in account's own profile. Implemented by [app.accounts.service.AccountsApiServiceImpl],
 * which keeps the account and relationship caches in step with every answer.
 */
interface AccountsApiService {
    /** Applies [block]'s changes to the signed-in account's profile (images are resized first). */
    fun updateCurrentAccount(block: suspend AccountUpdate.() -> Unit): ApiFlow<TorleTorUser>

    fun loadMoreUsers(url: String): ApiFlow<PagedResponse<List<TorleTorUser>>>

    fun getStatusesByUserId(
        id: String,
        pinned: Boolean = false,
        publicOnly: Boolean = false,
        mediaOnly: Boolean = false,
        excludeRetruths: Boolean = false,
        excludeReplies: Boolean = false,
    ): ApiFlow<TeltaViaResult>

    fun getStatusesByUserIdNext(url: String): ApiFlow<TeltaViaResult>

    /** A profile's truths for the vertical video feed of its media. */
    fun getAccountMedia(
        id: String,
        includeEscalationRepost: Boolean,
        includeReplies: Boolean,
        onlyMedia: Boolean,
        pinnedOnly: Boolean,
        pinnedIncluded: Boolean,
    ): ApiFlow<TeltaViaResult>

    fun getMediaPage(url: String): ApiFlow<TeltaViaResult>

    fun getAccountById(id: String, authorityId: String? = null): ApiFlow<TorleTorUser>

    suspend fun getAccountByIdResponse(id: String, authorityId: String? = null): ApiResponse<TorleTorUser>

    fun getAccountByAcct(acct: String): ApiFlow<TorleTorUser>

    /** The account as the server has it now (the lists' and the reply mentions' lookup). */
    fun lookupAccount(acct: String): ApiFlow<TorleTorUser> = getAccountByAcctWithoutCache(acct)

    /** As [getAccountByAcct], but always asks the server. */
    fun getAccountByAcctWithoutCache(acct: String): ApiFlow<TorleTorUser>

    fun getRelationships(ids: List<String>): ApiFlow<List<UserRelationship>>

    suspend fun getRelationshipsResponse(ids: List<String>): ApiResponse<List<UserRelationship>>

    fun follow(id: String, reTruths: Boolean? = null): ApiFlow<UserRelationship>

    /** A follow that also sets whether the account's new truths alert the follower ([notify]). */
    fun follow(id: String, reTruths: Boolean?, notify: Boolean?): ApiFlow<UserRelationship>

    fun unfollow(id: String): ApiFlow<UserRelationship>

    fun block(id: String): ApiFlow<UserRelationship>

    fun unblock(id: String): ApiFlow<UserRelationship>

    fun mute(id: String): ApiFlow<UserRelationship>

    fun unmute(id: String): ApiFlow<UserRelationship>

    fun getFollowers(id: String): ApiFlow<PagedResponse<List<TorleTorUser>>>

    fun getFollowing(id: String): ApiFlow<PagedResponse<List<TorleTorUser>>>

    fun getFollowersV2(
        id: String,
        limit: Boolean? = null,
        following: Boolean? = null,
    ): ApiFlow<PagedResponse<List<TruthBasicUser>>>

    fun getFollowersV2Next(url: String): ApiFlow<PagedResponse<List<TruthBasicUser>>>

    fun getVerifiedFollowersV2Next(url: String): ApiFlow<PagedResponse<List<TruthBasicUser>>>

    fun getMutualFollowersV2Next(url: String): ApiFlow<PagedResponse<List<TruthBasicUser>>>

    fun getFollowingV2(id: String): ApiFlow<PagedResponse<List<TruthBasicUser>>>

    fun getFollowingV2Next(url: String): ApiFlow<PagedResponse<List<TruthBasicUser>>>

    /** The statuses the signed-in account reacted to. */
    fun getLikes(): ApiFlow<PagedResponse<List<TruthStatus>>>

    fun getLikesNext(url: String): ApiFlow<PagedResponse<List<TruthStatus>>>

    fun getTvStatus(accountId: String): ApiFlow<LiveTvStatus>

    fun search(
        query: String?,
        followingOrFollowers: FollowingOrFollowers? = null,
    ): ApiFlow<PagedResponse<List<TorleTorUser>>>

    fun searchNextPage(next: String?): ApiFlow<PagedResponse<List<TorleTorUser>>>
}
