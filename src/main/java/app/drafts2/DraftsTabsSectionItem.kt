/*
 * Describes one tab entry in a drafts tab section as a Toggleable whose enabled state mirrors the
 * unread-indicator flag. Equality, hashing and the string form are written by hand in the shape a
 * data class would produce, so two items built from equal arguments compare equal and hash alike.
 */
package app.drafts2

import app.chat.model.Toggleable
import com.torletor.app.features.timeline.galtanex.drafts.tabs.DraftsTabType

public class DraftsTabsSectionItem(
  override val name: String,
  private val showUnreadIndicator: Boolean,
  public val draftsTabType: DraftsTabType,
) : Toggleable {
  /**
   * An item is enabled exactly when it should show the unread indicator; no separate enabled flag
   * exists.
   */
  public override val isEnabled: Boolean get() = showUnreadIndicator

  public override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is DraftsTabsSectionItem) {
          return false
        }
        if (this.name != other.name) {
          return false
        }
        if (this.showUnreadIndicator != other.showUnreadIndicator) {
          return false
        }
        if (this.draftsTabType != other.draftsTabType) {
          return false
        }
        return true
      }

  /**
   * Mixes the three properties with the multiplier 31; any property compared in equals must also
   * feed this hash, or equal items could land in different hash buckets.
   */
  public override fun hashCode(): Int {
        var result: Int = this.name.hashCode()
        result = result * 31 + this.showUnreadIndicator.hashCode()
        result = result * 31 + this.draftsTabType.hashCode()
        return result
      }

  public override fun toString(): String {
        val itemName: String = this.name
        val showIndicator: Boolean = this.showUnreadIndicator
        val tabType: DraftsTabType = this.draftsTabType
        val sb: StringBuilder = StringBuilder()
        sb.append("DraftsTabsSectionItem(name=").append(itemName).append(", showUnreadIndicator=")
            .append(showIndicator).append(", draftsTabType=").append(tabType).append(")")
        return sb.toString()
      }
}
