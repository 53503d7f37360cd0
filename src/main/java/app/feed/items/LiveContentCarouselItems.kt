/*
 * A carousel row of live content whose default key is built from the items' channel ids.
 */
package app.feed.items

import app.chat.model.BlurredOverlay
import app.chat.model.Identified
import com.torletor.core.data.models.LiveContent
import com.torletor.core.data.models.TruthOverlayState

data class LiveContentCarouselItems(
    val contents: List<LiveContent>,
    val overlay: BlurredOverlay = BlurredOverlay(TruthOverlayState.None),
    val uniqueKey: String = buildString {
        /**
         * Channel ids a and b give the key a+b+, so the same channels in the same order give the
         * same key.
         */
        contents.forEach { append("${it.channelId}+") }
    },
) : Identified {
    override val tag: String get() = uniqueKey
    override val id: String get() = tag
}
