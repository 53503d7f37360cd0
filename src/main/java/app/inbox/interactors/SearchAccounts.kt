/*
 * Exposes two ChatApi account lookups, one by search query and one by URL, as suspend calls
 * returning a paged list of user avatars. Each builds an apiCalls block: its error handler resumes
 * the continuation with an ApiFailureResultException, and its success handler resumes it with the
 * callAsync result.
 */
package app.inbox.interactors

import app.chat.ChatApi
import com.torletor.core.data.models.TorleTorUserAvatar
import app.api.deferred.ApiCalls.Companion.apiCalls
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.coroutineScope
import app.paging2.PagedResponse
import app.result.ApiFailureResultException

class SearchAccounts(private val messagesApiService: ChatApi) {

    suspend operator fun invoke(query: String): Result<PagedResponse<List<TorleTorUserAvatar>>> =
        coroutineScope {
            apiCalls { continuation ->
                setOnErrorFunc { result ->
                    continuation.resumeWithException(ApiFailureResultException(result.error))
                }
                val accounts by callAsync {
                    messagesApiService.searchAccounts(query)
                }
                // The delegated accounts value is read only inside the success handler, not when
                // the callAsync is declared.
                setOnSuccessFunc {
                    continuation.resume(Result.success(accounts))
                }
            }
        }

    /**
     * Follows the same flow as invoke, but fetches from the given url through getAvatarsFromUrl.
     */
    suspend fun loadMore(url: String): Result<PagedResponse<List<TorleTorUserAvatar>>> =
        coroutineScope {
            apiCalls { continuation ->
                setOnErrorFunc { result ->
                    continuation.resumeWithException(ApiFailureResultException(result.error))
                }
                val accounts by callAsync {
                    messagesApiService.getAvatarsFromUrl(url)
                }
                setOnSuccessFunc {
                    continuation.resume(Result.success(accounts))
                }
            }
        }
}
