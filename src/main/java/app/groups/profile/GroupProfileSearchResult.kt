package app.groups.profile

import app.paging2.PagedResponse
import com.torletor.core.data.models.SearchResponseModel

/**
 * Holds the paged search response together with separate lists of status and group ids.
 */
data class GroupProfileSearchResult(
    val paginated: PagedResponse<SearchResponseModel>,
    val accountIds: List<String>,
    val groupIds: List<String>
) {
    /** The accounts of the found truths, under the name the search use cases read them by. */
    val statusIds: List<String> get() = accountIds
}
