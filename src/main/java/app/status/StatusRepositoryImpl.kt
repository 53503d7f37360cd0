/*
 * Implements AccountApi by passing each call to a StatusApi2 service and wrapping the outcome in
 * TruthResult. Two lookups by id check StatusCache first. Three methods use apiCalls: they
 * register onError and onSuccess handlers that resume the continuation with a failure or a
 * success. The other methods map an ApiResponse directly: Error becomes a failure with its error,
 * and Success becomes a success with its data.
 */
package app.status

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.paging2.apiFlowOf as apiFlow
import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import com.torletor.core.data.models.TruthStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class StatusRepositoryImpl(
    val statusApiService: StatusApi2,
    private val dataStore: StatusCache
) : AccountApi {
    // Completes with the error of a failed call, or with the loaded body once the call succeeds.
    override suspend fun followAccount(accountId: String): TruthResult<TruthStatus> = coroutineScope {
        apiCalls { continuation ->
            onError { continuation.resume(TruthResult.failure(it.error)) }
            // The onSuccess handler wraps this pinStatus result, so callers receive it as the
            // success body.
            val response = invokeResponse { statusApiService.pinStatus(accountId) }
            onSuccess { continuation.resume(TruthResult.success(response)) }
        }
    }

    override suspend fun unfollowAccount(accountId: String): TruthResult<TruthStatus> {
        // A non-null cached status returns at once and no network call is made; null counts as a
        // miss.
        val cachedTruth = dataStore.getCachedStatus(accountId)
        return if (cachedTruth != null) {
            TruthResult.success(cachedTruth)
        } else {
            // Only on a cache miss does the summary request run, on Dispatchers.IO rather than the
            // caller's dispatcher.
            when (val response = withContext(Dispatchers.IO) {
                statusApiService.getStatusSummary(accountId)
            }) {
                is ApiResponse.Error -> TruthResult.failure(response.error)
                is ApiResponse.Success -> TruthResult.success(response.data)
            }
        }
    }

    override suspend fun muteAccount(id: String): TruthResult<PagedResponse<List<TruthStatus>>> {
        // There is no cache lookup and no dispatcher switch here, so the request runs in the
        // caller's context.
        return when (val response = statusApiService.getStatusHistory(id)) {
            is ApiResponse.Error -> TruthResult.failure(response.error)
            is ApiResponse.Success -> TruthResult.success(response.data)
        }
    }


    override suspend fun getAccountFollowers(
        accountId: String,
        googleApiKey: String
    ): TruthResult<TeltaViaResult> = coroutineScope {
        apiCalls { continuation ->
            onError { continuation.resume(TruthResult.failure(it.error)) }
            // The googleApiKey is passed to getStatusReplies unchanged, together with accountId.
            val response = invokeResponse { statusApiService.getStatusReplies(accountId, googleApiKey) }
            onSuccess { continuation.resume(TruthResult.success(response)) }
        }
    }

    override suspend fun blockAccount(accountId: String): TruthResult<TeltaViaResult> = coroutineScope {
        apiCalls { continuation ->
            onError { continuation.resume(TruthResult.failure(it.error)) }
            // This follows the same handler pattern as followAccount, with the bookmarkStatus
            // result as the success body.
            val response = invokeResponse { statusApiService.bookmarkStatus(accountId) }
            onSuccess { continuation.resume(TruthResult.success(response)) }
        }
    }

    override suspend fun getAccountsPage(page: String): TruthResult<PagedResponse<List<TruthStatus>>> =
        when (val response = statusApiService.getNextStatusHistory(page)) {
            is ApiResponse.Error -> TruthResult.failure(response.error)
            is ApiResponse.Success -> TruthResult.success(response.data)
        }


    override suspend fun getTruthDetail(id: String): ApiFlow<TruthStatus> {
        // The cache is read once, when the flow is built, not each time the flow runs.
        val cachedTruthDetail = dataStore.getCachedStatus(id)
        return apiFlow {
            if (cachedTruthDetail != null) {
                // Wrapping the cached status as ApiResponse.Success lets cache hits and network
                // responses reach collectors in the same form.
                ApiResponse.Success(cachedTruthDetail)
            } else {
                statusApiService.getStatusSummary(id)
            }
        }
    }
}
