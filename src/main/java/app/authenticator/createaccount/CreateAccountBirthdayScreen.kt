/*
 * screen() connects CreateAccountEnterBirthdayViewModel to Screen: it collects the ui state and
 * passes verifyBirthday and the three change handlers on as callbacks. Screen draws only the
 * EnterBirthdayState.State variant: step progress in the top bar, a title and subtitle, and month,
 * day and year pickers whose values and choices all come from that state. Each pick goes back to
 * the view model, so a picker shows a change only once the next state arrives. One scroll state is
 * shared by the column, the top bar and the bottom bar.
 */
package app.authenticator.createaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R.string as StringResources
import app.onboarding.components.BottomBarColumn
import app.progress.topBarIndicator
import app.theme2.GrayPalette
import app.theme2.displayTextStyle
import app.theme2.mediumTextStyle
import app.theme2.secondaryText as bodyColor
import app.color.themed
import app.theme2.themed
import app.ui.basic.itemPicker
import app.ui.basic.valuePicker
import app.ui.scaffold.AppScaffold
import banner.Banner
import buttons.LargeButton
import buttons.PrimaryStyle
import com.torletor.app.features.authenticator.createaccount.CreateAccountEnterBirthdayViewModel
import com.torletor.app.features.authenticator.createaccount.Month
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as AppTopBar
import screens.BaseScreen as ComposeConstants

/**
 * The birthday step of account creation: day, month and year pickers (the days follow the chosen
 * month), and Next, which is on only for a birthday at least the minimum age ago.
 */
object CreateAccountBirthdayScreen : ComposeConstants() {

    @Composable
    fun screen(viewModel: CreateAccountEnterBirthdayViewModel = hiltViewModel()) {
        val uiState by viewModel.uiState.collectAsState()
        Screen(
            uiState = uiState,
            onNext = viewModel::verifyBirthday,
            onDayChanged = viewModel::onDayChanged,
            onMonthChanged = viewModel::onMonthChanged,
            onYearChanged = viewModel::onYearChanged,
        )
    }

    @Composable
    fun Screen(
        uiState: EnterBirthdayState,
        onNext: () -> Unit,
        onDayChanged: (Int) -> Unit,
        onMonthChanged: (Month) -> Unit,
        onYearChanged: (Int) -> Unit,
    ) {
        // Any other EnterBirthdayState draws nothing at all, not even the scaffold, until a State
        // arrives.
        val state = uiState as? EnterBirthdayState.State ?: return
        // The column scrolls this state, the top bar reads canScrollBackward from it for its
        // scrolled look, and BottomBarColumn is given the same state.
        val scrollState = rememberScrollState()

        // The title is a step indicator, for example page 2 of 5 when pageOf holds those numbers,
        // and the bar's loading flag follows state.isLoading.
        AppScaffold(
            topBar = {
                AppTopBar(
                    title = { topBarIndicator(current = state.pageOf.page, total = state.pageOf.numberOfPages) },
                    isScrolled = scrollState.canScrollBackward,
                    isLoading = state.isLoading,
                    centerTitle = true,
                )
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    Banner()
                    // Both conditions must hold: while a check runs, Next is off even for a valid
                    // birthday, so repeated taps cannot start verifyBirthday twice; otherwise it
                    // follows nextButtonEnabled.
                    LargeButton(
                        text = stringResource(StringResources.nextButton),
                        onClick = onNext,
                        enabled = !state.isLoading && state.nextButtonEnabled,
                        style = PrimaryStyle,
                    )
                }
            },
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues).verticalScroll(scrollState)) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(StringResources.enter_birthday_title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = GrayPalette.gray50.themed(GrayPalette.gray800),
                    style = MaterialTheme.typography.displayTextStyle,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(StringResources.enter_birthday_subtitle),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.bodyColor,
                    style = MaterialTheme.typography.mediumTextStyle,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The pickers sit 12 dp apart in month, day, year order; the month callback takes
                // a Month, and the day and year callbacks take plain Ints.
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    itemPicker(
                        value = state.monthOfYear,
                        acceptedValues = state.monthOptions,
                        valueChanged = onMonthChanged,
                        label = stringResource(StringResources.birthday_month),
                    )
                    // The day choices are state.dayOptions, which follow the chosen month, so
                    // after a month change both the options and the shown day come from the new
                    // state.
                    valuePicker(
                        value = state.dayOfMonth,
                        acceptedValues = state.dayOptions,
                        valueChanged = onDayChanged,
                        label = stringResource(StringResources.birthday_day),
                    )
                    // Year choices come from state.yearOptions; the minimum age that enables Next
                    // is checked in the view model, not in the picker.
                    valuePicker(
                        value = state.year,
                        acceptedValues = state.yearOptions,
                        valueChanged = onYearChanged,
                        label = stringResource(StringResources.birthday_year),
                    )
                }
            }
        }
    }
}
