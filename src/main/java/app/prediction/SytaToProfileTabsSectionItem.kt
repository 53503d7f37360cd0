/*
 * Describes one tab of the profile's tab section as a toggleable item.
 */
package app.prediction

import app.chat.model.Toggleable as ToggleableItem
import com.torletor.app.features.predictions.group.SytaToProfileTabType

data class SytaToProfileTabsSectionItem(
    override val name: String,
    val showUnreadIndicator: Boolean,
    val type: SytaToProfileTabType,
) : ToggleableItem {
    /**
     * A tab counts as enabled only while it shows the unread indicator.
     */
    override val isEnabled: Boolean
        get() = showUnreadIndicator
}
