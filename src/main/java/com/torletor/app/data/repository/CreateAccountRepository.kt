/*
 * Keeps the state of an account-creation wizard and turns the server's sign-up challenges into an
 * ordered list of steps, each tied to a navigation route. startCreateAccountSession fetches the
 * access token and requirements together, builds the step list and persists it. The later submit
 * methods send that stored token and, on success, answer with the step after theirs in the list,
 * so that call must come first. The session is held in memory, written to preferences on every
 * save and read back when the repository is constructed.
 */
package com.torletor.app.data.repository

import app.account2.AccountCreationApi
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.apiFlowOf as apiFlow
import app.feed.cache.CountryCodesListCache
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.extension.nonNullJsonAdapter
import com.torletor.core.data.models.CountryInfo
import com.torletor.core.data.models.CreateAccountRegistration
import com.torletor.core.data.models.CreateAccountRequirements
import org.joda.time.DateTime
import app.api.deferred.ApiCalls
import app.chat.model.PageOf
import app.preferences.PreferenceKey
import app.preferences.PreferencesManager
import app.navhost.routes.NavRoute
import app.navigation.screens.CreateAccountAppIntegrityDestination
import app.navigation.screens.CreateAccountEnterOtpRoute
import app.navigation.screens.CreateAccountEnterPhoneRoute
import app.navigation.screens.EnterAccountInfoDestination
import app.navigation.screens.EnterBirthdayDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Drives the account-creation wizard. Session state (token, ordered steps, requirements)
 * lives in [CreateAccountSessionData] persisted via [PreferencesManager].
 */
