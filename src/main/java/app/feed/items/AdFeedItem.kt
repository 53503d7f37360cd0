package app.feed.items

import androidx.compose.runtime.mutableStateOf
import app.chat.model.Identified
import com.torletor.core.data.models.Ad
import java.util.UUID

class AdFeedItem(
    val ad: Ad,
) : Identified {
    /**
     * Each instance gets a fresh random id, so two items for the same ad never share a key.
     */
    override val id = UUID.randomUUID().toString()
    override val tag = id
    val loadingState = mutableStateOf(false)
}
