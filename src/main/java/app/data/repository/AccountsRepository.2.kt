package app.data.repository

import app.api.deferred.ApiCalls
import app.support2.TruthResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class AccountsRepository(
    private val accountsApiService: AccountsApiService,
    private val userRelationshipsCache: UserRelationshipsCache
) {

    /**
     * The request runs on the IO dispatcher, so callers may invoke this from the main thread.
     */
    suspend fun followBack(id: String, notify: Boolean?): TruthResult = withContext(Dispatchers.IO) {
        ApiCalls.call<TruthResult> { continuation ->
            setOnError { continuation.resume(TruthResult(it.baseError)) }
            val relationship = call { accountsApiService.followBack(id, notify) }
            onSuccess {
                // The cache is written before resuming, so code that runs after followBack returns
                // already sees the new relationship in the cache.
                userRelationshipsCache.put(relationship)
                continuation.resume(TruthResult(relationship))
            }
        }
    }

    suspend fun getFollowersV2(id: String, count: Boolean?, v1: Boolean?): TruthResult = withContext(Dispatchers.IO) {
        ApiCalls.call<TruthResult> { continuation ->
            setOnError { continuation.resume(TruthResult(it.baseError)) }
            val request2 = call { accountsApiService.getFollowersV2(id, count, v1) }
            onSuccess { continuation.resume(TruthResult(request2)) }
        }
    }


    suspend fun getFollowersV2Next(link: String): TruthResult = withContext(Dispatchers.IO) {
        ApiCalls.call<TruthResult> { continuation ->
            setOnError { continuation.resume(TruthResult(it.baseError)) }
            val request = call { accountsApiService.getVerifiedFollowersV2Next(link) }
            onSuccess { continuation.resume(TruthResult(request)) }
        }
    }

    suspend fun getFollowingV2(link: String?, follows: Boolean?, shares: Boolean?): TruthResult = withContext(Dispatchers.IO) {
        ApiCalls.call<TruthResult> { continuation ->
            setOnError { continuation.resume(TruthResult(it.baseError)) }
            val request = call { accountsApiService.getFollowingV2(link, follows, shares) }
            onSuccess { continuation.resume(TruthResult(request)) }
        }
    }


}
