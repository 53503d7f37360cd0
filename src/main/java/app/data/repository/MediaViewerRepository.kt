/*
 * Holds the media viewer's current metadata in a state flow, which setMetadata replaces and clear
 * resets to null, and fetches statuses and chat messages on the IO dispatcher. Collectors of
 * metadata get each new value, and null means nothing is set.
 */
package app.data.repository

import app.status.AccountApi
import app.chat.ChatApi
import app.extension.toTruthResult
import app.paging2.ApiResponse
import app.common.failureResult
import app.support2.TruthResult
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class MediaViewerRepository(
    private val statusRepository: AccountApi,
    private val messagesApiService: ChatApi
) {
    // holds data to be displayed on mediaviewer
   private val _metadata = MutableStateFlow<MediaViewerMetadata?>(null)
    val metadata = _metadata.asStateFlow()


    // clear metadata
    fun clear() {
        _metadata.update { null }
    }

    suspend fun fetchChatMessageById(chatId: String, messageId: String) = withContext(Dispatchers.IO) {
        // An Error becomes a failure carrying the API error, and a Success becomes a success
        // holding the message.
        when(val response = messagesApiService.getChatMessageById(chatId, messageId)) {
            is ApiResponse.Error -> failureResult(response.error)
            is ApiResponse.Success -> Result.success(response.value)
        }
    }

    suspend fun fetchStatusById(id: String) = withContext(Dispatchers.IO) {
        // Yields null whenever the result's value is not a TruthStatus, unlike fetchStatus, which
        // returns the whole result.
        statusRepository.getTruthDetail(id).toTruthResult().value as? TruthStatus
    }

    /** The status with this id, or the failure of its request (on the IO dispatcher). */
    suspend fun fetchStatus(id: String): TruthResult<TruthStatus> = withContext(Dispatchers.IO) {
        statusRepository.getTruthDetail(id).toTruthResult()
    }


    // set data for mediaviewer
    fun setMetadata(metadata: MediaViewerMetadata) {
        _metadata.update { metadata }
    }
}
