/*
 * Tests ScheduleTruthViewModel without the app. A new schedule starts at DefaultScheduleTime's
 * minimum, snaps back to it when the year goes earlier, and takes later dates and 12-hour times as
 * picked. An edit opened from a saved "scheduledAt" cannot be saved until the time changes.
 */
package app.schedule

import androidx.lifecycle.SavedStateHandle
import app.navhost.NavHandler
import com.torletor.app.common.components.component.basic.truthpicker.Meridiem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Scheduling a truth: the picker starts five minutes ahead, never goes earlier than that,
 * and when editing a schedule it can be saved only once the time has changed.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleTruthViewModelTest {
    /**
     * Dispatchers.Unconfined runs navigation work at once in the caller's thread, so no looper
     * needs pumping.
     */
    private val navHandler = NavHandler(CoroutineScope(Dispatchers.Unconfined))

    @Test
    fun aNewScheduleStartsFiveMinutesAheadAndCannotGoEarlier() {
        // An empty SavedStateHandle has no "scheduledAt", so this is a new schedule, not an edit.
        val viewModel = ScheduleTruthViewModel(SavedStateHandle(), navHandler)
        val start = viewModel.uiState.value
        val minimum = DefaultScheduleTime.defaultScheduledAt()
        assertFalse(start.isEditingSchedule)
        assertTrue(start.saveButtonEnabled)
        // The minimum is read after the ViewModel was made, so one minute of slack keeps the later
        // reading from failing the check.
        assertFalse(start.scheduledAt.isBefore(minimum.minusMinutes(1)))

        // A year before the minimum snaps back to the minimum time.
        viewModel.onYearChanged(minimum.year - 1)
        // The raw stateFlow is read here, while later checks read uiState.
        val snapped = viewModel.stateFlow.value.scheduledAt
        assertFalse(snapped.isBefore(DefaultScheduleTime.defaultScheduledAt().minusMinutes(1)))

        // A later day and the other half of the day are taken as picked.
        val later = DateTime.now().plusDays(3)
        viewModel.onYearChanged(later.year)
        viewModel.onMonthOfYearChanged(com.torletor.app.features.authenticator.createaccount.Month.fromValue(later.monthOfYear))
        viewModel.onDayOfMonthChanged(later.dayOfMonth)
        viewModel.onHourOfDayChanged(9)
        viewModel.onMeridiemChanged(Meridiem.PM)
        // Minutes are set as a two-digit string and read back the same way, as "07".
        viewModel.onMinuteOfHourChanged("07")
        val picked = viewModel.uiState.value
        assertEquals(later.dayOfMonth, picked.scheduledAt.dayOfMonth)
        // Hour 9 with PM gives 21 on the 24-hour clock, while the 12-hour view keeps 9 and PM.
        assertEquals(21, picked.scheduledAt.hourOfDay)
        assertEquals(9 to Meridiem.PM, picked.hourOfDay12HourClock)
        assertEquals("07", picked.minuteOfHour)
    }

    @Test
    fun anEditedScheduleCanBeSavedOnlyOnceChanged() {
        // Seconds and millis are zeroed so the printed time equals what the picker can show; an
        // unchanged edit then matches exactly.
        val scheduled = DateTime.now().plusDays(2).withSecondOfMinute(0).withMillisOfSecond(0)
        val viewModel = ScheduleTruthViewModel(
            SavedStateHandle(mapOf("scheduledAt" to ISODateTimeFormat.dateTime().print(scheduled))),
            navHandler,
        )
        assertTrue(viewModel.uiState.value.isEditingSchedule)
        // The edit starts at the saved time, so saving is off.
        assertFalse(viewModel.stateFlow.value.toUiState().saveButtonEnabled)

        // Adding 10 modulo 60 always gives another minute; 55 becomes 5.
        viewModel.onMinuteOfHourChanged(((scheduled.minuteOfHour + 10) % 60).toString())
        assertTrue(viewModel.stateFlow.value.toUiState().saveButtonEnabled)
    }
}
