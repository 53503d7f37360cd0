/*
 * Compresses several media uris concurrently, one async job each on the application scope,
 * reporting progress under a fresh UUID per item. Results come back as id–result pairs in input
 * order; cancellation is rethrown, and any other failure goes to Crashlytics and yields an empty
 * list.
 */
package app.chat.usecase

import android.net.Uri
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import app.chat.compose.ChatMediaItem
import app.support2.TruthResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CancellationException
import java.util.UUID

class CompressMultipleMediaItems(
    @ApplicationScope private val externalScope: CoroutineScope,
    private val compressMediaItem: CompressMediaItem,

) {
    suspend operator fun invoke(
        uris: List<Uri>,
        onProgressUpdate: (UUID, Float) -> Unit
    ): List<Pair<UUID, TruthResult<ChatMediaItem>>> {
        return runCatching {
            // Keys are random UUIDs, so duplicate uris stay separate entries, and the map keeps
            // insertion order.
            uris.associateBy { UUID.randomUUID() }.map { (id, uri) ->
                externalScope.async {
                    compressMediaItem.compress(id, uri) {
                        onProgressUpdate(id, it)
                    }
                }
            }.let { jobs ->
                try {
                    jobs.awaitAll()
                } catch (e: CancellationException) {
                    // The jobs live in the outer scope, so a cancelled caller must cancel them
                    // itself.
                    jobs.forEach { it.cancel() }
                    throw e
                }
            }
        }.onFailure {
            if (it is CancellationException) throw it
            Firebase.crashlytics.recordException(it)  // Log any error
        }.getOrElse {
            emptyList()  // Provide an empty list as a fallback
        }
    }
}
