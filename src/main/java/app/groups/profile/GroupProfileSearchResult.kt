package app.groups.profile

import app.paging2.PagedResponse
import com.torletor.core.data.models.SearchResponseModel

/**
 * Holds the paged search response together with separate lists of status and group ids.
 */
data class GroupProfileSearchResult(
    val paginated: PagedResponse<SearchResponseModel>,
    val statusIds: List<String>,
    val groupIds: List<String>
)
