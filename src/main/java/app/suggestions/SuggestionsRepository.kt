/*
 * Fetches a page of carousel suggestion profiles at a given index and returns it as a TruthResult,
 * turning ApiCalls' continuation-based handlers into one suspending call.
 */
package app.suggestions

import app.api.deferred.ApiCalls
import app.paging2.PagedResponse
import app.support2.TruthResult
import com.torletor.core.data.models.CarouselSuggestionProfile
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import suggestions.SuggestionsService

class SuggestionsRepository(private val suggestionsApiService: SuggestionsService) {

    suspend fun getSuggestionsCarousel(index: Int): TruthResult<PagedResponse<List<CarouselSuggestionProfile>>> =
        coroutineScope {
            with(ApiCalls) {
                apiCallsAsResult(this@coroutineScope) { continuation ->
                    onError { error -> continuation.resume(TruthResult.failure(error.baseError)) }
                    val result = callSync { suggestionsApiService.getSuggestionsCarousel(index) }
                    onSuccess { continuation.resume(TruthResult(result)) }
                }
            }
        }
}
