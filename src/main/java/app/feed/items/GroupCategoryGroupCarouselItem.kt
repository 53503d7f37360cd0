/*
 * A group carousel row with a plain string title; by default it hides when its group list is empty
 * and shows no divider.
 */
package app.feed.items

import app.chat.model.BlurredOverlay
import app.groups.main.ViewAllGroupsAction
import com.torletor.core.data.models.TruthOverlayState
import java.util.UUID

data class GroupCategoryGroupCarouselItem(
    override val groups: List<CarouselGroup>,
    val carouselTitle: String,
    override val isLoading: Boolean,
    override val showDivider: Boolean = false,
    override val hideWhenEmpty: Boolean = true,
    val overlay: BlurredOverlay = BlurredOverlay(TruthOverlayState.None),
    val uniqueKey: String = UUID.randomUUID().toString(),
    override val onViewAll: ViewAllGroupsAction,
) : GroupCarouselItem {

    override val tag: String get() = uniqueKey
    override val id: String get() = tag
}
