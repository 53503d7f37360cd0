/*
 * Describes one tab in the group profile tab row as a Toggleable item.
 */
package app.groups.profile

import com.torletor.app.features.groups.profile.GroupProfileTabType
import app.chat.model.Toggleable

internal data class GroupProfileTabsSectionItem(
  override val name: String,
  val showUnreadIndicator: Boolean,
  val groupProfileTabType: GroupProfileTabType
) : Toggleable {
  /**
   * A tab counts as enabled only while it shows its unread indicator.
   */
  override val isEnabled: Boolean
    get() = showUnreadIndicator
}
