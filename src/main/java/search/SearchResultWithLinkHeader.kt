/*
 * Bundles one search response with its link header, which may be null.
 */
package search

import app.paging2.LinkHeader
import com.torletor.core.data.models.SearchResponseModel

data class SearchResultWithLinkHeader(
    val searchResult: SearchResponseModel,
    val linkHeader: LinkHeader?
)