class CreateAccountRepository(
  private val createAccountApi: AccountCreationApi,
  private val preferencesManager: PreferencesManager,
  private val moshi: Moshi,
  private val countryCodesListCache: CountryCodesListCache,
) {
  // Maps the server's challenges to wizard steps:
  // - APP_INTEGRITY → Step.APP_INTEGRITY
  // - AGE → Step.ENTER_BIRTHDAY
  // - SMS → Step.ENTER_PHONE + Step.ENTER_OTP (two steps from one challenge)
  // Unknown challenges are skipped. All paths terminate at Step.ENTER_ACCOUNT_INFO.
  private fun challengesToSteps(
    challenges: List<CreateAccountRequirements.Challenge>,
  ): List<Step> {
    // For example, challenges [AGE, SMS] give [ENTER_BIRTHDAY, ENTER_PHONE, ENTER_OTP,
    // ENTER_ACCOUNT_INFO].
    val steps = mutableListOf<Step>()
    for (challenge in challenges) {
      when (challenge) {
        CreateAccountRequirements.Challenge.APP_INTEGRITY -> steps.add(Step.APP_INTEGRITY)
        CreateAccountRequirements.Challenge.AGE -> steps.add(Step.ENTER_BIRTHDAY)
        CreateAccountRequirements.Challenge.SMS -> {
          steps.add(Step.ENTER_PHONE)
          steps.add(Step.ENTER_OTP)
        }
        CreateAccountRequirements.Challenge.UNKNOWN -> {}
      }
    }
    // Appended unconditionally, so an empty challenge list still yields [ENTER_ACCOUNT_INFO] and
    // first() in startCreateAccountSession cannot meet an empty list.
    steps.add(Step.ENTER_ACCOUNT_INFO)
    return steps
  }

  /**
   * Must stay declared above the init block: initializers run in textual order, so a later
   * initializer would overwrite what loadSession restored.
   */
  private var sessionData: CreateAccountSessionData = CreateAccountSessionData()

  init {
    loadSession()
  }

  private fun loadSession() {
    // A failed read or parse, including a null from fromJson hitting !!, is only printed and
    // leaves the default empty session in place.
    runCatching {
      preferencesManager.getValue(PreferenceKey.CREATE_ACCOUNT_SESSION)?.let { json ->
        sessionData = moshi.adapter(CreateAccountSessionData::class.java).lenient().nonNull().nonNullJsonAdapter().fromJson(json)!!
        // Restore the country codes cache from the persisted requirements.
        sessionData.requirements?.let { req ->
          countryCodesListCache.setCountryCodes(req.countryCodes)
        }
      }
    }.onFailure { it.printStackTrace() }
  }

  private fun saveSession(data: CreateAccountSessionData) {
    runCatching {
      // Assigned before serializing, so the in-memory session changes even when writing to
      // preferences fails.
      sessionData = data
      val json = moshi.adapter(CreateAccountSessionData::class.java).lenient().nonNull().toJson(data)
      preferencesManager.setValue(PreferenceKey.CREATE_ACCOUNT_SESSION, json)
    }.onFailure { it.printStackTrace() }
  }

  suspend fun register(username: String? = null, email: String? = null) =
    createAccountApi.registerUser(username, email)

  /** [register], under the name the availability checks of the account-info step call. */
  suspend fun checkAvailability(username: String? = null, email: String? = null) = register(username, email)

  /**
   * Falls back to 18 when no requirements have been loaded.
   */
  fun getMinimumAge(): Int = sessionData.requirements?.ageMinimum ?: 18
  fun getPhoneAndCountry(): Pair<String, CountryInfo>? {
    // Null unless both values are stored; only a successful verifyPhone stores them.
    val phone = sessionData.phoneNumber ?: return null
    val country = sessionData.countryCode ?: return null
    return phone to country
  }

  fun getResendCooldown(): Int = sessionData.rateLimitSeconds

  fun getCountryCode(): String = sessionData.requirements?.yourCountry ?: "US"

  fun resendOtp(): ApiFlow<Int> = apiFlow {
    val response = createAccountApi.submitPhoneNumber(
      accessToken = sessionData.sessionToken,
      phone = sessionData.phoneNumber ?: "",
      smsMarketingConsent = false,
    )
    if (response is ApiResponse.Success) {
      // A missing or non-numeric header gives 60, which getResendCooldown then reports.
      val seconds = response.responseHeaders["x-ratelimit-remaining-seconds"]?.toIntOrNull() ?: 60
      saveSession(sessionData.copy(rateLimitSeconds = seconds))
      ApiResponse.Success(seconds, response.code, response.responseHeaders)
    } else {
      response as ApiResponse<Int>
    }
  }

  /**
   * Fills the country codes cache from the sign-up requirements (the countries an SMS code can go
   * to), before the create-account screens ask for a phone number. A failed request leaves the
   * cache as it was.
   */
  suspend fun loadCountryCodes() {
    // Adding a fresh Job replaces the caller's job, so cancelling this scope stops the collection
    // without cancelling the caller.
    val calls = CoroutineScope(coroutineContext + Job())
    try {
      suspendCancellableCoroutine<Unit> { done ->
        createAccountApi.getRequirements()
          .onSuccess { req ->
            countryCodesListCache.setCountryCodes(req.countryCodes)
            // The isActive check keeps a second emission, or one after cancellation, from resuming
            // the continuation twice.
            if (done.isActive) done.resume(Unit)
          }
          .onError { if (done.isActive) done.resume(Unit) }
          .collectIn(calls)
      }
    } finally {
      // Runs on success, error and cancellation alike, so the collection never outlives this call.
      calls.cancel()
    }
  }

  suspend fun ApiCalls.startCreateAccountSession(): Step {
    // Both requests are started before joinJobs waits for them, so they run side by side.
    val registrations by callAsync { createAccountApi.getRegistrationFlow() }
    val requirements by callAsync { createAccountApi.getRequirements() }
    joinJobs()

    val orderedSteps = challengesToSteps(requirements.challenges)
    val sessionToken = registrations.accessToken

    // Builds a new session rather than copying, which drops any phone, country or cooldown stored
    // by an earlier session.
    saveSession(CreateAccountSessionData(sessionToken = sessionToken, orderedSteps = orderedSteps, requirements = requirements))
    return orderedSteps.first()
  }

  /**
   * The index is -1 for a step not in the list; with four steps, ENTER_PHONE in second place gives
   * PageOf(1, 4).
   */
  fun getStepProgress(step: Step): PageOf = PageOf(
    sessionData.orderedSteps.indexOf(step),
    sessionData.orderedSteps.size,
  )

  /**
   * Success replaces the payload with the following step and keeps the status code and headers.
   */
  private fun <T> toStepFlow(response: ApiResponse<T>, step: Step): ApiResponse<Step> = when (response) {
    is ApiResponse.Error -> response
    is ApiResponse.Success -> ApiResponse.Success(nextStep(step), response.code, response.responseHeaders)
  }

  /**
   * Used for the final call, where no next step exists, so success carries only Unit.
   */
  private fun <T> toRouteFlow(response: ApiResponse<T>): ApiResponse<Unit> = when (response) {
    is ApiResponse.Error -> response
    is ApiResponse.Success -> ApiResponse.Success(Unit, response.code, response.responseHeaders)
  }

  fun verifyBirthday(date: DateTime) = apiFlow {
    toStepFlow(
      createAccountApi.submitBirthDate(
        accessToken = sessionData.sessionToken,
        birthDate = date,
      ),
      Step.ENTER_BIRTHDAY
    )
  }

  fun verifyIntegrity() = apiFlow {
    toStepFlow(
      createAccountApi.verifyIntegrity(sessionData.sessionToken),
      Step.APP_INTEGRITY
    )
  }

  fun verifyOtp(otp: String) = apiFlow {
    toStepFlow(
      createAccountApi.verifyOtp(sessionData.sessionToken, otp),
      Step.ENTER_OTP
    )
  }

  fun verifyPhone(phone: String, countryCode: CountryInfo, resend: Boolean) = apiFlow {
    val response = createAccountApi.submitPhoneNumber(
      accessToken = sessionData.sessionToken,
      phone = phone,
      smsMarketingConsent = resend,
    )
    val result = toStepFlow(response, Step.ENTER_PHONE)
    // Phone, country and cooldown are stored only after a successful submission, so a failed
    // attempt leaves the earlier values.
    if (result is ApiResponse.Success) {
      val seconds = result.responseHeaders["x-ratelimit-remaining-seconds"]?.toIntOrNull() ?: 60
      saveSession(sessionData.copy(phoneNumber = phone, countryCode = countryCode, rateLimitSeconds = seconds))
    }
    result
  }

  fun createAccount(username: String, password: String, email: String) = apiFlow {
    toRouteFlow(
      response = createAccountApi.createAccountWithPassword(
        sessionData.sessionToken,
        username,
        password,
        email,
        true,
      ),
    )
  }

  /**
   * The Json names are how orderedSteps is written to and read back from the saved session.
   */
  enum class Step(val route: NavRoute.RouteBase) {
    @Json(name = "app_integrity")
    APP_INTEGRITY(CreateAccountAppIntegrityDestination.CreateAccountAppIntegrityRoute),

    @Json(name = "enter_birthday")
    ENTER_BIRTHDAY(EnterBirthdayDestination.EnterBirthdayRoute),

    @Json(name = "enter_phone")
    ENTER_PHONE(CreateAccountEnterPhoneRoute.EnterPhonePath),

    @Json(name = "enter_otp")
    ENTER_OTP(CreateAccountEnterOtpRoute.EnterOtpPath),

    @Json(name = "enter_account_info")
    ENTER_ACCOUNT_INFO(EnterAccountInfoDestination.EnterAccountInfoRoute),
    ;
  }

  private fun nextStep(fromStep: Step): Step {
    val currentIndex = sessionData.orderedSteps.indexOf(fromStep)
    // Throws IllegalStateException when the step is absent or last; with [ENTER_PHONE, ENTER_OTP,
    // ENTER_ACCOUNT_INFO], ENTER_OTP sits at index 1 and yields ENTER_ACCOUNT_INFO, while
    // ENTER_ACCOUNT_INFO itself fails the check.
    check(currentIndex >= 0 && currentIndex + 1 < sessionData.orderedSteps.size)
    return sessionData.orderedSteps[currentIndex + 1]
  }
}
