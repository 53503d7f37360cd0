/*
 * Runs a sign-up form: all form data lives in one StateFlow, username and email are checked
 * against the server while the user types, and submitting creates the account and then logs in.
 * The change handlers write into the state and push cleaned-up values into two private flows.
 * Collectors started in init wait for a 500 ms pause in each flow, call the repository's validate
 * and write a FieldStatus back. createAccount runs the create and login calls inside launchApi,
 * maps server field errors onto the form on failure, and on success stores the account and
 * navigates.
 */
package com.torletor.app.features.authenticator.createaccount

import B5.BaseViewModel
import Ga.NavHandler
import Ja.AccountNavigation
import Ja.NewDeviceNavigation
import Pa.Analytics
import Q6.ApiCallScope.Companion.launchApi
import Ra.AnalyticsEvent
import Ra.SignUpFormEvent
import app.data.AccountManagerWrapper
import a7.OnboardingManager
import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import b8.ErrorReporter
import b8.normalize
import com.google.firebase.analytics.logEvent
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ErrorField
import com.torletor.app.data.repository.CreateAccountRepository
import C7.LoginResult
import F6.PasswordRules
import L6.ApiResult
import L6.ApiResultCodeError
import L6.ApiResultHttpError
import L6.ApiResultMessage
import L6.ApiResultNetworkError
import L6.ApiResultNoConnection
import L6.ApiResultOffline
import L6.ApiResultRateLimited
import L6.ApiResultTimeout
import m7.LoginApiService
import P7.ErrorDetails
import T6.ApiResponse
import t6.ApiErrorMapper
import t6.ErrorMessage
import t6.resolveMessage
import t6.resultFor
import z5.ErrorStrings
import i6.InfoBarManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import x5.G_2

