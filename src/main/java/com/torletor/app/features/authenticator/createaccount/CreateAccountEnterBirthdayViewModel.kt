package com.torletor.app.features.authenticator.createaccount

import analytics.Analytics
import com.google.firebase.analytics.logEvent
import com.torletor.app.data.repository.CreateAccountRepository
import errors.ErrorMessageHandler
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.logApiError
import navigation.NavHandler
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import request.ApiRequest.Companion.launchRequest
import tracking.PageView
import viewmodel.BaseViewModel
import kotlin.math.min

class CreateAccountEnterBirthdayViewModel(
  override val navHandler: NavHandler,
  private val createAccountRepository: CreateAccountRepository,
  private val infoBarManager: InfoBarManager,
  private val analytics: Analytics,
) : BaseViewModel<BirthdayEffect, BirthdayState>() {

  override val state: MutableStateFlow<BirthdayState>

  init {
    val stepFlow = createAccountRepository.stepFlow(CreateAccountRepository.Step.ENTER_BIRTHDAY)

    val defaultDate = LocalDate()
      .plusYears(createAccountRepository.savedDay())

    state = MutableStateFlow(
      BirthdayState(
        step = stepFlow,
        date = defaultDate,
      )
    )

    analytics.track(PageView(1))
  }


  private fun updateBirthday(year: Int? = null, month: Int? = null, day: Int? = null) {
    // With nothing to change, return early and leave the state untouched.
    if (year == null && month == null && day == null) {
      return
    }

    state.update {
      val y = year ?: it.date.year
      val m = month ?: it.date.monthOfYear
      val d = day ?: it.date.dayOfMonth

      // The first of the month is built only to read that month's length, so a day left over from
      // a longer month is clamped. For example, day 31 followed by choosing February 2023 gives
      // February 28.
      val startOfMonth = LocalDate(y, m, 1)

      // Clamp the day to the length of the selected month
      it.copy(
        date = LocalDate(y, m, min(d, startOfMonth.dayOfMonth().maximumValue))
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

    // The date is read before the request starts, at midnight UTC, so later picker changes do not
    // alter what gets confirmed.
    val selectedDate = state.value.date.toDateTimeAtStartOfDay(DateTimeZone.UTC)

    launchRequest {
      onError { failure ->
        val error = failure.error
        val code = failure.code

        // Clear the loading flag on failure so the user can retry.
        state.update { s -> s.copy(isLoading = false) }

        ErrorMessageHandler(error).show(infoBarManager)

        logApiError(error, code, "/api/v1/pepe/verify_age/confirm")
      }

      val nextStep = execute { createAccountRepository.confirmAge(selectedDate) }

      onSuccess {
        firebaseAnalytics.logEvent("sign_up_birthday") {}

        // Navigation goes to the step the server returned, before the loading flag is cleared.
        navHandler.navigate(nextStep.route)

        state.update { s -> s.copy(isLoading = false) }
      }
    }
  }

}
