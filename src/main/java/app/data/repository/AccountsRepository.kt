package app.data.repository

import accounts.AccountsApiService
import app.api.deferred.ApiCalls
import app.paging2.ApiFlow
import app.profile.AccountUpdate
import app.support2.Failure
import app.support2.TruthResult
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import relationships.UserRelationshipsCache

/**
 * Each method wraps a single AccountsApiService call. Relationship changes (follow, unfollow,
 * block, unblock, mute, unmute) all write their result into the shared cache.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class AccountsRepository @Inject constructor(
    val accountsApiService: AccountsApiService,
    val userRelationshipsCache: UserRelationshipsCache,
    @ApplicationScope private val externalScope: CoroutineScope
) {

    // Each call resumes the continuation once: with the API's base error on failure,
    // or with the fetched value once the request has succeeded.
    private suspend fun <T> request(
        onSuccess: (T) -> Unit = {},
        call: suspend () -> ApiFlow<T>,
    ): TruthResult<T> = ApiCalls.apiCallsAsResult(externalScope) { continuation ->
        setOnErrorFunc { continuation.resume(TruthResult(Failure(it.baseError))) }
        val value = callSync { call() }
        setOnSuccessFunc {
            // The cache is written before the continuation resumes, so code that runs after the
            // call returns already sees the new relationship in the cache.
            onSuccess(value)
            continuation.resume(TruthResult(value))
        }
    }

    private suspend fun relationshipRequest(call: suspend () -> ApiFlow<UserRelationship>) =
        request(onSuccess = { relationship: UserRelationship -> userRelationshipsCache.update(relationship) }, call = call)

    // The caller only learns the fetched relationships; the cache is updated with them too.
    suspend fun fetchUserRelationships(ids: List<String>) =
        request(onSuccess = { relationships: List<UserRelationship> -> userRelationshipsCache.updateAll(relationships) }) {
            accountsApiService.getRelationships(ids)
        }

    suspend fun followBack(id: String, notify: Boolean?) = relationshipRequest { accountsApiService.follow(id, null, notify) }

    suspend fun updateCurrentAccount(update: suspend AccountUpdate.() -> Unit): TruthResult<TorleTorUser> =
        request { accountsApiService.updateCurrentAccount(update) }

    suspend fun blockAccount(id: String) = relationshipRequest { accountsApiService.block(id) }

    suspend fun unblockAccount(userId: String) = relationshipRequest { accountsApiService.unblock(userId) }

    suspend fun unfollow(userId: String) = relationshipRequest { accountsApiService.unfollow(userId) }

    suspend fun mute(userId: String) = relationshipRequest { accountsApiService.mute(userId) }

    suspend fun unmute(userId: String) = relationshipRequest { accountsApiService.unmute(userId) }

    /**
     * The nullable flags are passed to the service unchanged, so null is forwarded as-is rather
     * than treated as false.
     */
    suspend fun getFollowersV2(accountId: String, excludeSpam: Boolean?, excludeUnauthenticated: Boolean?) =
        request { accountsApiService.getFollowersV2(accountId, excludeSpam, excludeUnauthenticated) }

    suspend fun getFollowersV2Next(cursor: String) = request { accountsApiService.getFollowersV2Next(cursor) }

    suspend fun getFollowingV2(userId: String) = request { accountsApiService.getFollowingV2(userId) }

    suspend fun getFollowingV2Next(cursor: String) = request { accountsApiService.getFollowingV2Next(cursor) }

    // Follower pages are passed straight through; unlike the relationship calls, nothing here
    // writes to the cache.
    suspend fun getVerifiedFollowersV2Next(cursor: String) = request { accountsApiService.getVerifiedFollowersV2Next(cursor) }

    suspend fun getMutualFollowersV2Next(cursor: String) = request { accountsApiService.getMutualFollowersV2Next(cursor) }
}
