/*
 * A suggested groups row that imports the group model under the alias CarouselGroup; by default it
 * is not loading and shows its divider.
 */
package app.feed.items

import app.chat.model.BlurredOverlay
import app.chat.model.Identified
import com.torletor.core.data.models.groups.TruthGroup as CarouselGroup
import com.torletor.core.data.models.TruthOverlayState
import java.util.UUID

data class SuggestedGroupsItem(
    val groups: List<CarouselGroup>,
    val isLoading: Boolean = false,
    val showDivider: Boolean = true,
    val overlay: BlurredOverlay = BlurredOverlay(TruthOverlayState.None),
    val uniqueKey: String = UUID.randomUUID().toString(),
) : Identified {

    override val tag: String get() = uniqueKey
    override val id: String get() = tag
}
