package app.timeline.actions

import java.util.UUID
import v1.SearchValue

/**
 * Interface to expose messaging for actions that come from poll UI elements
 */
interface PollActionListener {
    /**
     * Each call reports one poll edit, and the duration is set as separate days, hours and
     * minutes.
     */
    fun reset()
    fun removeOption(id: UUID)
    fun setMultipleChoice(isChecked: Boolean)
    fun updateOption(id: UUID, value: SearchValue)
    fun setDurationDays(days: Int)
    fun setDurationHours(hours: Int)
    fun setDurationMinutes(minutes: Int)
}
