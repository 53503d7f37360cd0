/*
 * Runs chat message searches through ChatApi and wraps each outcome in a TruthResult. Inside
 * apiCalls, the onError handler resumes the supplied continuation with a failure carrying
 * error.error, and the onSuccess handler resumes it with a success carrying messages.
 */
package app.inbox.interactors

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.chat.ChatApi
import app.paging2.PagedResponse
import app.support2.TruthResult
import com.torletor.core.data.models.ChatSearchMessage
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume

class SearchMessages(private val messagesApiService: ChatApi) {

    suspend operator fun invoke(query: String): TruthResult<PagedResponse<List<ChatSearchMessage>>> {
        return coroutineScope {
            apiCalls { continuation ->
                onError { error ->
                    continuation.resume(TruthResult.failure(error.error))
                }

                // messages is a delegated property backed by callAsync, and it is read only inside
                // the onSuccess block below.
                val messages by callAsync {
                    messagesApiService.searchMessages(query)
                }

                onSuccess {
                    continuation.resume(TruthResult.success(messages))
                }
            }
        }
    }

    /**
     * Fetches a further page from the given url, with the same error and success handling as
     * invoke.
     */
    suspend fun loadMore(url: String): TruthResult<PagedResponse<List<ChatSearchMessage>>> {
        return coroutineScope {
            apiCalls { continuation ->
                onError { error ->
                    continuation.resume(TruthResult.failure(error.error))
                }

                val messages by callAsync {
                    messagesApiService.getSearchMessagesFromUrl(url)
                }

                onSuccess {
                    continuation.resume(TruthResult.success(messages))
                }
            }
        }
    }
}
