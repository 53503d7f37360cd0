/*
 * Holds the birthday step's view-model data and turns it into a render-ready EnterBirthdayState.
 * The view model keeps the selected date and the loading flag here. It reads the chosen date back
 * through getSelectedDate, while toUiState works out the enabled flag and the picker option lists
 * on each call.
 */
package app.authenticator.createaccount

import com.torletor.app.features.authenticator.createaccount.Month
import app.common.base.ViewModelState
import app.chat.model.PageOf
import org.joda.time.LocalDate

data class CreateAccountBirthdayState(
    private val pageOf: PageOf,
    private val minimumDate: LocalDate,
    private val isLoading: Boolean = false,
    private val selectedDate: LocalDate = LocalDate(),
    // The current year and the 124 years before it
    private val yearOptions: List<Int> = LocalDate().year.let { currentYear -> (currentYear - 124..currentYear).toList() },
    private val monthOptions: List<Month> = Month.entries,
) : ViewModelState {
    override fun toUiState(): EnterBirthdayState {
        // The next button is enabled only when selectedDate is on or before minimumDate.
        // dayOptions holds the valid days of the selected month, so February 2023 gives 1..28.
        return EnterBirthdayState.State(
            isLoading = isLoading,
            pageOf = pageOf,
            nextButtonEnabled = selectedDate <= minimumDate,
            dayOfMonth = selectedDate.dayOfMonth,
            monthOfYear = Month.fromValue(selectedDate.monthOfYear),
            year = selectedDate.year,
            yearOptions = yearOptions,
            monthOptions = monthOptions,
            dayOptions = (selectedDate.dayOfMonth().minimumValue..selectedDate.dayOfMonth().maximumValue).toList(),
        )
    }

    fun getSelectedDate(): LocalDate {
        return selectedDate
    }

    // Replaces the generated data-class toString with a fixed label and a field list that leaves
    // out no field.
    override fun toString(): String {
        return "CreateAccountEnterBirthdayViewModelState(pageOf=$pageOf, minimumDate=$minimumDate, isLoading=$isLoading, selectedDate=$selectedDate, yearOptions=$yearOptions, monthOptions=$monthOptions)"
    }
}
