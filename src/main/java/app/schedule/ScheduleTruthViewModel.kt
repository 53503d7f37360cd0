/*
 * Holds the schedule being picked and applies each picker change to it. The starting time comes
 * from the decoded "scheduledAt" navigation argument; if parseDateTime gives null, the default
 * time from DefaultScheduleTime is used and originalScheduledAt stays null. Each on…Changed
 * handler passes exactly one field to updateSchedule, which rebuilds the DateTime from the old one
 * and clamps it to the minimum time. The show…Selector methods only set visibility flags in the
 * same state.
 */
package app.schedule

import app.extension.parseDateTime
import app.navhost.NavHandler
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.torletor.app.common.components.component.basic.truthpicker.Meridiem
import com.torletor.app.features.authenticator.createaccount.Month
import app.common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime
import org.joda.time.LocalDate

class ScheduleTruthViewModel(savedStateHandle: SavedStateHandle, override val navHandler: NavHandler) : BaseViewModel<ScheduleTruthScreenUiState, ScheduleTruthViewModelState>() {

    private val scheduledAtArg: String? = Uri.decode(savedStateHandle.get<String>("scheduledAt"))

    /**
     * originalScheduledAt is kept apart from scheduledAt so the UI state can tell editing from
     * creating and keep save disabled until the time differs from it.
     */
    override val stateFlow = scheduledAtArg?.parseDateTime().let { originalScheduledAt ->
        MutableStateFlow<ScheduleTruthViewModelState>(
            ScheduleTruthViewModelState(
                scheduledAt = originalScheduledAt ?: DefaultScheduleTime.defaultScheduledAt(),
                originalScheduledAt = originalScheduledAt
            )
        )
    }

    fun onYearChanged(newYear: Int) = updateSchedule(year = newYear)

    fun onMonthOfYearChanged(newMonth: Month) = updateSchedule(monthOfYear = newMonth.value)

    fun onDayOfMonthChanged(newDay: Int) = updateSchedule(dayOfMonth = newDay)

    fun onHourOfDayChanged(newHour: Int) = updateSchedule(hourOfDay = newHour)

    /**
     * Minute options are zero-padded strings such as "07", which toInt turns into 7; a non-numeric
     * string would throw NumberFormatException.
     */
    fun onMinuteOfHourChanged(newMinute: String) = updateSchedule(minuteOfHour = newMinute.toInt())

    fun onMeridiemChanged(newMeridiem: Meridiem) = updateSchedule(meridiem = newMeridiem)

    fun showDateSelector() {
        stateFlow.update { it.copy(showDateSelection = true) }
    }

    fun showTimeSelector() {
        stateFlow.update { it.copy(showTimeSelection = true) }
    }

    private fun updateSchedule(
        year: Int? = null, monthOfYear: Int? = null, dayOfMonth: Int? = null, hourOfDay: Int? = null,
        minuteOfHour: Int? = null, meridiem: Meridiem? = null
    ) {
        // A call with every argument null leaves the state untouched.
        if (year != null || monthOfYear != null || dayOfMonth != null || hourOfDay != null || minuteOfHour != null || meridiem != null) {
            stateFlow.update { old ->
                val newYear = year ?: old.scheduledAt.year
                val newMonth = monthOfYear ?: old.scheduledAt.monthOfYear
                val newDay = dayOfMonth ?: old.scheduledAt.dayOfMonth // Day of month
                // Maps a 12-hour picker value into 24-hour form while keeping the current half of
                // the day, or flips the half when only the meridiem changes. Example: old 15:00
                // with hourOfDay 4 gives 16; old 03:00 with PM gives 15.
                val newHour = when {
                    hourOfDay == 12 && old.scheduledAt.hourOfDay < 12 -> {
                        // 12 in the AM half is midnight
                        0
                    }

                    hourOfDay == 12 && old.scheduledAt.hourOfDay >= 12 -> {
                        // 12 in the PM half is noon
                        hourOfDay
                    }

                    // Hours 1..11 stay as they are in the AM half.
                    hourOfDay != null && old.scheduledAt.hourOfDay < 12 -> {
                        hourOfDay
                    }

                    hourOfDay != null && old.scheduledAt.hourOfDay >= 12 -> {
                        hourOfDay + 12
                    }

                    // The meridiem branches are reached only when hourOfDay is null, because the
                    // hour branches above match first.
                    meridiem == Meridiem.AM && old.scheduledAt.hourOfDay < 12 -> old.scheduledAt.hourOfDay // No change
                    meridiem == Meridiem.AM && old.scheduledAt.hourOfDay >= 12 -> {
                        // Change from PM to AM
                        old.scheduledAt.hourOfDay - 12
                    }

                    meridiem == Meridiem.PM && old.scheduledAt.hourOfDay < 12 -> {
                        // Change from AM to PM
                        12 + old.scheduledAt.hourOfDay
                    }

                    meridiem == Meridiem.PM && old.scheduledAt.hourOfDay >= 12 -> {
                        old.scheduledAt.hourOfDay
                    }

                    else -> {
                        old.scheduledAt.hourOfDay
                    }
                }
                val newMinute = minuteOfHour ?: old.scheduledAt.minuteOfHour

                // The minimum is recomputed on every change, so it moves forward as the clock
                // advances.
                val minimumTime = DefaultScheduleTime.defaultScheduledAt()

                // Clamps the day to the new month's length: without this, moving from day 31 to a
                // 30-day month would make the DateTime constructor reject the date.
                val maxDay = LocalDate(newYear, newMonth, 1).dayOfMonth().maximumValue

                // Never schedule earlier than the minimum allowed time
                val newTimestamp = DateTime(newYear, newMonth, minOf(newDay, maxDay), newHour, newMinute).takeIf {
                    // isBefore is strict, so a time equal to the minimum is kept; anything
                    // earlier, such as yesterday's date, becomes the minimum itself.
                    !it.isBefore(minimumTime)
                } ?: minimumTime

                // Only scheduledAt is replaced; the dialog flags carry over through copy.
                old.copy(scheduledAt = newTimestamp)
            }
        }
    }
}
