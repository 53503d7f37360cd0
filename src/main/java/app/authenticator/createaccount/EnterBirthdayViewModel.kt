/*
 * Drives the birthday step of account creation by keeping a CreateAccountBirthdayState in one
 * MutableStateFlow, which the base class reads through getStateFlow. The three picker callbacks
 * all go through updateBirthday, which merges the changed part into selectedDate and keeps the day
 * inside the chosen month. verifyBirthday turns loading on and sends the selected date to the
 * repository through ApiCalls. On failure it clears loading, shows an info-bar message chosen by
 * error type and reports the error. On success it tracks the submission, navigates to the returned
 * step's route and clears loading.
 */
package app.authenticator.createaccount

import app.common.base.BaseViewModel
import com.torletor.app.common.components.component.basic.truthpicker.Month
import com.torletor.app.data.repository.CreateAccountRepository
import com.torletor.core.common.error.ApiError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import infobar.InfoBarController
import analytics.AnalyticsTracker
import app.api.deferred.ApiCalls
import app.errors.ErrorMessage
import app.errors.Str
import app.errors.ErrorKind
import app.navhost.NavHandler
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import javax.inject.Inject

class EnterBirthdayViewModel @Inject constructor(
    navHandler: NavHandler,
    private val createAccountRepository: CreateAccountRepository,
    private val infoBarManager: InfoBarController,
    private val analytics: AnalyticsTracker
) : BaseViewModel<EnterBirthdayState, CreateAccountBirthdayState>(){

    /**
     * Seeded with the page position for resuming at ENTER_BIRTHDAY and a default CalendarDate,
     * which is shifted by withYearOffset(minimumAge) unless the repository's minimum age is 0.
     */
    private val state = MutableStateFlow<CreateAccountBirthdayState>(
        CreateAccountBirthdayState(
            pageOf = createAccountRepository.resumeAtStep(CreateAccountRepository.Step.ENTER_BIRTHDAY),
        run {
            val calendarDate = CalendarDate()
            val minimumAge = createAccountRepository.getMinimumAge()
            when {
                minimumAge == 0 -> calendarDate
                else -> calendarDate.withYearOffset(minimumAge)
            }
        }
    )
    )

    init {
        // Runs once per view model instance, so the page view is logged when the instance is
        // created.
        analytics.track(event = CreateAccountAnalyticsEvent.PageView)
    }

    override fun getStateFlow(): MutableStateFlow<CreateAccountBirthdayState> = state


    fun onDayChanged(day: Int){
        updateBirthday(dayOfMonth = day)
    }
    fun onMonthChanged(monthOfYear: Month) {
        // The Month is passed on as its Int value, the form that updateBirthday and CalendarDate
        // take.
        updateBirthday(monthOfYear = monthOfYear.value)
    }
    fun onYearChanged(year:Int){
        updateBirthday(year = year)
    }
    fun verifyBirthday(){
        state.update { state -> state.copy(
            isLoading = true
        ) }
        // Read once before the call starts, so picker changes made while loading do not change the
        // date that is sent; it is the selected date at start of day in UTC.
        val birthDate = state.value.selectedDate.toDateTimeAtStartOfDay(CalendarZone.UTC)
        with(ApiCalls) {
            doInScope {
                onError { failure ->
                    val error = failure.error
                    val code = failure.code
                    state.update { it.copy(isLoading = false) }
                    // Fields and codes to skip when picking the error to show
                    val seenFields = mutableSetOf<String?>()
                    val seenErrors = mutableSetOf<String?>()
                    val infoBar = infoBarManager

                    when (error) {
                        is ApiError.TruthErrors -> {
                            val errors = error.errors

                            if (errors.isEmpty()) {
                                // An empty error list still shows a message, with null passed as
                                // its content.
                                infoBar.showMessageDefault(null)
                            } else {
                                // Both sets start empty and nothing adds to them in this handler,
                                // so every entry passes the filter and the first error in the list
                                // is the one mapped and shown.
                                val first = errors.firstOrNull { e ->
                                    e.errorField !in seenFields && e.errorCode !in seenErrors
                                }

                                if (first != null) {
                                    infoBar.showMessageDefault(ErrorMapper.map(first))
                                }
                            }
                        }

                        is ExceptionError -> {
                            // An exception with no message yields null, the same argument the
                            // auth, retry and other branches pass.
                            infoBar.showMessageDefault(error.exception.message?.let { Str(it) })
                        }

                        is GenericError -> {
                            infoBar.showMessageDefault(Str(error.message))
                        }

                        is FileTooLargeError -> {
                            // Treats size as bytes and divides it by 1024 twice, so 10485760 gives
                            // 10, and that figure becomes the message value.
                            infoBar.showMessageDefault(
                                ErrorMessage(
                                    type = ErrorKind.ErrorTypeNetwork,
                                    value = (error.size / 1024 / 1024).toString()
                                )
                            )
                        }

                        is RateLimitError -> {
                            infoBar.showMessageDefault(
                                ErrorMessage(
                                    type = ErrorKind.ErrorTypeRateLimit,
                                    value = error.retryAfter.toString()
                                )
                            )
                        }

                        is ApiErrorAuth,
                        is ApiErrorRetry,
                        is ApiErrorOther,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> {
                            infoBar.showMessageDefault(null)
                        }
                    }
                    // Every failure is reported after its branch has run, including an empty error
                    // list, and is tagged with this call's endpoint path.
                    CreateAccountErrorReporter.reportCreateAccountError(
                        error = error,
                        code = code,
                        endPointPath = "/api/v1/pepe/verify_age/confirm"
                    )
                }
                // The returned step's route is where onSuccess navigates.
                val step = execute { createAccountRepository.verifyBirthday(birthDate!!) }
                onSuccess {

                    analytics.track(CreateAccountAnalyticsEvent.TrackSubmitAge)
                    navHandler.navigateTo(step.route, popUpTo = null)
                    state.update { state -> state.copy(
                        isLoading = false
                    ) }
                }
            }
        }
    }
    private fun updateBirthday(year: Int? = null, monthOfYear: Int? = null, dayOfMonth: Int? = null){
        // With nothing to merge, no new state is emitted.
        if(year == null && monthOfYear == null && dayOfMonth == null){
            return
        }
        // getAndUpdate applies the merge atomically against the current value, and the old state
        // it returns is ignored.
        state.getAndUpdate {
            val updatedYear = year ?: it.selectedDate.year
            val updatedMonth = monthOfYear ?: it.selectedDate.monthOfYear
            val updatedDay = dayOfMonth ?: it.selectedDate.dayOfMonth
            // Built with day 1 only so that its length() can bound the day: if length() is 28 for
            // February 2023, a kept day of 31 becomes 28.
            val calendarDate = CalendarDate(year = updatedYear, monthOfYear = updatedMonth, dayOfMonth = 1)

            it.copy(selectedDate = CalendarDate(year = updatedYear, monthOfYear = updatedMonth, dayOfMonth =
                minOf(updatedDay, calendarDate.length()))
            )
        }
    }
}
