package app.feed.cache

import app.chat.model.Identified
import kotlinx.coroutines.flow.SharedFlow

/**
 * The items of every timeline by id, shared by the screens, with a stream of their changes.
 */
interface FeedItemCache {
    val updateChannel: SharedFlow<FeedItemUpdate>

    fun getItem(id: String): Identified?

    fun removeItem(id: String)

    fun putItem(id: String, value: Identified)

    fun updateItem(block: (Identified) -> Identified, id: String)
}
