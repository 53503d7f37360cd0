package stream

/**
 * Final result; conversationId may be null and either list may be empty.
 */
data class Response(
    val id: String,
    val content: String,
    val searchResults: List<TruthSource>,
    val images: List<TruthImage>,
    val conversationId: String?
) : ApiResult()
