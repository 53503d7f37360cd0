/*
 * Packs a sync flag and an optional user into the pair that PlaceholderUserCollector consumes.
 */
package app.data.repository

import com.torletor.core.data.models.TorleTorUser

class PlaceholderUserPairFlow {
    suspend fun createPair(
        first: Boolean,
        second: TorleTorUser?
    ): Pair<Boolean, TorleTorUser?> {
        return Pair(first, second)
    }
}
