/*
 * Runs search requests through ApiCalls.apiCallsAsResult on the application-scoped coroutine scope
 * and returns each outcome as a TruthResult wrapping a PagedResponse of SearchResponseModel. Both
 * methods follow one pattern: register an error handler that resumes with a failure, fetch the
 * page with callSync, then register a success handler that resumes with that page. performSearch
 * sends a query and SearchType, while performSearchNext requests the page at a given URL.
 */
package app.data.repository

import app.api.deferred.ApiCalls
import app.paging2.PagedResponse
import app.search.SearchApiService
import app.support2.TruthResult
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.SearchResponseModel
import com.torletor.core.data.models.SearchType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume

/**
 * externalScope is handed to apiCallsAsResult on every call.
 */
class SearchRepository(
    @param:ApplicationScope private val externalScope: CoroutineScope,
    private val searchApiService: SearchApiService,
) {

    suspend fun performSearch(
        query: String,
        type: SearchType
    ): TruthResult<PagedResponse<SearchResponseModel>> {
        return ApiCalls.apiCallsAsResult<PagedResponse<SearchResponseModel>>(externalScope) { continuation ->
            // The outcome is delivered through the continuation from the error or success handler.
            setOnErrorFunc {
                // Only the baseError of the error object is carried into the failure result.
                val baseError = it.baseError
                continuation.resume(TruthResult.failure(baseError))
            }
            // The success handler below closes over searchResult, so it is registered after
            // callSync has produced the value.
            val searchResult: PagedResponse<SearchResponseModel> = callSync {
                searchApiService.performSearch(
                    query,
                    type
                )
            }
            setOnSuccessFunc {
                continuation.resume(
                    TruthResult(
                        searchResult
                    )
                )
            }
        }
    }

    suspend fun performSearchNext(nextUrl: String): TruthResult<PagedResponse<SearchResponseModel>> {
        // Same flow as performSearch, with the request addressed by nextUrl instead of a query and
        // type.
        return ApiCalls.apiCallsAsResult<PagedResponse<SearchResponseModel>>(externalScope) { continuation ->
            setOnErrorFunc {
                val baseError = it.baseError
                continuation.resume(TruthResult.failure(baseError))
            }
            val searchResult: PagedResponse<SearchResponseModel> = callSync {
                searchApiService.performSearchNext(
                    nextUrl
                )
            }
            setOnSuccessFunc {
                continuation.resume(
                    TruthResult(
                        searchResult
                    )
                )
            }
        }
    }
}
