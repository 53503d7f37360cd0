package app.data.repository

import app.api.deferred.ApiCalls
import cache.UserRelationshipsCache
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.UserRelationship
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import network.AccountsApiService

/**
 * Each method wraps a single AccountsApiService call. Only unblockAccount writes to
 * userRelationshipsCache.
 */
class AccountsRepository(
    private val accountsApiService: AccountsApiService,
    private val userRelationshipsCache: UserRelationshipsCache,
    @ApplicationScope private val externalScope: CoroutineScope
) {

    /**
     * The call runs inside coroutineScope, so it is a child of the caller and is cancelled with
     * it, unlike blockAccount and unblockAccount.
     */
    suspend fun fetchUserRelationships(ids: List<String>) = coroutineScope {
        with(ApiCalls) {
            apiCalls { continuation ->
                continuation.resume(Result.success(execute { accountsApiService.fetchUserRelationships(ids) }))
            }
        }
    }

    suspend fun followBack(userId: String, accept: Boolean?) = coroutineScope {
        with(ApiCalls) {
            apiCalls { continuation ->
                continuation.resume(Result.success(execute { accountsApiService.followBack(userId, accept) }))
            }
        }
    }

    /**
     * The caller supplies which service call to make, and T is whatever that request returns. This
     * lets one wrapper serve every current-account update.
     */
    suspend fun <T> updateCurrentAccount(request: suspend (AccountsApiService) -> T) = coroutineScope {
        with(ApiCalls) {
            apiCalls { continuation ->
                continuation.resume(Result.success(execute { request(accountsApiService) }))
            }
        }
    }

    // Runs in the application scope so the block is not cancelled with the caller.
    suspend fun blockAccount(id: String) = with(ApiCalls) {
        externalScope.apiCalls { continuation ->
            continuation.resume(Result.success(execute { accountsApiService.blockAccount(id) }))
        }
    }

    // Runs in the application scope; the cache is updated once the call has completed.
    suspend fun unblockAccount(userId: String) = with(ApiCalls) {
        externalScope.apiCalls { continuation ->
            onFailure { error -> continuation.resume(Result.failure(error)) }
            val relationship: UserRelationship = execute { accountsApiService.unblockAccount(userId) }
            onComplete {
                // The cache is updated before the continuation resumes, so the caller gets the
                // result only after the cache already holds the new relationship.
                userRelationshipsCache.update(relationship)
                continuation.resume(Result.success(relationship))
            }
        }
    }

    suspend fun unfollow(userId: String) = coroutineScope {
        with(ApiCalls) {
            apiCalls { continuation ->
                continuation.resume(Result.success(execute { accountsApiService.unfollow(userId) }))
            }
        }
    }

    suspend fun getFollowersV2Next(cursor: String) = coroutineScope {
        with(ApiCalls) {
            apiCalls { continuation ->
                continuation.resume(Result.success(execute { accountsApiService.getFollowersV2Next(cursor) }))
            }
        }
    }

    suspend fun getFollowingV2(userId: String) = coroutineScope {
        with(ApiCalls) {
            apiCalls { continuation ->
                continuation.resume(Result.success(execute { accountsApiService.getFollowingV2(userId) }))
            }
        }
    }

    suspend fun getFollowingV2Next(cursor: String) = coroutineScope {
        with(ApiCalls) {
            apiCalls { continuation ->
                continuation.resume(Result.success(execute { accountsApiService.getFollowingV2Next(cursor) }))
            }
        }
    }

    /**
     * The nullable flags are passed to the service unchanged, so null is forwarded as-is rather
     * than treated as false.
     */
    suspend fun getFollowersV2(accountId: String, excludeSpam: Boolean?, excludeUnauthenticated: Boolean?) = coroutineScope {
        with(ApiCalls) {
            apiCalls { continuation ->
                continuation.resume(
                    Result.success(execute { accountsApiService.getFollowersV2(accountId, excludeSpam, excludeUnauthenticated) })
                )
            }
        }
    }

    suspend fun getVerifiedFollowersV2Next(cursor: String) = coroutineScope {
        with(ApiCalls) {
            apiCalls { continuation ->
                continuation.resume(Result.success(execute { accountsApiService.getVerifiedFollowersV2Next(cursor) }))
            }
        }
    }

    suspend fun mute(userId: String) = coroutineScope {
        with(ApiCalls) {
            apiCalls { continuation ->
                continuation.resume(Result.success(execute { accountsApiService.mute(userId) }))
            }
        }
    }

    suspend fun unmute(userId: String) = coroutineScope {
        with(ApiCalls) {
            apiCalls { continuation ->
                continuation.resume(Result.success(execute { accountsApiService.unmute(userId) }))
            }
        }
    }

    suspend fun getMutualFollowersV2Next(cursor: String) = coroutineScope {
        with(ApiCalls) {
            apiCalls { continuation ->
                continuation.resume(Result.success(execute { accountsApiService.getMutualFollowersV2Next(cursor) }))
            }
        }
    }
}
