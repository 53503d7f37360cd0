/*
 * Implements SuggestionsService by forwarding each call to SuggestionsApi inside an apiFlow block.
 * The five read methods wrap the raw API result with PagedResponse.fromResponse, and their Next
 * variants pass a url straight through instead of building parameters. The follow and unfollow
 * methods return the API's relationship list unchanged after writing it into relationshipsCache,
 * which is the only state this class touches.
 */
package suggestions

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.paging2.apiFlowOf as apiFlow
import relationships.UserRelationshipsCache
import com.torletor.app.data.api.service.suggestions.SuggestionsApi
import com.torletor.core.data.models.AutoFollowAccounts
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.data.models.SuggestedAccount
import com.torletor.core.data.models.UserRelationship

/**
 * Keeps no state of its own; only the two category methods write to relationshipsCache.
 */
class SuggestionsApiServiceImpl(
    private val suggestionsApi: SuggestionsApi,
    private val relationshipsCache: UserRelationshipsCache
): SuggestionsService {
    override fun unfollowSuggestedCategory(categoryId: String): ApiFlow<List<UserRelationship>> =
        apiFlow {
            // Keep the cached relationships in step with the server's answer
            suggestionsApi.unfollowSuggestedCategory(categoryId).also {
                // Because also returns its receiver, the block still yields the list the API
                // returned, and the cache is written before that value is returned. If the API
                // call throws, this write never runs.
                relationshipsCache.putAllSuccess(it)
            }
        }
     override fun getAutoFollowAccounts(): ApiFlow<PagedResponse<List<AutoFollowAccounts>>> =
         apiFlow { PagedResponse.fromResponse(suggestionsApi.getAutoFollowAccounts()) }

    /**
     * limit is forwarded unchanged; when a caller omits it, the interface default of 50 applies.
     */
    override fun getSuggestionsCarousel(limit: Int): ApiFlow<PagedResponse<List<CarouselSuggestionProfile>>> =
        apiFlow { PagedResponse.fromResponse(suggestionsApi.getSuggestionsCarousel(limit)) }

    override fun getSuggestions(): ApiFlow<PagedResponse<List<SuggestedAccount>>> =
        apiFlow { PagedResponse.fromResponse(suggestionsApi.getSuggestions()) }

    override fun followSuggestedCategory(categoryId: String): ApiFlow<List<UserRelationship>> =
        apiFlow {
            // Keep the cached relationships in step with the server's answer
            suggestionsApi.followSuggestedCategory(categoryId).also {
                relationshipsCache.putAllSuccess(it)
            }

        }

    /**
     * The url is forwarded as given with no check here, so an empty or malformed value reaches
     * SuggestionsApi unchanged.
     */
    override fun getSuggestionsNext(url: String): ApiFlow<PagedResponse<List<SuggestedAccount>>> =
        apiFlow { PagedResponse.fromResponse(suggestionsApi.getSuggestionsNext(url)) }

    override fun getSuggestionsCarouselNext(url: String): ApiFlow<PagedResponse<List<CarouselSuggestionProfile>>> =
        apiFlow { PagedResponse.fromResponse(suggestionsApi.getSuggestionsCarouselNext(url)) }
}
