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

    /** The flag under the name the thread's ad row reads: a tap asked to open the ad's link (the row opens it once, then clears it). */
    val openLinkRequested get() = loadingState

    /** Whether the ad's row is on screen (the list sets it as the row comes and goes). */
    val isVisible = mutableStateOf(false)

    /** How many times the ad was counted as shown; the ad service gets only a plain stand-in. */
    var impressions: Int = 0
        private set

    fun trackImpression(context: android.content.Context) {
        if (isVisible.value) impressions++
    }
}
