package app.data.repository

import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import javax.inject.Inject
import kotlin.coroutines.resume
import requests.apiCall

@Suppress("BlockingMethodInNonBlockingContext")
class AccountsRepository @Inject constructor(
    private val accountsApiService: AccountsApiService,
    private val userRelationshipsCache: UserRelationshipsCache,
) {

    // Each call resumes the continuation once: with the API's base error on failure,
    // or with the fetched value once the request has succeeded.
    suspend fun updateCurrentAccount(update: Function2<*, *, *>) = apiCall<TorleTorUser> { continuation ->
        onError { continuation.resume(Result.failure(it.baseError)) }
        val user = execute { accountsApiService.updateCredentials(update) }
        onSuccess { continuation.resume(Result.success(user)) }
    }

    suspend fun fetchUserRelationships(ids: List<String>) = apiCall<Unit> { continuation ->
        onError { continuation.resume(Result.failure(it.baseError)) }
        execute { accountsApiService.getRelationships(ids) }
        // The caller only learns that the request completed; the fetched relationships are not
        // returned.
        onSuccess { continuation.resume(Result.success(Unit)) }
    }

    suspend fun followBack(id: String) = apiCall<UserRelationship> { continuation ->
        onError { continuation.resume(Result.failure(it.baseError)) }
        val relationship = execute { accountsApiService.follow(id) }
        onSuccess {
            // The cache is written before the continuation resumes, so code that runs after
            // followBack returns already sees the new relationship in the cache.
            userRelationshipsCache.update(relationship)
            continuation.resume(Result.success(relationship))
        }
    }

    suspend fun blockAccount(id: String) = apiCall<UserRelationship> { continuation ->
        onError { continuation.resume(Result.failure(it.baseError)) }
        val relationship = execute { accountsApiService.block(id) }
        onSuccess {
            // The relationship is cached before resuming, as in followBack, so callers read the
            // blocked state right after blockAccount returns.
            userRelationshipsCache.update(relationship)
            continuation.resume(Result.success(relationship))
        }
    }
}
