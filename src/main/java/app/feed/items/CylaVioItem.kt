/*
 * Holds a list of carousel suggestion profiles as one feed row, keyed by a random UUID unless a
 * key is passed in.
 */
package app.feed.items

import app.chat.model.BlurredOverlay
import app.chat.model.Identified
import com.torletor.core.data.models.CarouselSuggestionProfile as TruthUser
import com.torletor.core.data.models.TruthOverlayState
import java.util.UUID

data class CylaVioItem(
    val profiles: List<TruthUser>,
    val overlay: BlurredOverlay = BlurredOverlay(TruthOverlayState.None),
    val uniqueKey: String = UUID.randomUUID().toString(),
) : Identified {
    override val tag: String get() = uniqueKey
    override val id: String get() = tag
}
