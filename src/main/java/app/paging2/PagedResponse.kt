/*
 * Wraps a successful ApiResponse's value with its parsed Link header and the total and unread
 * counts from its headers, keeping the original code and headers. fromResponse does this and
 * passes errors through unchanged, and the other two factories only forward to it.
 */
package app.paging2

class PagedResponse<T> private constructor(
        val data: T,
        val linkHeader: LinkHeader?,
        val totalCount: Int,
        val unreadCount: Int) {
    /** [data] and [linkHeader], under the names the group ViewModels read. */
    val payload: T get() = data
    val link: LinkHeader? get() = linkHeader

    companion object {
        /** [fromResponse], under the name some callers use. */
        fun <T> asPagedResponse(response: ApiResponse<T>): ApiResponse<PagedResponse<T>> = fromResponse(response)
        fun <T> toStatusesPage(response: ApiResponse<T>): ApiResponse<PagedResponse<T>> = fromResponse(response)

        fun <T> fromResponse(response: ApiResponse<T>): ApiResponse<PagedResponse<T>> = when(response) {
            is ApiResponse.Error -> response
            is ApiResponse.Success -> {
                // A missing link header makes parse return null, so linkHeader is null rather than
                // holding two null URLs.
                val linkHeader = response.responseHeaders["link"]
                val links = LinkHeader.parse(linkHeader)
                // A missing count header gives 0, but a value that toInt cannot parse throws
                // NumberFormatException instead of falling back to 0.
                ApiResponse.Success(
                        PagedResponse(
                                response.value,
                                links,
                                response.responseHeaders["x-total-count"]?.toInt() ?: 0,
                                response.responseHeaders["x-unread-messages-count"]?.toInt() ?: 0
                        ),
                        response.code,
                        response.responseHeaders
                )
            }
        }
    }
}
