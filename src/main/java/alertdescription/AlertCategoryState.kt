/*
 * Holds one alert category's display state: label data handed to FilterLabel, the alert count,
 * fixed unpin and sort permissions, and mutable pinned and follow-mentions flags.
 */
package alertdescription

import com.torletor.app.features.alerts.models.AlertCategoryType

class AlertCategoryState(
    internal val category: AlertCategoryType,
    followMentions: Boolean = false,
    private val alertCount: Int = 0,
    internal val canUnpin:Boolean,
    internal val canSort:Boolean,
    pinned: Boolean
) : FilterLabel(category.nameResourceId, alertCount, category.categoryKey) {
    internal var pinned: Boolean = pinned

    internal var followMentions = followMentions

    /**
     * Equal only when all six fields match; because pinned and followMentions are vars, the result
     * for a given pair can change after construction.
     */
    override fun equals(other: Any?): Boolean {
        return other is AlertCategoryState &&
                category == other.category &&
                this.alertCount == other.alertCount &&
                this.canUnpin == other.canUnpin &&
                this.canSort == other.canSort &&
                this.pinned == other.pinned&&
                this.followMentions == other.followMentions
    }

    /**
     * Uses the same fields as equals except followMentions, so states differing only there share a
     * hash yet stay unequal.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + alertCount
        result = 31 * result +canUnpin.hashCode()
        result = 31 * result +canSort.hashCode()
        result = 31 * result + pinned.hashCode()
        return result
    }
}
