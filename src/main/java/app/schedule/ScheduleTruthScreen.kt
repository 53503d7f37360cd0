/*
 * Lets the user pick the date and time of day a truth is scheduled for, and hands the chosen time
 * back when it is saved. Route collects the view model's UI state and wires each callback to a
 * view model method, so Screen holds no state of its own and only draws what the state says. Each
 * field shows either as one tappable line or, once the state's show flag is set, as rows of
 * choices. A tap on a choice goes straight to the view model, which sends a new state back down.
 * Save emits the state's scheduledAt on ScheduleTruthResult.chosen and then navigates back.
 */
package app.schedule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import com.torletor.app.common.components.component.basic.truthpicker.Meridiem
import com.torletor.app.features.authenticator.createaccount.Month

/**
 * The schedule picker the composer opens (route status/schedule_truth): the date and the time the
 * truth is to be posted at, never earlier than the view model allows; Save hands the time to the
 * composer and goes back. Written from [ScheduleTruthViewModel] and its UI state (the screen is
 * missing everywhere).
 */
object ScheduleTruthScreen {
    @Composable
    fun Route(viewModel: ScheduleTruthViewModel = hiltViewModel()) {
        // The delegated property reads the State on every access, so the Save lambda below gets
        // the state as it is at the tap, not as it was when the screen was composed.
        val uiState by viewModel.uiState.collectAsState()
        Screen(
            uiState = uiState,
            onClose = { viewModel.navHandler.navigateBack() },
            onSave = {
                ScheduleTruthResult.chosen.tryEmit(uiState.scheduledAt)
                viewModel.navHandler.navigateBack()
            },
            onShowDate = viewModel::showDateSelector,
            onShowTime = viewModel::showTimeSelector,
            onYear = viewModel::onYearChanged,
            onMonth = viewModel::onMonthOfYearChanged,
            onDay = viewModel::onDayOfMonthChanged,
            onHour = viewModel::onHourOfDayChanged,
            onMinute = viewModel::onMinuteOfHourChanged,
            onMeridiem = viewModel::onMeridiemChanged,
        )
    }

    @Composable
    fun Screen(
        uiState: ScheduleTruthScreenUiState,
        onClose: () -> Unit,
        onSave: () -> Unit,
        onShowDate: () -> Unit,
        onShowTime: () -> Unit,
        onYear: (Int) -> Unit,
        onMonth: (Month) -> Unit,
        onDay: (Int) -> Unit,
        onHour: (Int) -> Unit,
        onMinute: (String) -> Unit,
        onMeridiem: (Meridiem) -> Unit,
    ) {
        val context = LocalContext.current
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.schedule_truth_title)) },
                    navigationIcon = {
                        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cancel)) }
                    },
                    actions = {
                        Button(onClick = onSave, enabled = uiState.saveButtonEnabled, modifier = Modifier.padding(end = 8.dp)) {
                            // The label depends on isEditingSchedule, and the button can only be
                            // tapped while saveButtonEnabled is true.
                            Text(stringResource(if (uiState.isEditingSchedule) R.string.schedule_truth_update else R.string.schedule_truth_confirm))
                        }
                    },
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 0.dp,
                )
            },
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                val date = "${uiState.monthOfYear.label(context)} ${uiState.dayOfMonth}, ${uiState.year}"
                // hourOfDay12HourClock pairs the 12-hour hour with its meridiem. With hour 8 and
                // minute "05" this reads "8:05" followed by the meridiem's name. The minute is
                // already a string, so any zero padding comes from the state.
                val time = "${uiState.hourOfDay12HourClock.first}:${uiState.minuteOfHour} ${uiState.hourOfDay12HourClock.second.name}"
                Text(stringResource(R.string.schedule_truth_summary, date, time), style = MaterialTheme.typography.body1)

                Text(stringResource(R.string.schedule_truth_date), style = MaterialTheme.typography.subtitle2)
                // Shows either the three pickers or one tappable line. The line passes the tap to
                // the view model, and the pickers appear only once the state's showDateSelection
                // is true.
                if (uiState.showDateSelection) {
                    // Each current value is turned into text the same way its options are
                    // labelled, because Choice marks an option by comparing texts.
                    Choice(uiState.monthOfYear.label(context), uiState.options.monthOptions, { it.label(context) }, onMonth)
                    Choice(uiState.dayOfMonth.toString(), uiState.options.dayOptions, { it.toString() }, onDay)
                    Choice(uiState.year.toString(), uiState.options.yearOptions, { it.toString() }, onYear)
                } else {
                    Text(date, Modifier.fillMaxWidth().clickable(onClick = onShowDate).padding(vertical = 8.dp))
                }

                Text(stringResource(R.string.schedule_truth_time), style = MaterialTheme.typography.subtitle2)
                if (uiState.showTimeSelection) {
                    // The hour is compared as text: hour 8 marks the option labelled "8".
                    Choice(uiState.hourOfDay12HourClock.first.toString(), uiState.options.hourOptions, { it.toString() }, onHour)
                    Choice(uiState.minuteOfHour, uiState.options.minuteOptions, { it }, onMinute)
                    Choice(uiState.hourOfDay12HourClock.second.name, uiState.options.meridiemOptions, { it.name }, onMeridiem)
                } else {
                    Text(time, Modifier.fillMaxWidth().clickable(onClick = onShowTime).padding(vertical = 8.dp))
                }
            }
        }
    }

    /** One picker column: its choices in a row that scrolls sideways, the current one marked. */
    @Composable
    private fun <T> Choice(current: String, options: List<T>, label: (T) -> String, onChosen: (T) -> Unit) {
        // Marking compares labels only. If current matches no label, no option is marked; if
        // several options share the current label, all of them are marked.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            items(options) { option ->
                val text = label(option)
                if (text == current) {
                    // The marked option still calls onChosen, so choosing the current value again
                    // sends it to the view model once more.
                    Button(onClick = { onChosen(option) }) { Text(text) }
                } else {
                    OutlinedButton(onClick = { onChosen(option) }) { Text(text) }
                }
            }
        }
    }
}