class CreateAccountEnterAccountInfoViewModel(
    private val context: Context,
    override val navHandler: NavHandler,
    private val createAccountRepository: CreateAccountRepository,
    private val loginApiService: LoginApiService,
    private val shouldOnBoardManager: OnboardingManager,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val moshi: G_2,
    private val infoBarManager: InfoBarManager,
    private val analytics: Analytics,
    private val externalScope: CoroutineScope
) : BaseViewModel<CreateAccountEvent, CreateAccountState>() {
    /**
     * Inputs for the live checks; null means the field is blank and resets its status to Idle
     * without a network call.
     */
    private val usernameFlow = MutableStateFlow<String?>(null)
    private val emailFlow = MutableStateFlow<String?>(null)

    init {
        analytics.track(AnalyticsEvent(5))
        subscribeUsernameChecks()
        subscribeEmailChecks()
    }

    /**
     * The form's first step comes from the repository's stepFor, so this screen does not choose
     * its own step.
     */
    override val state =
        MutableStateFlow(
            CreateAccountState(
                step = createAccountRepository.stepFor(
                    CreateAccountRepository.Step.ENTER_ACCOUNT_INFO
                )
            )
        )

    /**
     * Joins the resolved email and username messages (only when the status is Error) and the
     * password message (only when it is ErrorMessage.Text), each followed by a space; trim removes
     * the trailing one. Example: email "Taken" plus username "Invalid" and no password text gives
     * "Taken Invalid".
     */
    private fun errorSummary(): String {
        return buildString {
            (state.value.emailError as? FieldStatus.Error)?.message?.let {
                append("${it.resolveMessage(context)} ")
            }
            (state.value.usernameError as? FieldStatus.Error)?.message?.let {
                append("${it.resolveMessage(context)} ")
            }
            val passwordError = state.value.passwordError
            if (passwordError is ErrorMessage.Text) {
                append(passwordError.resolveMessage(context))
            }
        }.trim()
    }

    /**
     * Returns exactly one of three labels: "Empty" wins over the rule flags, and "Valid" needs all
     * three rules met.
     */
    private fun validationSummary(): String {
        val stateValue = state.value
        return when {
            stateValue.password.isEmpty() -> "Empty"
            stateValue.meetsRule1 && stateValue.meetsRule2 && stateValue.meetsRule3 -> {
                "Valid"
            }

            else -> {
                "Error: criteria not met"
            }
        }
    }

    /**
     * Returns null for ErrorField.Unknown without asking the mapper. For other fields, the
     * mapper's result must be TruthErrors. The first error whose field matches is then turned into
     * a message, and any other result type also gives null.
     */
    private fun ApiErrorMapper.fieldErrorMessage(field: ErrorField): ErrorMessage? =
        if (field == ErrorField.Unknown) {
            null
        } else {
            resultFor(field)
                .let { it as? ApiError.TruthErrors }
                ?.errors
                ?.firstOrNull { it.field == field }
                ?.let(::messageFor)
        }

    /**
     * TruthErrors shows the first error whose field and code are not in the mapper's skip sets. An
     * empty list calls show(null), but if every error is skipped, show is not called at all. A
     * failure shows the exception message when one exists. HTTP and code errors use formatted
     * string resources. The remaining connection, rate-limit, MFA and new-device cases all pass
     * null.
     */
    private fun showApiError(infoBar: InfoBarManager, mapper: ApiErrorMapper, result: ApiResult) {
        when (result) {
            is ApiError.TruthErrors -> {
                when {
                    result.errors.isEmpty() ->
                        infoBar.show(null)

                    else -> {
                        result.errors
                            .firstOrNull { error ->
                                error.field !in mapper.skippedFields &&
                                    error.code !in mapper.skippedCodes
                            }?.let { displayError ->
                                infoBar.show(mapper.messageFor(displayError))
                            }
                    }
                }
            }

            is ApiResult.ApiResultFailure -> {
                infoBar.show(result.exception.message?.let { ErrorMessage.Text(it) })
            }

            is ApiResultMessage -> {
                infoBar.show(ErrorMessage.Text(result.message))
            }

            is ApiResultHttpError -> {
                infoBar.show(ErrorMessage.Resource(
                    format = ErrorStrings.httpErrorMessage,
                    details = ErrorDetails.format(result))
                )
            }

            is ApiResultCodeError -> {
                infoBar.show(ErrorMessage.Resource(ErrorStrings.errorCodeMessage, result.code.toString()))
            }

            is ApiResultNoConnection -> {
                infoBar.show(null)
            }

            is ApiResultNetworkError -> {
                infoBar.show(null)
            }

            is ApiResultTimeout -> {
                infoBar.show(null)
            }

            is ApiResultOffline -> {
                infoBar.show(null)
            }

            is ApiResultRateLimited -> {
                infoBar.show(null)
            }

            is ApiError.MFAChallengeError -> {
                infoBar.show(null)
            }

            is ApiError.NewDeviceDetectedError -> {
                infoBar.show(null)
            }
        }
    }

    /**
     * debounce means only a value left unchanged for 500 ms is validated. Typing "a", "ab", "abc"
     * with short gaps sends one request, for "abc". distinctUntilChanged then skips a second
     * request for the same settled value.
     */
    private fun subscribeEmailChecks() {
        viewModelScope.launch {
            emailFlow
                .debounce(500L)
                .distinctUntilChanged()
                .collect { email ->
                    if (email == null) {
                        state.update { it.copy(emailError = FieldStatus.Idle()) }
                        return@collect
                    }

                    val result = createAccountRepository.validate(email = email)

                    if (result is ApiResponse.ApiResponseError) {
                        // The validation request reported an error
                        val error = result.error
                        val code = result.code

                        // Stays Idle when the server error is not about the email field, so a
                        // general failure also clears an earlier Valid or Error mark.
                        var emailStatus: FieldStatus = FieldStatus.Idle()
                        val mapper = ApiErrorMapper(error)

                        val emailMessage = mapper.fieldErrorMessage(ErrorField.Email)
                        if (emailMessage != null) {
                            emailStatus = FieldStatus.Error(message = emailMessage)
                        }

                        // The banner uses the mapper's result rather than the raw error, so fields
                        // and codes the mapper skips are left out of it.
                        showApiError(infoBarManager, mapper, mapper.result)

                        state.update { it.copy(emailError = emailStatus) }

                        // Reported after the state update, so the inline status is written before
                        // the reporter is called.
                        ErrorReporter.report(
                            error = error,
                            code = code,
                            endpoint = "/api/v1/pepe/accounts/validate"
                        )
                    } else {
                        // Validation passed
                        state.update { it.copy(emailError = FieldStatus.Valid()) }
                    }
                }
        }
    }

    /**
     * Same pipeline as the email check, keyed on ErrorField.AccountUsername and writing
     * usernameError.
     */
    private fun subscribeUsernameChecks() {
        viewModelScope.launch {
            usernameFlow
                .debounce(500L)
                .distinctUntilChanged()
                .collect { username ->
                    if (username == null) {
                        state.update { it.copy(usernameError = FieldStatus.Idle()) }
                        return@collect
                    }

                    val result = createAccountRepository.validate(username = username)

                    if (result is ApiResponse.ApiResponseError) {
                        // The validation request reported an error
                        val error = result.error
                        val code = result.code

                        var usernameStatus: FieldStatus = FieldStatus.Idle()
                        val mapper = ApiErrorMapper(error)

                        val usernameMessage = mapper.fieldErrorMessage(ErrorField.AccountUsername)
                        if (usernameMessage != null) {
                            usernameStatus = FieldStatus.Error(message = usernameMessage)
                        }

                        showApiError(infoBarManager, mapper, mapper.result)

                        state.update { it.copy(usernameError = usernameStatus) }

                        ErrorReporter.report(
                            error = error,
                            code = code,
                            endpoint = "/api/v1/pepe/accounts/validate"
                        )
                    } else {
                        // Validation passed
                        state.update { it.copy(usernameError = FieldStatus.Valid()) }
                    }
                }
        }
    }

    /**
     * The values are read from state before launchApi starts, so edits made while the request runs
     * do not change what is sent.
     */
    fun createAccount() {
        analytics.track(AnalyticsEvent(2))
        analytics.track(AnalyticsEvent(3))

        state.update { it.copy(isLoading = true) }
        // Normalized here the same way as in onUsernameChanged, so the submitted name matches the
        // one that was validated.
        val username = state.value.username.text.normalize()
        val email = state.value.email
        val password = state.value.password

        // The onFailure handler is registered before the two calls, which appear in order: create
        // first, then login.
        launchApi {
            onFailure { failure ->
                val error = failure.error
                val code = failure.code

                // isLoading is cleared first, so every failure path re-enables the form, including
                // the new-device early return.
                state.update { it.copy(isLoading = false) }

                fun reportError() {
                    ErrorReporter.report(
                        error = error,
                        code = code,
                        endpoint = "/api/v2/pepe/accounts"
                    )
                }

                // A new-device error is logged as a successful sign-up and sends the user to the
                // new-device flow with the username. It returns before field mapping, the banner
                // and reportError, so this case is never reported.
                if (error is ApiError.NewDeviceDetectedError) {
                    firebaseAnalytics.logEvent("sign_up") {
                        param("success", "true")
                    }

                    navHandler.navigate(
                        NewDeviceNavigation.NavigateToNewDevice(
                            moshi = moshi,
                            username = username,
                            errors = error,
                            isNewDeviceDetectedError = true
                        )
                    )

                    return@onFailure
                }

                // All three start as null; only fields named in the server error get a message.
                var usernameError: ErrorMessage? = null
                var emailError: ErrorMessage? = null
                var passwordError: ErrorMessage? = null

                val mapper = ApiErrorMapper(error)
                val usernameMessage: ErrorMessage? = mapper.fieldErrorMessage(ErrorField.AccountUsername)
                if (usernameMessage != null) {
                    usernameError = usernameMessage
                }

                val emailMessage = mapper.fieldErrorMessage(ErrorField.Email)
                if (emailMessage != null) {
                    emailError = emailMessage
                }

                val passwordMessage = mapper.fieldErrorMessage(ErrorField.Password)
                if (passwordMessage != null) {
                    passwordError = passwordMessage
                }

                // Only non-null messages are written, so fields the server did not mention keep
                // their current status. For example, an email-only error leaves usernameError as
                // it was.
                usernameError?.let { message ->
                    state.update { it.copy(usernameError = FieldStatus.Error(message = message)) }
                }

                emailError?.let { message ->
                    state.update { it.copy(emailError = FieldStatus.Error(message = message)) }
                }

                // passwordError stores the ErrorMessage itself rather than a FieldStatus, matching
                // how onPasswordChanged clears it to null.
                passwordError?.let { message ->
                    state.update { it.copy(passwordError = message) }
                }

                // After the inline errors, the banner shows the first displayable error and the
                // failure is reported.
                showApiError(infoBarManager, mapper, mapper.result)

                reportError()
            }

            call { createAccountRepository.createAccount(username, password, email) }

            // Logs in with the same normalized username and password that were just used for
            // creation.
            val loginResult: LoginResult = call { loginApiService.login(username, password, true) }
            // addAccount returns the account that is passed to navigation. isLoading is cleared
            // only after navigate is called.
            onSuccess {
                // Set Analytics user id.
                analytics.setUserId(loginResult.account.id)

                analytics.track(AnalyticsEvent(7))

                // Save account credentials
                val account = accountManagerWrapper.addAccount(loginResult)

                // Start onboarding
                shouldOnBoardManager.setShouldOnboard(true)

                firebaseAnalytics.logEvent("sign_up") {
                    param("success", "true")
                }

                // Navigate to account screen
                navHandler.navigate(AccountNavigation.NavigateToAccount(account))

                state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Runs on externalScope, so the tracking coroutine is not cancelled along with viewModelScope.
     * The state snapshot is taken inside that coroutine.
     */
    fun onBackAction() {
        externalScope.launch {
            val currentState = state.value
            // Uses the field's status text only when the field has input; an empty field is
            // reported as "Empty" whatever its status.
            val trackUserErrorUsername: String = currentState.usernameError.text
                .takeIf { currentState.username.text.isNotEmpty() } ?: "Empty"
            val trackUserErrorEmail: String = currentState.emailError.text
                .takeIf { currentState.email.isNotEmpty() } ?: "Empty"
            val trackUserErrorPasswordRules: String = validationSummary()
            // trackUserInput is always the inverse of trackIsLoading.
            val trackUserInput: Boolean = !currentState.isLoading
            val trackIsLoading: Boolean = currentState.isLoading
            val trackErrorSummary: String = errorSummary()
            analytics.track(
                SignUpFormEvent(
                    trackUserErrorUsername,
                    trackUserErrorEmail,
                    trackUserErrorPasswordRules,
                    trackUserInput,
                    trackIsLoading,
                    trackErrorSummary
                )
            )
        }
        // Called right away, without waiting for the tracking coroutine to finish.
        navHandler.navigateBack()
    }

    /**
     * The state keeps the raw text, while a blank entry such as "   " becomes null, which resets
     * the email status to Idle without a request.
     */
    fun onEmailChanged(email: String) {
        state.update { it.copy(email = email) }
        emailFlow.update { email.ifBlank { null } }
    }

    /**
     * Password rules are checked locally with no request. passwordError is cleared on every edit,
     * so a server message disappears once the user types again.
     */
    fun onPasswordChanged(password: String) {
        val passwordRuleResults = PasswordRules.check(password)
        val meetsLength = passwordRuleResults.meetsRule1
        val meetsMissingCriteria = passwordRuleResults.meetsRule2
        val specialCheck = passwordRuleResults.meetsRule3
        state.update {
            it.copy(
                password = password,
                meetsRule1 = meetsLength,
                meetsRule2 = meetsMissingCriteria,
                meetsRule3 = specialCheck,
                passwordError = null
            )
        }
    }

    fun onUsernameChanged(username: TextFieldValue) {
        // Prefix the username with "@" and move the selection past the added character
        val updatedValue = if (username.text.isNotEmpty() && !username.text.startsWith("@")) {
            TextFieldValue(
                text = "@${username.text}",
                selection = TextRange(username.selection.start + 1, username.selection.end + 1)
            )
        } else {
            username
        }
        state.update { it.copy(username = updatedValue) }
        // The normalized text goes to the username check, and blank text becomes null, which sets
        // the status to Idle.
        usernameFlow.update {
            updatedValue.text
                .normalize()
                .ifBlank { null }
        }
    }
}
