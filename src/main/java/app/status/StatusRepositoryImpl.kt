package app.status

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.apiFlowOf as apiFlow
import app.teltavia.TeltaViaResult
import com.torletor.core.data.models.TruthStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Reads statuses from StatusCache where a method checks it, otherwise from statusApiService, and
 * returns each outcome as a Result or an ApiFlow.
 */
class StatusRepositoryImpl(
    val statusApiService: StatusApi2,
    private val dataStore: StatusCache
) : AccountApi {
    // Completes with the error of a failed call, or with the loaded body once the call succeeds.
    override suspend fun fetchTruthDetail(accountId: String): Result<TruthStatus> = coroutineScope {
        apiCalls { continuation ->
            onError { continuation.resume(Result.failure(it.error)) }
            val response = invokeResponse { statusApiService.pinStatus(accountId) }
            onSuccess { continuation.resume(Result.success(response)) }
        }
    }

    override suspend fun getStatusById(accountId: String): Result<TruthStatus> {
        // A cache hit returns at once and makes no request.
        val cachedTruth = dataStore.getCachedStatus(accountId)
        return if (cachedTruth != null) {
            Result.success(cachedTruth)
        } else {
            // The summary request runs on Dispatchers.IO, and the caller resumes on its own
            // dispatcher with the result.
            when (val response = withContext(Dispatchers.IO) {
                statusApiService.getStatusSummary(accountId)
            }) {
                is ApiResponse.Error -> Result.failure(response.error)
                is ApiResponse.Success -> Result.success(response.body)
            }
        }
    }

    override suspend fun fetchStatusHistory(id: String): Result<TeltaViaResult> {
        return when (val response = statusApiService.getStatusHistory(id)) {
            is ApiResponse.Error -> Result.failure(response.error)
            is ApiResponse.Success -> Result.success(response.body)
        }
    }


    override suspend fun fetchTruthDescendants(
        accountId: String,
        googleApiKey: String
    ): Result<TeltaViaResult> = coroutineScope {
        // Completes with the call's error, or with the loaded replies once the call succeeds.
        apiCalls { continuation ->
            onError { continuation.resume(Result.failure(it.error)) }
            val response = invokeResponse { statusApiService.getStatusReplies(accountId, googleApiKey) }
            onSuccess { continuation.resume(Result.success(response)) }
        }
    }

    override suspend fun fetchTruthAncestors(accountId: String): Result<TeltaViaResult> = coroutineScope {
        apiCalls { continuation ->
            onError { continuation.resume(Result.failure(it.error)) }
            val response = invokeResponse { statusApiService.bookmarkStatus(accountId) }
            onSuccess { continuation.resume(Result.success(response)) }
        }
    }

    override suspend fun fetchNextStatusHistory(page: String): Result<TeltaViaResult> =
        when (val response = statusApiService.getNextStatusHistory(page)) {
            is ApiResponse.Error -> Result.failure(response.error)
            is ApiResponse.Success -> Result.success(response.body)
        }


    override suspend fun getTruthDetail(id: String): ApiFlow<TruthStatus> {
        // The cache is read once, when getTruthDetail is called, not each time the returned flow
        // runs.
        val cachedTruthDetail = dataStore.getCachedStatus(id)
        return apiFlow {
            if (cachedTruthDetail != null) {
                // A cached status is wrapped as a Success, so collectors handle it the same way as
                // a network result.
                ApiResponse.Success(cachedTruthDetail)
            } else {
                statusApiService.getStatusSummary(id)
            }
        }
    }
}
