/*
 * Internal state of the schedule screen: the chosen time, the time it started from when editing,
 * and which pickers are shown. toUiState recomputes the minimum allowed time on each call and
 * derives from it both the 12-hour display fields and, via buildOptions, the values each picker
 * may offer, so options narrow to what lies at or after the minimum. Save is enabled only when the
 * chosen time is not before that minimum and differs from the original.
 */
package app.schedule

import app.common.base.ViewModelState
import com.torletor.app.common.components.component.basic.truthpicker.Meridiem
import com.torletor.app.features.authenticator.createaccount.Month
import org.joda.time.DateTime

data class ScheduleTruthViewModelState(val scheduledAt: DateTime, val originalScheduledAt: DateTime?, val showTimeSelection: Boolean = false, val showDateSelection: Boolean = false) : ViewModelState {

    /**
     * Each call reads the clock through defaultScheduledAt, so the same state can map to different
     * options and save enablement later.
     */
    override fun toUiState(): ScheduleTruthScreenUiState {
        val minimumTime = DefaultScheduleTime.defaultScheduledAt()

        val selectedTime = this.scheduledAt

        // Example: 0 becomes 12 AM, 13 becomes 1 PM, 12 stays 12 PM.
        val hourOfDayAsTwelveHourClock = selectedTime
            .hourOfDay
            .to12Hour()

        // saveButtonEnabled compares with originalScheduledAt using Joda DateTime equality, which
        // checks chronology and zone as well as the instant.
        return ScheduleTruthScreenUiState(
            scheduledAt = scheduledAt,
            year = selectedTime.year,
            monthOfYear = Month.fromValue(selectedTime.monthOfYear),
            dayOfMonth = selectedTime.dayOfMonth,
            hourOfDay12HourClock = Pair(
                hourOfDayAsTwelveHourClock,
                if (selectedTime.hourOfDay < 12) {
                    Meridiem.AM
                } else {
                    Meridiem.PM
                }
            ),
            minuteOfHour = selectedTime.minuteOfHour
                .toString()
                .padStart(2, '0'),
            options = buildOptions(minimumTime, selectedTime),
            showTimeSelection = showTimeSelection,
            showDateSelection = showDateSelection,
            isEditingSchedule = originalScheduledAt != null,
            saveButtonEnabled = !selectedTime.isBefore(minimumTime) && this.originalScheduledAt != selectedTime
        )
    }

    /**
     * Withholds years, months, days, hours and minutes earlier than the minimum whenever the
     * selection shares the minimum's larger fields; otherwise each picker gets its full range.
     */
    private fun buildOptions(minTime: DateTime, selectedTime: DateTime): TimeOptions {
        val minYear = minTime.year
        // Years cover the minimum year and the two after it, so year Y offers Y, Y+1 and Y+2.
        val maxYear = minYear + 2

        val minMonth = minTime.monthOfYear

        val minDay = minTime.dayOfMonth
        // maxDay is the length of the minimum's month; it is used only when the selection is in
        // that same month.
        val maxDay = minTime.dayOfMonth()
            .maximumValue

        val minHour = minTime.hourOfDay
        val minMinute = minTime.minuteOfHour

        // Minutes are empty if the selected date or hour lies before the minimum, start at the
        // minimum minute in the same hour of the same day, and are 0..59 otherwise. Example:
        // minimum 14:35 with 14:50 selected on that day gives 35..59.
        val minuteOptions = if (selectedTime.toLocalDate()
                .compareTo(minTime.toLocalDate()) < 0 || selectedTime.toLocalDate() == minTime.toLocalDate() && selectedTime.hourOfDay < minTime.hourOfDay
        ) {
            listOf()
        } else if (selectedTime.toLocalDate() == minTime.toLocalDate() && selectedTime.hourOfDay == minTime.hourOfDay) {
            (minMinute..59).toList()
        } else {
            (0..59).toList()
        }.map {
            it
                .toString()
                .padStart(2, '0')
        }

        val meridiemOptions: List<Meridiem>
        // On the minimum's day hours start at its hour, are split by half of the day, and only the
        // selection's half is listed. Example: minimum 13:05 leaves no AM hours, PM hours 1..11
        // and only PM as meridiem.
        val hOptions = if (selectedTime.toLocalDate()
                .compareTo(minTime.toLocalDate()) < 0
        ) {
            meridiemOptions = listOf()
            listOf()
        } else if (selectedTime.toLocalDate() == minTime.toLocalDate()) {
            val allHours = (minHour..23).toList()

            // Sorting by value reorders the converted hours, e.g. PM hours 12..23 become 1..12
            // with 12 last.
            val amHours = allHours.filter { it < 12 }.map { it.to12Hour() }.sorted()
            val pmHours = allHours.filter { it >= 12 }.map { it.to12Hour() }.sorted()

            val availableMeridiemOptions = buildList {
                if (amHours.isNotEmpty()) {
                    add(Meridiem.AM)
                }
                if (pmHours.isNotEmpty())
                    add(Meridiem.PM)
            }

            meridiemOptions = availableMeridiemOptions

            if (selectedTime.hourOfDay < 12) {
                amHours
            } else {
                pmHours
            }
        } else {
            // Later days get every hour and both meridiems.
            meridiemOptions = Meridiem.entries

            (1..12).toList()
        }

        return TimeOptions(
            (minYear..maxYear).toList(),
            if (selectedTime.year < minTime.year) {
                listOf()
            } else if (selectedTime.year == minTime.year) {
                (minMonth..12).map { Month.fromValue(it) }
            } else {
                (1..12).map { Month.fromValue(it) }
            },
            if (selectedTime.year < minTime.year || selectedTime.year == minTime.year &&
                selectedTime.monthOfYear < minTime.monthOfYear
            ) {
                listOf()
            } else if (selectedTime.year == minTime.year && selectedTime.monthOfYear == minTime.monthOfYear) {
                (minDay..maxDay).toList()
            } else {
                val chronology = selectedTime.dayOfMonth()

                (chronology.minimumValue..chronology.maximumValue).toList()
            },
            hOptions,
            minuteOptions,
            meridiemOptions
        )
    }

    /**
     * Converts 0..23 to 1..12 for display: 13..23 lose 12, while 1..12 are unchanged.
     */
    private fun Int.to12Hour(): Int {
        return if (this == 0) {
            12 // Midnight shows as 12
        } else if (this > 12) {
            this - 12
        } else {
            this
        }
    }
}
