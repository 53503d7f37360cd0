/*
 * Holds one tab of the mutes section, with its name, unread-indicator flag and MutesTabType, and
 * reports the indicator flag as Toggleable's isEnabled.
 */
package mutes.tabs.ui

import app.chat.model.Toggleable
import com.torletor.app.features.usersettings.mutes.tabs.MutesTabType

class MutesTabsSectionItem(
    override val name: String,
    val showUnreadIndicator: Boolean,
    val mutesTabType: MutesTabType,
) : Toggleable {
    /** The tab counts as enabled exactly when it shows the unread indicator. */
    override val isEnabled: Boolean
        get() = showUnreadIndicator

    override fun toString(): String = "MutesTabsSectionItem(name=$name, showUnreadIndicator=$showUnreadIndicator, mutesTabType=$mutesTabType)"

    /**
     * Combines the same three fields that equals compares, using the factor 31, so items that are
     * equal also hash alike.
     */
    override fun hashCode(): Int =
        ((name.hashCode() * 31 + showUnreadIndicator.hashCode()) * 31 +
            mutesTabType.hashCode())

    /**
     * Compares name, then the indicator flag, then the tab type, and returns false at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other !is MutesTabsSectionItem) {
            false
        } else if (name != other.name) {
            false
        } else if (showUnreadIndicator != other.showUnreadIndicator) {
            false
        } else {
            mutesTabType == other.mutesTabType
        }
}
