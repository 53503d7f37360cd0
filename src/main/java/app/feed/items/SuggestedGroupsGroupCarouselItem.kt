/*
 * A group carousel row titled by a string resource id; unlike the category carousel, it stays
 * shown when empty by default.
 */
package app.feed.items

import androidx.annotation.StringRes
import app.chat.model.BlurredOverlay
import app.groups.main.ViewAllSuggestedGroupsAction
import com.torletor.core.data.models.TruthOverlayState
import java.util.UUID

data class SuggestedGroupsGroupCarouselItem(
    override val groups: List<CarouselGroup>,
    @StringRes val carouselTitleResId: Int,
    override val isLoading: Boolean,
    override val showDivider: Boolean = false,
    override val hideWhenEmpty: Boolean = false,
    val overlay: BlurredOverlay = BlurredOverlay(TruthOverlayState.None),
    val uniqueKey: String = UUID.randomUUID().toString(),
    override val onViewAll: ViewAllSuggestedGroupsAction,
) : GroupCarouselItem {

    override val tag: String get() = uniqueKey
    override val id: String get() = tag
}
