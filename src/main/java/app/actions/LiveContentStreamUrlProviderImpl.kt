/*
 * Looks up a live channel's stream URL through TvRepository, returning null when the lookup fails.
 */
package app.actions

import app.async.TaskResolver
import app.data.repository.TvRepository

class LiveContentStreamUrlProviderImpl(
    private val tvRepository: TvRepository
) : TaskResolver {
    override suspend fun getStreamUrl(channelId: Int): String? {
        return tvRepository.getStreamUrl(channelId).getOrNull()?.url
    }
}
