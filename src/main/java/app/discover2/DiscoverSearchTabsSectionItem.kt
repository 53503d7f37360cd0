/*
 * Describes one discover search tab entry by its name, unread-indicator flag and tab type.
 * Equality, hashing and the text form are written out by hand over those three fields.
 */
package app.discover2

import app.chat.model.Toggleable
import com.torletor.app.features.discover.tabs.DiscoverSearchTabType

class DiscoverSearchTabsSectionItem(
    override val name: String,
    val showUnreadIndicator: Boolean,
    val discoverSearchTabType: DiscoverSearchTabType,
) : Toggleable {
    /**
     * Toggleable's enabled state is simply the unread-indicator flag.
     */
    override val isEnabled: Boolean
        get() = showUnreadIndicator

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DiscoverSearchTabsSectionItem) return false
        val that = o
        // The tab type is compared by reference, not with equals. hashCode below mixes the same
        // three fields with a multiplier of 31.
        return name == that.name &&
            showUnreadIndicator == that.showUnreadIndicator &&
            discoverSearchTabType === that.discoverSearchTabType
    }

    override fun hashCode(): Int =
        (name.hashCode() * 31 + showUnreadIndicator.hashCode()) * 31 + discoverSearchTabType.hashCode()

    override fun toString(): String =
        "DiscoverSearchTabsSectionItem(" +
            "name=" +
            name +
            ", showUnreadIndicator=" +
            showUnreadIndicator +
            ", discoverSearchTabType=" +
            discoverSearchTabType +
            ')'
}
