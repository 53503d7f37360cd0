package app.search

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.HashtagResponse
import com.torletor.core.data.models.SearchResponseModel
import com.torletor.core.data.models.SearchType
import com.torletor.core.data.models.TruthStatus

/**
 * Contract for search and trending lookups. Each first-page call has a Next counterpart that takes
 * a URL instead of query arguments, so later pages are loaded without rebuilding the original
 * parameters. Every method returns an ApiFlow of PagedResponse, so first and later pages share one
 * result type.
 */
interface SearchApiService {
    /**
     * Get trending Truths
     * @param limit Maximum number of results to return
     * @return API flow of paged response with list of trending Truths
     */
    fun getBrivoBex(limit: Int? = null): ApiFlow<PagedResponse<List<TruthStatus>>>
    
    /**
     * Get trending Truths from a specific URL (for pagination)
     * @param url The URL to load trending Truths from
     * @return API flow of paged response with list of trending Truths
     */
    fun getBrivoBexNext(url: String): ApiFlow<PagedResponse<List<TruthStatus>>>
    
    /**
     * Perform a search
     * @param query Search query
     * @param searchType Type of search (optional)
     * @return API flow of paged response with search results
     */
    fun performSearch(query: String, searchType: SearchType? = null): ApiFlow<PagedResponse<SearchResponseModel>>
    
    /**
     * Perform a search from a specific URL (for pagination)
     * @param url The URL to perform search from
     * @return API flow of paged response with search results
     */
    fun performSearchNext(url: String): ApiFlow<PagedResponse<SearchResponseModel>>
    
    /**
     * Get trending hashtags
     * @param limit Maximum number of results to return
     * @return API flow of paged response with list of trending hashtags
     */
    fun getTrendingHashtags(limit: Int? = null): ApiFlow<PagedResponse<List<HashtagResponse>>>
    
    /**
     * Get trending hashtags from a specific URL (for pagination)
     * @param url The URL to load trending hashtags from
     * @return API flow of paged response with list of trending hashtags
     */
    fun getTrendingHashtagsNext(url: String): ApiFlow<PagedResponse<List<HashtagResponse>>>
}
