/*
 * Holds the date-picker state for the birthday step of account creation and submits the chosen
 * date. The init block reads the step progress and minimum age from the repository and presets the
 * selected date. Day, month and year edits all go through one clamping helper that rewrites
 * selectedDate in the state flow. verifyBirthday sets a loading flag and sends the date; on
 * success it navigates to the returned step's route, on failure it shows and reports the error,
 * and both paths clear loading.
 */
package com.torletor.app.features.authenticator.createaccount

import analytics.AnalyticsTracker as Analytics
import analytics.events.FirebaseMixpanelEvent
import app.authenticator.createaccount.CreateAccountBirthdayState as BirthdayState
import app.authenticator.createaccount.CreateAccountErrorReporter
import app.authenticator.createaccount.EnterBirthdayState
import com.torletor.app.data.repository.CreateAccountRepository
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.navhost.NavHandler
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import app.api.deferred.ApiCalls.Companion.apiCalls as launchRequest
import app.common.base.BaseViewModel
import kotlin.math.min

class CreateAccountEnterBirthdayViewModel(
  override val navHandler: NavHandler,
  private val createAccountRepository: CreateAccountRepository,
  private val infoBarManager: InfoBarManager,
  private val analytics: Analytics,
) : BaseViewModel<EnterBirthdayState, BirthdayState>() {

  private val state: MutableStateFlow<BirthdayState>
  override val stateFlow: MutableStateFlow<BirthdayState> get() = state

  init {
    val stepFlow = createAccountRepository.getStepProgress(CreateAccountRepository.Step.ENTER_BIRTHDAY)

    // With a minimum age of 18, both minimumDate and the preselected date are exactly 18 years
    // before today.
    val defaultDate = LocalDate()
      .minusYears(createAccountRepository.getMinimumAge())

    state = MutableStateFlow(
      BirthdayState(
        pageOf = stepFlow,
        minimumDate = defaultDate,
        selectedDate = defaultDate,
      )
    )

    analytics.track(FirebaseMixpanelEvent(1))
  }


  private fun updateBirthday(year: Int? = null, month: Int? = null, day: Int? = null) {
    // A call with no parts is dropped, so no state is emitted.
    if (year == null && month == null && day == null) {
      return
    }

    state.update {
      // Any part not passed is taken from the current state inside the update lambda, so a retried
      // update uses the latest date.
      val y = year ?: it.getSelectedDate().year
      val m = month ?: it.getSelectedDate().monthOfYear
      val d = day ?: it.getSelectedDate().dayOfMonth

      // Example: Jan 31 changed to month 2 in a non-leap year gives Feb 28; switching back to
      // January keeps day 28.
      val startOfMonth = LocalDate(y, m, 1)

      // Clamp the day to the length of the selected month
      it.copy(
        selectedDate = LocalDate(y, m, min(d, startOfMonth.dayOfMonth().maximumValue))
      )
    }
  }

  fun onDayChanged(dayOfMonth: Int) {
    updateBirthday(day = dayOfMonth)
  }

  fun onMonthChanged(monthOfYear: Month) {
    updateBirthday(month = monthOfYear.value)
  }

  fun onYearChanged(year: Int) {
    updateBirthday(year = year)
  }

  fun verifyBirthday() {
    state.update { it.copy(isLoading = true) }

    // The date is read as UTC midnight before the request starts, so picker edits made while
    // loading are not sent.
    val selectedDate = state.value.getSelectedDate().toDateTimeAtStartOfDay(DateTimeZone.UTC)

    launchRequest {
      onError { failure ->
        val error = failure.error
        val code = failure.code

        state.update { s -> s.copy(isLoading = false) }

        infoBarManager.showErrBar(error)

        CreateAccountErrorReporter.reportCreateAccountError(error, code, "/api/v1/pepe/verify_age/confirm")
      }

      val nextStep = callSync { createAccountRepository.verifyBirthday(selectedDate) }

      onSuccess {
        analytics.track(FirebaseMixpanelEvent(29))

        navHandler.navigateTo(nextStep.route)

        state.update { s -> s.copy(isLoading = false) }
      }
    }
  }

}
