/*
 * Runs a multi-step account sign-up flow. startAccountCreationFlow opens a registration session
 * and fetches its requirements, and setRequirements turns those requirements into the ordered
 * steps list. Each successful submit then calls moveToNextStep, which advances currentStep along
 * that list, hands the new step's route to navController and clears the form state of the step
 * just entered. Per-screen state lives in MutableLiveData and StateFlow fields that the getters at
 * the end expose, and every failure goes through showError. onBackPressed walks the list backward,
 * resetFlowPublic returns to LOGIN and clears the session, and registerAccount stores the
 * credentials that createAccount obtained.
 */
package com.torletor.app.features.authenticator.account

import app.data.AccountManagerWrapper
import accounts.CreateAccountSessionManager
import onboarding.ShouldOnBoardManager
import android.accounts.Account
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.google.firebase.analytics.logEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.core.network.data.BaseError
import com.torletor.core.data.models.CreateAccountRegistration
import com.torletor.core.data.models.CreateAccountRequirements
import com.torletor.app.features.startup.AuthStateManager
import countries.CountryInfo
import infobar.InfoBarManager
import java.text.Normalizer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.LoginApiService
import navigation.Route
import p3.u_2
import registration.CreateAccountApi
import requests.AccountFormState
import routes.AccountCreatedRoute
import routes.BirthdayRoute
import routes.CodeRoute
import routes.CodeVerifiedRoute
import routes.EmailVerifiedRoute
import routes.EnterEmailRoute
import routes.LandingRoute
import routes.LoginRoute
import routes.PasswordRoute
import routes.PhoneRoute
import routes.UsernameRoute
import routes.VerifyEmailRoute
import utils.CodeValidator
import utils.DateFormatter
import utils.EmailValidator

/**
 * Holds the sign-up state for every screen of the flow; the steps, currentStep and per-step fields
 * are shared by all public methods, so a screen's call can change what another screen shows.
 */
