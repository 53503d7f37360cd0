/*
 * Declares the suggestions operations as ApiFlow calls: paged reads with a first-page method and a
 * url-based Next method, plus category follow and unfollow calls that yield relationship lists.
 */
package suggestions

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.AutoFollowAccounts
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.data.models.SuggestedAccount
import com.torletor.core.data.models.UserRelationship

interface SuggestionsService {
    fun getSuggestions(): ApiFlow<PagedResponse<List<SuggestedAccount>>>
    fun getSuggestionsNext(url: String): ApiFlow<PagedResponse<List<SuggestedAccount>>>

    /**
     * Overrides cannot redeclare this default, so every implementation gets 50 when callers leave
     * limit out.
     */
    fun getSuggestionsCarousel(
        limit: Int = 50
    ): ApiFlow<PagedResponse<List<CarouselSuggestionProfile>>>
    /**
     * Takes no limit, so page size for later pages is not set by this call.
     */
    fun getSuggestionsCarouselNext(
        url: String
    ): ApiFlow<PagedResponse<List<CarouselSuggestionProfile>>>

    /**
     * Returns a plain list rather than a PagedResponse, so these results carry no paging data.
     */
    fun followSuggestedCategory(categoryId: String): ApiFlow<List<UserRelationship>>
    fun unfollowSuggestedCategory(categoryId: String): ApiFlow<List<UserRelationship>>

    fun getAutoFollowAccounts():ApiFlow<PagedResponse<List<AutoFollowAccounts>>>
}
