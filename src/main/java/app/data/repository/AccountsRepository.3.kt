package app.data.repository

import app.request.apiRequest
import app.result.ApiResult
import kotlin.coroutines.resume

/**
 * Relationship changes (unfollow, mute, unmute, unblock) all write their result into the shared
 * cache, and the cache is never read here.
 */
class AccountsRepository(
  private val accountsApiService: AccountsApiService,
  private val userRelationshipsCache: UserRelationshipsCache
) {
  // Each request resumes its continuation once: with the base error, or with the response.
  suspend fun unfollow(id: String): ApiResult = apiRequest { continuation ->
    onError { error ->
      continuation.resume(ApiResult(error.baseError))
    }
    val result = execute { accountsApiService.unfollow(id = id) }
    onSuccess {
      // The cache is updated before resuming, so code that continues after unfollow returns
      // already finds the new relationship in the cache.
      userRelationshipsCache.update(userRelationship = result)
      continuation.resume(ApiResult(result))
    }
  }

  suspend fun mute(id: String): ApiResult = apiRequest { continuation ->
    onError { error ->
      continuation.resume(ApiResult(error.baseError))
    }
    val result = execute { accountsApiService.mute(id = id) }
    onSuccess {
      userRelationshipsCache.update(userRelationship = result)
      continuation.resume(ApiResult(result))
    }
  }

  suspend fun unmute(id: String): ApiResult = apiRequest { continuation ->
    onError { error ->
      continuation.resume(ApiResult(error.baseError))
    }
    val result = execute { accountsApiService.unmute(id = id) }
    onSuccess {
      userRelationshipsCache.update(userRelationship = result)
      continuation.resume(ApiResult(result))
    }
  }

  suspend fun unblockAccount(id: String): ApiResult = apiRequest { continuation ->
    onError { error ->
      continuation.resume(ApiResult(error.baseError))
    }
    val result = execute { accountsApiService.unblock(id = id) }
    onSuccess {
      userRelationshipsCache.update(userRelationship = result)
      continuation.resume(ApiResult(result))
    }
  }

  suspend fun getVerifiedFollowersV2Next(id: String): ApiResult = apiRequest { continuation ->
    onError { error ->
      continuation.resume(ApiResult(error.baseError))
    }
    // Follower pages are passed straight through; unlike the relationship calls, nothing here
    // writes to the cache.
    val followers = execute { accountsApiService.getVerifiedFollowersV2Next(id = id) }
    onSuccess {
      continuation.resume(ApiResult(followers))
    }
  }
}