class CreateAccountViewModel(
    private val createAccountApi: CreateAccountApi,
    private val createAccountSessionManager: CreateAccountSessionManager,
    private val shouldOnBoardManager: ShouldOnBoardManager,
    private val loginApiService: LoginApiService,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val truthAppAuthStateManager: AuthStateManager,
    private val infoBarManager: InfoBarManager,
) : BaseViewModel() {

    /**
     * Each step carries the destination whose string form navigateTo passes to navController; the
     * flow order comes from setRequirements, not from the order of these constants.
     */
    enum class Step(val route: Route.Destination) {
        LOGIN(LoginRoute.Destination()),
        LANDING(LandingRoute.Destination),
        ENTER_BIRTHDAY(BirthdayRoute.Destination),
        ENTER_EMAIL(EnterEmailRoute.Destination),
        VERIFY_EMAIL(VerifyEmailRoute.Destination()),
        EMAIL_VERIFIED(EmailVerifiedRoute.Destination),
        ENTER_PHONE(PhoneRoute.Destination),
        ENTER_CODE(CodeRoute.Destination),
        CODE_VERIFIED(CodeVerifiedRoute.Destination),
        ENTER_PASSWORD(PasswordRoute.Destination),
        ENTER_USERNAME(UsernameRoute.Destination),
        ACCOUNT_CREATED(AccountCreatedRoute.Destination),
    }

    /**
     * Set only after submitEmail succeeds; resendEmail does nothing while this is null.
     */
    private var email: String? = null

    /**
     * Set by setPassword and read by createAccount, which returns without any feedback while it is
     * null.
     */
    private var password: String? = null

    // Time from which a new code may be requested for the submitted phone number
    private var nextCodeAvailableTime: Calendar? = null
    /**
     * Must be assigned before the first navigateTo that changes step, because that read of the
     * lateinit property sits outside runCatching and throws when unset.
     */
    lateinit var navController: u_2

    /**
     * Holds raw input from setPhone until submitPhone succeeds, then the E.164 form; resendCode
     * sends whatever is stored here.
     */
    private var phoneNumber: String? = null

    // Name, password and token of the created account, consumed by registerAccount()
    private var accountCredentials: Triple<String, String, String>? = null

    /**
     * Returns the current date and time of day minus 18 years; used as the adult cutoff and as the
     * default picker date.
     */
    private fun eighteenYearsAgo(): Calendar {
        return GregorianCalendar().apply {
            add(Calendar.YEAR, -18)
        }
    }

    /**
     * Ordered flow built by setRequirements. While it holds only LOGIN, as at start and after
     * resetFlow, nextStep(LOGIN) returns LOGIN, so the flow cannot advance until requirements
     * arrive.
     */
    private var steps: List<Step> = listOf(Step.LOGIN)
    /**
     * navigateTo compares against this to skip navigating to the step already shown.
     */
    private var currentStep: Step = Step.LOGIN

    private val landingLoading = MutableLiveData(false)

    private val landingError = MutableLiveData(false)
    private val isAdult = MutableLiveData(false)

    private val birthdateLoading = MutableLiveData(false)

    private val isEmailValid = MutableLiveData(false)
    private val emailError = MutableLiveData(false)
    private val emailLoading = MutableLiveData(false)

    private val isPasswordValid = MutableLiveData(false)
    private val passwordVisible = MutableLiveData(false)

    private val passwordFocused = MutableLiveData(false)
    private val hasMinLength = MutableLiveData(false)
    private val hasUppercase = MutableLiveData(false)
    private val hasLowercase = MutableLiveData(false)

    private val isPhoneValid = MutableLiveData(false)

    private val phoneFocused = MutableLiveData(false)
    /**
     * Defaults to the US entry until selectCountry replaces it; phone formatting and validation
     * use its code.
     */
    private val selectedCountry = MutableLiveData(PhoneHelper.countryFromCode("US"))
    private val phoneLoading = MutableLiveData(false)

    /**
     * Full list from the requirements; searchCountries always filters this list, never the already
     * filtered countriesState.
     */
    private val countries = mutableListOf<CountryInfo>()

    private val countriesState = MutableStateFlow<Map<String, List<CountryInfo>>>(emptyMap())
    private val countrySearchQuery = MutableStateFlow("")

    private val isCodeValid = MutableLiveData(false)
    private val codeInvalid = MutableLiveData(false)
    private val canResendCode = MutableLiveData(true)
    private val codeLoading = MutableLiveData(false)
    private val codeResending = MutableLiveData(false)
    private val codeFormatter = CodeValidator(6)
    /**
     * Minimum wait of 60 s before resend is re-enabled, applied by waitUntilAvailable.
     */
    private val resendDelayMillis = 60_000L

    // Waits until the given time has passed, but never less than resendDelayMillis
    private suspend fun waitUntilAvailable(nextAvailableTime: Calendar?) {
        nextAvailableTime?.let {
            val now = Calendar.getInstance().timeInMillis
            // Adds one second of margin. Example: a next time 90 s ahead gives 91,000 ms, so it
            // waits 91 s; 10 s ahead gives 11,000 ms, below the minimum, so it waits 60 s. A null
            // time returns at once.
            val delayMillis = it.timeInMillis - now + 1000
            if (delayMillis < resendDelayMillis) {
                delay(resendDelayMillis)
            } else {
                delay(delayMillis)
            }
        }
    }

    private val isUsernameValid = MutableLiveData(false)
    private val usernameLoading = MutableLiveData(false)
    private val errorMessage = MutableLiveData<Int?>(null)

    /**
     * Accepts 1 to 30 characters, each a letter, digit or underscore; isLetterOrDigit also accepts
     * non-Latin letters. Example: "john_doe1" passes, "john.doe" fails.
     */
    private fun isValidUsername(username: String): Boolean {
        if (username.isEmpty() || username.length > 30) return false
        return username.all { it.isLetterOrDigit() || it == '_' }
    }

    /**
     * Appends steps in the order the challenges arrive. Example: [AGE, SMS] gives LOGIN,
     * ENTER_BIRTHDAY, ENTER_PHONE, ENTER_CODE, CODE_VERIFIED, ENTER_PASSWORD, ENTER_USERNAME,
     * ACCOUNT_CREATED. Challenges not matched here add no step.
     */
    private fun setRequirements(requirements: CreateAccountRequirements) {
        val challenges = requirements.challenges
        val steps = mutableListOf(Step.LOGIN)
        var emailAdded = false
        challenges.forEach { challenge ->
            when (challenge) {
                CreateAccountRequirements.Challenge.SMS -> {
                    steps.addAll(listOf(Step.ENTER_PHONE, Step.ENTER_CODE, Step.CODE_VERIFIED))
                }
                CreateAccountRequirements.Challenge.EMAIL -> {
                    steps.addAll(listOf(Step.ENTER_EMAIL, Step.VERIFY_EMAIL, Step.EMAIL_VERIFIED, Step.ENTER_PASSWORD))
                    emailAdded = true
                }
                CreateAccountRequirements.Challenge.AGE -> steps.add(Step.ENTER_BIRTHDAY)
                CreateAccountRequirements.Challenge.APP_INTEGRITY -> steps.add(Step.LANDING)
                else -> Unit
            }
        }
        // The EMAIL block already ends with ENTER_PASSWORD, so the password step is added here
        // only when there is no EMAIL challenge. Either way, password comes before username.
        if (!emailAdded) {
            steps.add(Step.ENTER_PASSWORD)
        }
        steps.addAll(listOf(Step.ENTER_USERNAME, Step.ACCOUNT_CREATED))
        this.steps = steps
    }

    /**
     * Replaces the previous country list and republishes the grouped map; the current search query
     * is left as it was.
     */
    private fun setCountries(countries: List<String>) {
        this.countries.clear()
        for (code in countries) {
            this.countries.add(PhoneHelper.countryFromCode(code))
        }
        countriesState.update { groupCountriesByLetter(this.countries) }
    }

    private fun clearError() {
        errorEvent.i(Pair<Int?, String?>(null, null))
    }

    private fun resetBirthdate() {
        birthdateLoading.i(false)
        isAdult.i(false)
    }

    /**
     * Clearing deepLinkHandled makes a later back press from the verify screens step back instead
     * of restarting the flow.
     */
    private fun resetEmail() {
        isEmailValid.i(false)
        emailError.i(false)
        emailLoading.i(false)
        email = null
        deepLinkHandled = false
    }

    /**
     * Disables resend, then re-enables it in a coroutine once waitUntilAvailable returns. With
     * nextCodeAvailableTime null that return is immediate, so resend becomes available at once.
     */
    private fun resetCode() {
        isCodeValid.i(false)
        codeInvalid.i(false)
        canResendCode.i(false)
        codeLoading.i(false)
        launch {
            waitUntilAvailable(nextCodeAvailableTime)
            canResendCode.i(true)
        }
    }

    private fun resetPhone() {
        isPhoneValid.i(false)
        phoneFocused.i(false)
        phoneLoading.i(false)
        nextCodeAvailableTime = null
        phoneNumber = null
    }

    private fun resetPassword() {
        isPasswordValid.i(false)
        passwordVisible.i(false)
        passwordFocused.i(false)
        hasMinLength.i(false)
        hasUppercase.i(false)
        hasLowercase.i(false)
        password = null
    }

    private fun resetUsername() {
        isUsernameValid.i(false)
        usernameLoading.i(false)
        errorMessage.i(null)
        accountCredentials = null
    }

    /**
     * Runs after a step is entered to clear that step's inputs; LOGIN triggers the full reset.
     * Steps without a form, such as the verified and landing steps, keep their state.
     */
    private fun resetForStep(step: Step) {
        when (step) {
            Step.ENTER_PASSWORD -> resetPassword()
            Step.ENTER_USERNAME -> resetUsername()
            Step.ENTER_BIRTHDAY -> resetBirthdate()
            Step.LOGIN -> resetFlowPublic()
            Step.ENTER_EMAIL -> resetEmail()
            Step.ENTER_PHONE -> resetPhone()
            Step.ENTER_CODE -> resetCode()
            else -> Unit
        }
    }

    /**
     * Shrinks the flow to LOGIN, navigates there and drops the session token stored by
     * saveSession.
     */
    private fun resetFlow() {
        steps = listOf(Step.LOGIN)
        navigateTo(Step.LOGIN)
        createAccountSessionManager.clear()
    }

    /**
     * Example: with steps [LOGIN, ENTER_BIRTHDAY, ENTER_PASSWORD], ENTER_BIRTHDAY gives
     * ENTER_PASSWORD. A step not in the list, or the last step, gives LOGIN.
     */
    private fun nextStep(step: Step): Step {
        val index = steps.indexOf(step)
        val nextIndex = index + 1
        return when {
            index < 0 -> Step.LOGIN
            nextIndex < steps.size -> steps[nextIndex]
            else -> Step.LOGIN
        }
    }

    /**
     * A step not in the list has index -1, giving prevIndex -2 and so LOGIN; the first step also
     * falls back to LOGIN.
     */
    private fun previousStep(step: Step): Step {
        val index = steps.indexOf(step)
        val prevIndex = index - 1
        return if (prevIndex >= 0) steps[prevIndex] else Step.LOGIN
    }

    private fun navigateTo(value: Step) {
        if (currentStep == value) return
        currentStep = value
        val controller = navController
        // currentStep is already updated at this point, and runCatching discards any exception
        // thrown by the controller call.
        runCatching { controller.q(value.route.toString()) }
    }

    /**
     * Resets the step being entered, not the one being left, so each screen opens with cleared
     * fields; for ENTER_CODE this also starts the resend timer.
     */
    private fun moveToNextStep() {
        val nextStep = nextStep(currentStep)
        navigateTo(nextStep)
        resetForStep(currentStep)
    }

    /**
     * Does nothing until createAccount has succeeded. As filled by createAccount, the three values
     * are the username, the access token and the refresh token, passed to addAccount in that
     * order.
     */
    fun registerAccount() {
        val (accountName, accountPassword, authToken) = accountCredentials ?: return
        val account = Account(accountName, "com.torletor.android.app.account")
        accountManagerWrapper.addAccount(account, accountPassword, authToken)
        truthAppAuthStateManager.setActiveAccount(account)
    }

    // Groups the countries by their first letter with diacritics removed
    private fun groupCountriesByLetter(countryList: List<CountryInfo>): Map<String, List<CountryInfo>> =
        countryList.sortedBy { it.name }.groupBy { country ->
            val firstChar = country.name.first().toString()
            // NFD splits an accented letter into its base letter and combining marks, and the
            // \p{Mn} pattern strips the marks, so "Å" is keyed under "A". first() throws on an
            // empty name, so every name must be non-empty.
            val normalized = Normalizer.normalize(firstChar, Normalizer.Form.NFD)
            Pattern.compile("\\p{Mn}+").matcher(normalized).replaceAll("")
        }.toSortedMap()

    /**
     * Checks the formatted number against the selected country's code, or an empty code when none
     * is selected; the result is never valid while phoneNumber is null.
     */
    private fun updatePhoneValidity() {
        val formatted = getFormattedPhone()
        val isValid = PhoneHelper.isValidNumber(
            formatted,
            selectedCountry.value?.code.orEmpty(),
        )
        isPhoneValid.i(phoneNumber != null && isValid)
    }

    /**
     * The stored token is what confirmEmailFromDeepLink later requires before it can confirm an
     * email.
     */
    private fun saveSession(response: CreateAccountRegistration) {
        createAccountSessionManager.saveToken(response.token)
    }

    // The pair holds either a string resource id or a message text
    private fun showError(error: BaseError, useInfoBarManager: Boolean = false) {
        Firebase.crashlytics.log("Account creation error: ${error.errorMessage ?: ("Unknown error:" + error::class.simpleName)}")
        // Invalid-email, not-found and username-taken errors carry the server's message text. The
        // rate-limit, integrity and store or services errors map to fixed resource ids. Any other
        // TruthError shows its own message if it has one, and everything else falls back to a
        // generic resource.
        val errorPair: Pair<Int?, String?> = when (error) {
            is BaseError.InvalidEmailError -> null to error.errorMessage
            is BaseError.NotFoundError -> null to error.errorMessage
            is BaseError.UserNameTakenError -> null to error.errorMessage
            is BaseError.RateLimitError -> 2132017482 to null
            is BaseError.AppIntegrityError -> 2132017226 to null
            is BaseError.PlayStoreError -> 2132017897 to null
            is BaseError.PlayStoreAccountError -> 2132017896 to null
            is BaseError.PlayServicesError -> 2132017895 to null
            else ->
                (error as? BaseError.TruthError)?.errorMessage?.let { null to it }
                    ?: (2132018062 to null)
        }
        // In the info bar a resource id wins over a message; with neither, nothing is shown.
        // Otherwise the pair goes to errorEvent unchanged.
        if (useInfoBarManager) {
            val (errorRes, errorMsg) = errorPair
            if (errorRes != null) {
                infoBarManager.show(messageRes = errorRes)
            } else if (errorMsg != null) {
                infoBarManager.show(message = errorMsg)
            }
        } else {
            errorEvent.i(errorPair)
        }
    }

    /**
     * Set once an email is confirmed through a deep link; onBackPressed then restarts the flow
     * from the verify screens.
     */
    private var deepLinkHandled = false

    /**
     * Works only with a saved session token; without one it posts the generic error. It rebuilds
     * the steps from fresh requirements and jumps straight to EMAIL_VERIFIED, so resetForStep is
     * not run and the country list is not reloaded.
     */
    private fun confirmEmailFromDeepLink(token: String) {
        deepLinkHandled = true
        val sessionToken = createAccountSessionManager.getToken()
        if (!sessionToken.isNullOrBlank()) {
            AccountFormState.launch(this) {
                onStart { landingLoading.i(true) }
                onError { error ->
                    landingLoading.i(false)
                    showError(error, true)
                }
                // requirements is a delegated value and is read only inside onSuccess.
                val requirements by request { createAccountApi.getRequirements() }
                request { createAccountApi.confirmEmail(token) }
                onSuccess {
                    setRequirements(requirements)
                    landingLoading.i(false)
                    navigateTo(Step.EMAIL_VERIFIED)
                }
            }
            return
        }
        errorEvent.i(Pair<Int?, String?>(2132018062, null))
    }

    /**
     * Suspends the calling coroutine for 1.5 s before advancing; cancelling that coroutine during
     * the delay skips the advance.
     */
    suspend fun verifiedGoNextStep() {
        delay(1500)
        moveToNextStep()
    }

    /**
     * From the email verify screens, goes back to the step before ENTER_EMAIL, or restarts the
     * flow when a deep link was handled. Password, username and birthday restart the whole flow.
     * Any other step goes back one, with verification and confirmation steps mapped to their input
     * step. Example: at ENTER_EMAIL after CODE_VERIFIED, back lands on ENTER_CODE and restarts its
     * resend timer.
     */
    fun onBackPressed() {
        when (currentStep) {
            Step.VERIFY_EMAIL, Step.EMAIL_VERIFIED -> if (deepLinkHandled) {
                resetFlowPublic()
            } else {
                // Starts from ENTER_EMAIL rather than currentStep so both verify screens skip the
                // email entry form and land on the step before it.
                val prevStep = previousStep(Step.ENTER_EMAIL)
                navigateTo(prevStep)
                resetForStep(prevStep)
            }

            Step.ENTER_PASSWORD,
            Step.ENTER_USERNAME,
            Step.ENTER_BIRTHDAY,
            -> {
                resetFlowPublic()
            }

            else -> {
                val prevStep = previousStep(currentStep)
                val targetStep = when (prevStep) {
                    Step.VERIFY_EMAIL, Step.EMAIL_VERIFIED -> Step.ENTER_EMAIL
                    Step.CODE_VERIFIED -> Step.ENTER_CODE
                    Step.ACCOUNT_CREATED -> Step.ENTER_USERNAME

                    else -> prevStep
                }
                navigateTo(targetStep)
                resetForStep(targetStep)
            }
        }
    }

    /**
     * Only the email verification route is handled, and a link without a verifyToken argument is
     * ignored.
     */
    fun handleDeepLink(route: Route, arguments: Bundle) {
        if (route == VerifyEmailRoute) {
            val token = arguments.getString("verifyToken") ?: return
            confirmEmailFromDeepLink(token)
        }
    }

    fun setPasswordFocus(hasFocus: Boolean) {
        passwordFocused.i(hasFocus)
    }

    fun setPhoneFocus(hasFocus: Boolean) {
        phoneFocused.i(hasFocus)
    }

    /**
     * Runs in the caller's scope, so cancelling that scope stops the poll; on success it advances,
     * and errors go through showError.
     */
    fun pollEmailStatus(scope: CoroutineScope) {
        createAccountApi.getEmailStatus()
            .onSuccess { moveToNextStep() }
            .onError { showError(it.error) }
            .launchIn(scope)
    }

    /**
     * Opens a registration and fetches requirements. On success it saves the token, builds the
     * steps and the country list, then advances from LOGIN. On failure it sets landingError and
     * shows the error in the info bar.
     */
    fun startAccountCreationFlow() {
        AccountFormState.launch(this) {
            onStart {
                landingLoading.i(true)
                landingError.i(false)
            }
            onError { error ->
                landingLoading.i(false)
                landingError.i(true)
                showError(error, true)
            }
            val registrations by request { createAccountApi.createRegistration() }
            val requirements by request { createAccountApi.getRequirements() }
            onSuccess {
                saveSession(registrations)
                setRequirements(requirements)
                setCountries(requirements.countries)
                landingLoading.i(false)
                moveToNextStep()
            }
        }
    }

    fun verifyIntegrity() {
        AccountFormState.launch(this) {
            onStart { landingLoading.i(true) }
            onError { error ->
                landingLoading.i(false)
                showError(error, true)
            }
            // The challenge response is passed to verifyIntegrity, so the two calls must run in
            // this order.
            val response = execute { createAccountApi.getIntegrityChallenge() }
            execute { createAccountApi.verifyIntegrity(response) }
            onSuccess {
                landingLoading.i(false)
                moveToNextStep()
            }
        }
    }

    fun clearErrorMessage() {
        errorMessage.i(null)
    }

    /**
     * Empty input shows no error but still can't be submitted, and the switch must be checked for
     * a valid name to be accepted. Example: "ab-c" with the switch on shows the error resource and
     * stays invalid.
     */
    fun validateUsername(username: String, isSwitchChecked: Boolean) {
        val isFormatValid = isValidUsername(username)
        val errorRes = if (isFormatValid || username.isEmpty()) null else 2132018192
        errorMessage.i(errorRes)
        val canSubmit = isSwitchChecked && isFormatValid
        isUsernameValid.i(canSubmit)
    }

    fun submitBirthdate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear is zero-based as in Calendar, where January is 0, matching the MONTH value
        // that birthdate returns.
        val calendar = GregorianCalendar(year, monthOfYear, dayOfMonth, 0, 0, 0)
        createAccountApi.submitBirthdate(DateFormatter.format(calendar))
            .onSuccess {
                analytics.logEvent("sign_up_birthday") {}
                // moveToNextStep runs before the loading flag is cleared here.
                moveToNextStep()
                birthdateLoading.i(false)
            }
            .onError {
                birthdateLoading.i(false)
                showError(it.error)
            }
            .onLoading { birthdateLoading.i(true) }
            .launchIn(this)
    }

    fun validateBirthdate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = GregorianCalendar(year, monthOfYear, dayOfMonth, 0, 0, 0)
        // The cutoff keeps the current time of day while the candidate is at midnight, so someone
        // whose 18th birthday is today counts as an adult.
        isAdult.i(calendar <= eighteenYearsAgo())
    }

    /**
     * Returns without feedback when no country is selected or the number can't be put in E.164
     * form for that country.
     */
    fun submitPhone(phone: String) {
        val country = selectedCountry.value ?: return
        val formatted = PhoneNumberUtils.formatNumberToE164(phone, country.code) ?: return
        createAccountApi.submitPhone(formatted)
            .onLoading { phoneLoading.i(true) }
            .onError {
                phoneLoading.i(false)
                showError(it.error)
            }
            .onSuccess {
                phoneNumber = formatted
                // Must come before moveToNextStep, because entering ENTER_CODE runs resetCode,
                // which reads this time to start the resend timer.
                nextCodeAvailableTime = it.nextAvailableTime
                moveToNextStep()
                phoneLoading.i(false)
            }
            .launchIn(this)
    }

    /**
     * Disables resend right away. After a rate-limit error it waits until the server's next time,
     * and after success until the returned time, before enabling resend again; other errors
     * re-enable it at once.
     */
    fun resendCode() {
        val currentPhone = phoneNumber ?: return
        canResendCode.i(false)
        createAccountApi.submitPhone(currentPhone)
            .onResult { codeResending.i(false) }
            .onLoading { codeResending.i(true) }
            .onError { (error) ->
                showError(error)
                if (error is BaseError.RateLimitError) {
                    waitUntilAvailable(error.nextAvailableTime)
                }
                canResendCode.i(true)
            }
            .onSuccess {
                waitUntilAvailable(it.nextAvailableTime)
                canResendCode.i(true)
            }
            .launchIn(this)
    }

    /**
     * Every edit clears the invalid-code flag, so the error shown after a failed submit disappears
     * once the user types.
     */
    fun setCode(code: String) {
        isCodeValid.i(codeFormatter.isValid(code))
        codeInvalid.i(false)
    }

    /**
     * A NotFoundError marks the code as invalid inline, and other errors go through showError; on
     * success the flow advances and the event is logged.
     */
    fun submitCode(code: String) {
        createAccountApi.verifyCode(code)
            .onSuccess {
                moveToNextStep()
                analytics.logEvent("sign_up_phone_verified") {}
            }
            .onError {
                codeLoading.i(false)
                if (it.error is BaseError.NotFoundError) {
                    codeInvalid.i(true)
                } else {
                    showError(it.error)
                }
            }
            .onLoading { codeLoading.i(true) }
            .launchIn(this)
    }

    /**
     * Does nothing if the value is null; otherwise flips the current visibility.
     */
    fun togglePasswordVisibility() {
        passwordVisible.value?.let {
            passwordVisible.i(!it)
        }
    }

    /**
     * Clears the error only for valid input; invalid input does not raise the error until
     * submitEmail.
     */
    fun validateEmail(email: String) {
        val isValid = EmailValidator.isValid(email)
        isEmailValid.i(isValid)
        if (isValid) emailError.i(false)
    }

    /**
     * Re-sends the stored address; the loading flag is cleared whatever the result.
     */
    fun resendEmail() {
        val currentEmail = email ?: return
        createAccountApi.submitEmail(currentEmail)
            .onResult { emailLoading.i(false) }
            .onLoading { emailLoading.i(true) }
            .onError { showError(it.error) }
            .onSuccess { }
            .launchIn(this)
    }

    /**
     * Invalid input is flagged without a request. A server InvalidEmailError is shown inline, and
     * the address is stored only on success, which is what resendEmail later relies on.
     */
    fun submitEmail(pEmail: String) {
        if (EmailValidator.isValid(pEmail)) {
            createAccountApi.submitEmail(pEmail)
                .onLoading { emailLoading.i(true) }
                .onError {
                    emailLoading.i(false)
                    if (it.error is BaseError.InvalidEmailError) {
                        emailError.i(true)
                    } else {
                        showError(it.error)
                    }
                }
                .onSuccess {
                    analytics.logEvent("sign_up_email_verified") {}
                    email = pEmail
                    moveToNextStep()
                    emailLoading.i(false)
                }
                .launchIn(this)
        } else {
            emailError.i(true)
        }
    }

    /**
     * Stores the raw input and recomputes validity; submitPhone later replaces this value with the
     * E.164 form.
     */
    fun setPhone(phone: String) {
        phoneNumber = phone
        updatePhoneValidity()
    }

    /**
     * A blank query restores the full list. Otherwise a country matches when its name contains the
     * query or its code starts with it, ignoring case. Example: "us" matches the code "US" and
     * names such as "Australia".
     */
    fun searchCountries(query: String) {
        countrySearchQuery.update { query }
        val trimmedQuery = query.trim()
        val filtered = if (trimmedQuery.isEmpty()) {
            countries
        } else {
            countries.filter {
                it.name.startsWith(trimmedQuery, ignoreCase = true) || it.name.contains(
                    trimmedQuery,
                    ignoreCase = true,
                ) || it.code.startsWith(trimmedQuery, ignoreCase = true)
            }
        }
        countriesState.update { groupCountriesByLetter(filtered) }
    }

    fun selectCountry(countryCode: CountryInfo) {
        selectedCountry.i(countryCode)
    }

    /**
     * Requires at least 8 characters and at least one uppercase and one lowercase letter; the loop
     * stops once both letters are found. Example: "abcdefgH" is valid, and "abcdefg" fails on
     * length.
     */
    fun validatePassword(password: String) {
        val hasMinLength = password.length >= 8
        var hasUpper = false
        var hasLower = false
        for (char in password) {
            if (!hasUpper) hasUpper = char.isUpperCase()
            if (!hasLower) hasLower = char.isLowerCase()

            if (hasUpper && hasLower) break
        }
        this.hasMinLength.i(hasMinLength)
        hasUppercase.i(hasUpper)
        hasLowercase.i(hasLower)
        isPasswordValid.i(hasMinLength && hasUpper && hasLower)
    }

    /**
     * Does not check the password itself, so the screen must gate this call on isPasswordValid.
     */
    fun setPassword(passwd: String) {
        password = passwd
        moveToNextStep()
    }

    /**
     * Rejects a bad username with an error resource and returns silently when no password is
     * stored. It creates the account, then logs in with the same credentials. On success it keeps
     * the tokens for registerAccount and flags onboarding.
     */
    fun createAccount(username: String) {
        if (!isValidUsername(username)) {
            errorMessage.i(2132017620)
            return
        }
        val password = this.password ?: return
        AccountFormState.launch(this) {
            onStart { usernameLoading.i(true) }
            onError { error ->
                usernameLoading.i(false)
                showError(error, false)
            }
            execute { createAccountApi.createAccount(username, password) }
            val token = execute { loginApiService.login(username, password) }
            onSuccess {
                accountCredentials = Triple(token.username, token.accessToken, token.refreshToken)
                shouldOnBoardManager.setShouldOnBoard(true)
                usernameLoading.i(false)
                moveToNextStep()
            }
        }
    }

    /**
     * Order matters: resetPhone clears nextCodeAvailableTime before resetCode runs, so resend is
     * re-enabled at once. The final navigateTo does nothing when resetFlow has already reached
     * LOGIN. Username state is not cleared here.
     */
    fun resetFlowPublic() {
        clearError()
        resetFlow()
        resetBirthdate()
        resetEmail()
        resetPassword()
        resetPhone()
        resetCode()
        navigateTo(Step.LOGIN)
    }

    /**
     * Default picker values for the date eighteen years ago; the month is zero-based as in
     * Calendar.
     */
    val birthdate: Triple<Int, Int, Int>
        get() {
            val eighteenYearsAgo = eighteenYearsAgo()
            return Triple(
                eighteenYearsAgo.get(Calendar.YEAR),
                eighteenYearsAgo.get(Calendar.MONTH),
                eighteenYearsAgo.get(Calendar.DAY_OF_MONTH),
            )
        }

    /**
     * Null when no phone has been entered or no country is selected.
     */
    fun getFormattedPhone(): String? = phoneNumber?.let { phoneNumber ->
        selectedCountry.value?.let {
            PhoneHelper.formatNumber(phoneNumber, it.code)
        }
    }

    /**
     * These two return the mutable flows themselves, so callers can write to them directly.
     */
    fun getCountrySearchQuery(): MutableStateFlow<String> = countrySearchQuery
    fun getCountriesState(): MutableStateFlow<Map<String, List<CountryInfo>>> = countriesState

    fun getErrorMessageState(): LiveData<Int?> = errorMessage

    fun getLandingLoadingState(): LiveData<Boolean> = landingLoading
    fun getLandingErrorState(): LiveData<Boolean> = landingError

    fun getIsAdultState(): LiveData<Boolean> = isAdult
    fun getBirthdateLoadingState(): LiveData<Boolean> = birthdateLoading

    fun getEmailValidState(): LiveData<Boolean> = isEmailValid
    fun getEmailErrorState(): LiveData<Boolean> = emailError
    fun getEmailLoadingState(): LiveData<Boolean> = emailLoading

    fun getPasswordValidState(): LiveData<Boolean> = isPasswordValid
    fun getPasswordVisibleState(): LiveData<Boolean> = passwordVisible
    fun getPasswordFocusedState(): LiveData<Boolean> = passwordFocused
    fun getHasMinLengthState(): LiveData<Boolean> = hasMinLength
    fun getHasUppercaseState(): LiveData<Boolean> = hasUppercase
    fun getHasLowercaseState(): LiveData<Boolean> = hasLowercase

    fun getPhoneValidState(): LiveData<Boolean> = isPhoneValid
    fun getPhoneFocused(): LiveData<Boolean> = phoneFocused
    fun getPhoneLoadingState(): LiveData<Boolean> = phoneLoading

    fun getCodeValidState(): LiveData<Boolean> = isCodeValid
    fun getCodeInvalidState(): LiveData<Boolean> = codeInvalid
    fun getCanResendCodeState(): LiveData<Boolean> = canResendCode
    fun getCodeLoadingState(): LiveData<Boolean> = codeLoading
    fun getCodeResendingState(): LiveData<Boolean> = codeResending

    fun getSelectedCountryState(): LiveData<CountryInfo> = selectedCountry

    fun getUsernameLoadingState(): LiveData<Boolean> = usernameLoading

    fun getUsernameValidState(): LiveData<Boolean> = isUsernameValid
}
