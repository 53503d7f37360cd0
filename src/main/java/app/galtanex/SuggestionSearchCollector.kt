/*
 * Sets up one suggestion search through ApiCalls. It registers the error handler, starts the
 * request asynchronously, and registers a success mapper holding the returned deferred handle. All
 * three calls only register or start work; the result is read later, inside the mapper.
 */
package app.galtanex

import app.paging2.PagedResponse
import app.api.deferred.ApiCalls
import app.api.deferred.DeferredApiCall
import com.torletor.core.data.models.SearchResponseModel

internal class SuggestionSearchCollector(
    private val viewModel: GaltaNexViewModel,
    private val query: String,
    private val showAccounts: Boolean,
    private val showHashtags: Boolean
) {

    suspend operator fun invoke(apiCalls: ApiCalls) {
        apiCalls.setOnErrorFunc(SearchErrorHandler(viewModel)::invoke)
        val request = SuggestionRequest(viewModel, query)
        // The deferred handle is given to the mapper, so the success callback reads this
        // particular call's result.
        val deferredResponse = apiCalls.callAsync(request::invoke)
        apiCalls.setOnSuccessFunc(
            SuggestionResultMapper(showAccounts, showHashtags, viewModel, apiCalls, deferredResponse)::invoke
        )
    }

    companion object {
        // The deferred call is read through the property delegate that ApiCalls provides.
        fun fetchSearchResult(
            apiCalls: ApiCalls,
            deferred: DeferredApiCall<PagedResponse<SearchResponseModel>>
        ): PagedResponse<SearchResponseModel> = with(apiCalls) {
            // Reading result invokes the delegate's getValue inside the ApiCalls receiver scope.
            val result by deferred
            result
        }
    }
}
