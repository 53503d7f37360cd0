/*
 * Describes a groups tab by its name and type; the Toggleable enabled flag reports whether the
 * tab's unread indicator shows.
 */
package app.groups.singletons

import app.chat.model.Toggleable
import com.torletor.core.data.models.GroupsTabType

data class GroupsTabsSectionItem(
    override val name: String,
    private val showUnreadIndicator: Boolean,
    val groupsTabType: GroupsTabType,
) : Toggleable {

    override val isEnabled: Boolean
        get() = showUnreadIndicator
}
