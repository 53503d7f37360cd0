/*
 * Collects flag-and-user pairs and asks the placeholder repository to sync the user's id only when
 * the flag is true and the user is non-null.
 */
package app.data.repository

import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.flow.FlowCollector

class PlaceholderUserCollector(
    private val placeholderRepository: PlaceholderRepository
) : FlowCollector<Pair<Boolean, TorleTorUser?>> {

    override suspend fun emit(value: Pair<Boolean, TorleTorUser?>) {
        val (shouldRequestSync, user) = value
        if (shouldRequestSync) {
            user?.let { placeholderRepository.requestSync(it.id) }
        }
    }
}
