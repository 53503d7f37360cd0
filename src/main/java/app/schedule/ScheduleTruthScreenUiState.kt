/*
 * Immutable screen snapshot built by ScheduleTruthViewModelState.toUiState: the selected time
 * split into picker fields (12-hour hour with meridiem, zero-padded minute), the allowed picker
 * options, dialog flags and save enablement.
 */
package app.schedule

import app.common.base.UiState
import com.torletor.app.common.components.component.basic.truthpicker.Meridiem
import com.torletor.app.features.authenticator.createaccount.Month
import org.joda.time.DateTime

data class ScheduleTruthScreenUiState(val scheduledAt: DateTime, val year: Int, val monthOfYear: Month, val dayOfMonth: Int, val hourOfDay12HourClock: Pair<Int, Meridiem>, val minuteOfHour: String, val options: TimeOptions, val showTimeSelection: Boolean, val showDateSelection: Boolean, val isEditingSchedule: Boolean, val saveButtonEnabled: Boolean) : UiState {
}
