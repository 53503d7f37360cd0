/*
 * An ApiResult holding an id, content, source and image lists, and a nullable conversation id.
 */
package stream

import com.torletor.core.data.models.ai.AIResultImage as TruthImage
import com.torletor.core.data.models.ai.AISource as TruthSource

data class Response(
    val id: String,
    val content: String,
    val searchResults: List<TruthSource>,
    val images: List<TruthImage>,
    val conversationId: String?
) : ApiResult()
