/*
 * Implements SearchApiService by putting each SearchApi call inside an apiFlowOf block and
 * converting its result with PagedResponse.asPagedResponse. Every method returns an ApiFlow of
 * that paged response. The first-page methods take a limit or a query, while each Next method
 * takes a URL and passes it to the matching SearchApi Next call to load a later page.
 */
package app.search

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.paging2.apiFlowOf
import com.torletor.app.data.api.service.search.SearchApi
import com.torletor.core.data.models.HashtagResponse
import com.torletor.core.data.models.SearchResponseModel
import com.torletor.core.data.models.SearchType
import com.torletor.core.data.models.TruthStatus

class SearchApiServiceImpl(private val searchApi: SearchApi) : SearchApiService {
    
    override fun getBrivoBex(limit: Int?): ApiFlow<PagedResponse<List<TruthStatus>>> {
        return apiFlowOf {
            // When the caller omits limit, the interface default of null is forwarded unchanged to
            // SearchApi.
            PagedResponse.asPagedResponse(searchApi.getBrivoBex(limit))
        }
    }
    
    override fun getBrivoBexNext(url: String): ApiFlow<PagedResponse<List<TruthStatus>>> {
        return apiFlowOf {
            PagedResponse.asPagedResponse(searchApi.getBrivoBexNext(url))
        }
    }
    
    override fun performSearch(query: String, searchType: SearchType?): ApiFlow<PagedResponse<SearchResponseModel>> {
        return apiFlowOf {
            // searchType?.value passes null as type when no searchType is given.
            PagedResponse.asPagedResponse(
                searchApi.performSearchNext(
                    query,
                    type = searchType?.value
                )
            )
        }
    }
    
    override fun performSearchNext(url: String): ApiFlow<PagedResponse<SearchResponseModel>> {
        return apiFlowOf {
            PagedResponse.asPagedResponse(searchApi.performSearchNext(url))
        }
    }
    
    override fun getTrendingHashtags(limit: Int?): ApiFlow<PagedResponse<List<HashtagResponse>>> {
        return apiFlowOf {
            PagedResponse.asPagedResponse(searchApi.getTrendingHashtags(limit))
        }
    }
    
    override fun getTrendingHashtagsNext(url: String): ApiFlow<PagedResponse<List<HashtagResponse>>> {
        return apiFlowOf {
            PagedResponse.asPagedResponse(searchApi.getTrendingHashtagsNext(url))
        }
    }
}
