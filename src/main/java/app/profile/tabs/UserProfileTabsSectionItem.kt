/*
 * Describes one profile tab entry for a Toggleable list: its label, its tab type and whether it
 * shows an unread indicator. Equality, hashing and the string form all cover the same three
 * constructor properties, so items built from equal values compare equal.
 */
package app.profile.tabs

import com.torletor.app.features.profile.tabs.UserProfileTabType
import app.chat.model.Toggleable

class UserProfileTabsSectionItem(
    override val name: String,
    private val showUnreadIndicator: Boolean,
    val userProfileTabType: UserProfileTabType,
) : Toggleable {
    /**
     * The Toggleable enabled state is just the unread-indicator flag; the item has no separate
     * enabled setting.
     */
    override val isEnabled: Boolean
        get() = showUnreadIndicator

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfileTabsSectionItem) return false

        if (name != other.name) return false
        if (showUnreadIndicator != other.showUnreadIndicator) return false
        if (userProfileTabType != other.userProfileTabType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Uses the usual multiply-by-31 combine over the same fields equals compares, so equal
        // items always hash alike.
        result = 31 * result + showUnreadIndicator.hashCode()
        result = 31 * result + userProfileTabType.hashCode()
        return result
    }

    override fun toString(): String =
        "UserProfileTabsSectionItem(name=$name, showUnreadIndicator=$showUnreadIndicator, userProfileTabType=$userProfileTabType)"
}
