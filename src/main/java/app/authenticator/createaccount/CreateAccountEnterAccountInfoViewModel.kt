/*
 * Backs the account-info step of account creation: the screen pushes username, email and password
 * edits in, and the view model keeps them in viewModelState, which stateFlow exposes. Username and
 * email edits also go into usernameFlow and emailFlow, whose debounced values the two availability
 * collectors check against the server before writing the results back into viewModelState.
 * createAccount sends a create request and then a login with the same name and password. On
 * success it stores the account, flags onboarding and navigates on; on failure it either moves to
 * the new-device flow or marks the affected fields. onBackAction records the form's state for
 * analytics and navigates up.
 */
package app.authenticator.createaccount

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls
import app.auth.AuthApi
import app.contact.PasswordValidator
import app.data.AccountManagerWrapper
import app.errors.Str
import app.errors.fallbackDefaultMessage
import app.errors.toErrorMessage
import app.errors.truthErrorOrNull
import app.navigation.screens.AccountCreatedDestination.AccountCreatedRoute
import app.navigation.screens.NewDeviceDetectedStartRoute.NewDeviceDetectedStartDestination
import app.authenticator.createaccount.CreateAccountEnterAccountInfoViewModelState as CreateAccountEnterAccountInfoState
import app.navhost.NavHandler
import app.common.base.BaseViewModel
import onboarding.ShouldOnBoardManager
import analytics.AnalyticsTracker
import analytics.events.AccountCreationCancelledEvent
import analytics.events.FirebaseMixpanelEvent
import analytics.events.GroupEvent
import analytics.events.TrackingEventProvider
import com.squareup.moshi.Moshi
import com.torletor.app.data.repository.CreateAccountRepository
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorField
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import infobar.InfoBarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Holds the fields of the account-info step, checks username and email availability while the user
 * types, and creates and then logs in the account. The collectors read viewModelState,
 * createAccountRepository and infoBarManager directly, which is why those are internal.
 */
@HiltViewModel
internal class CreateAccountEnterAccountInfoViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    navHandler: NavHandler,
    internal val createAccountRepository: CreateAccountRepository,
    private val loginApiService: AuthApi,
    private val shouldOnBoardManager: ShouldOnBoardManager,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val moshi: Moshi,
    internal val infoBarManager: InfoBarController,
    private val analytics: AnalyticsTracker,
    @ApplicationScope private val externalScope: CoroutineScope
) : BaseViewModel<EnterAccountInfoState, CreateAccountEnterAccountInfoState>() {

    /**
     * Hold the latest value to check, or null when the field is blank; a null makes the collector
     * reset the state to Unknown without a server call. Both start as null, so the first debounced
     * emission resets each state.
     */
    private val usernameFlow = MutableStateFlow<String?>(null)
    private val emailFlow = MutableStateFlow<String?>(null)

    /**
     * Screen state written by this class and by both collectors; pageOf comes from the
     * repository's progress for the ENTER_ACCOUNT_INFO step.
     */
    internal val viewModelState = MutableStateFlow(
        CreateAccountEnterAccountInfoState(
            pageOf = createAccountRepository.getStepProgress(CreateAccountRepository.Step.ENTER_ACCOUNT_INFO)
        )
    )

    override val stateFlow: StateFlow<CreateAccountEnterAccountInfoState>
        get() = viewModelState

    /**
     * Returns "Empty" with no password, "Valid" only when all three criteria flags are true, and
     * the error text otherwise; for example "abcdefgh" lacks a capital and gives the error text.
     */
    private fun computePasswordStatus() = if (viewModelState.value.password.isEmpty()) {
        "Empty"
    } else if (viewModelState.value.passwordHas8Chars && viewModelState.value.passwordHasCapitalChar && viewModelState.value.passwordHasLowercaseChar) {
        "Valid"
    } else "Error: criteria not met"

    /**
     * Joins the resolved messages of an Invalid email state, an Invalid username state and a
     * password error, in that order, with a space after each; trim drops the trailing space, so
     * the result is empty when none is set.
     */
    private fun buildErrorMessage(): String {

        var message = ""

        (viewModelState.value.emailValidState as? ValidationState.Invalid)?.errorMessage?.let {
            message += it.resolve(appContext) + " "
        }
        (viewModelState.value.usernameValidState as? ValidationState.Invalid)?.errorMessage?.let {
            message += it.resolve(appContext) + " "
        }
        (viewModelState.value.passwordError as? Str)?.let {
            message += it.resolve(appContext)
        }

        return message.trim()
    }

    /**
     * debounce(500) passes only a value that stayed unchanged for 500 ms, so fast typing causes
     * one check. distinctUntilChanged drops a value equal to the last one checked: after "a" was
     * checked, typing "ab" and deleting back to "a" within the window sends "a" again, which is
     * dropped.
     */
    private fun subscribeEmailChecks() {
        viewModelScope.launch {
            emailFlow
                .debounce(500)
                .distinctUntilChanged()
                .collect(EmailAvailabilityCollector(this@CreateAccountEnterAccountInfoViewModel))
        }
    }

    private fun subscribeUsernameChecks() {
        viewModelScope.launch {
            usernameFlow
                .debounce(500)
                .distinctUntilChanged()
                .collect(UsernameAvailabilityCollector(this@CreateAccountEnterAccountInfoViewModel))
        }
    }

    /**
     * Starts both collections at construction, so every later edit is observed for the lifetime of
     * viewModelScope.
     */
    init {
        analytics.track(FirebaseMixpanelEvent.CreateAccountStart)
        subscribeUsernameChecks()
        subscribeEmailChecks()
    }

    fun onUsernameChanged(value: TextFieldValue) {
        // Ensure username has an @ sign
        val usernameText = value.text
        // Prefixes "@" when the text is non-empty and has none, shifting the selection by one so
        // the cursor stays after the same character: typing "b" with the cursor at 1 gives "@b"
        // with the cursor at 2. Text that already holds an "@" anywhere is kept as is.
        val newValue = if (usernameText.isNotEmpty() && !usernameText.contains("@")) {
            val newText = "@$usernameText"
            TextFieldValue(
                text = newText,
                selection = TextRange(
                    start = value.selection.start + 1,
                    end = value.selection.end + 1
                )
            )
        } else {
            value
        }
        viewModelState.update { it.copy(username = newValue) }
        // The availability check gets emailDomain() of the displayed text, not the text itself,
        // and null when that result is blank.
        usernameFlow.update { newValue.text.emailDomain().ifBlank { null } }
    }

    fun onEmailChanged(value: String) {
        // The raw text goes into state, while a blank value becomes null so the collector marks
        // the email Unknown instead of checking it.
        viewModelState.update { it.copy(email = value) }
        emailFlow.update { value.ifBlank { null } }
    }

    fun onPasswordChanged(value: String) {
        // Clearing passwordError on any edit removes a password message left by a failed
        // createAccount.
        val v = PasswordValidator.validate(value)
        viewModelState.update {
            it.copy(
                password = value,
                passwordHas8Chars = v.has8Chars,
                passwordHasCapitalChar = v.hasCapitalChar,
                passwordHasLowercaseChar = v.hasLowercaseChar,
                passwordError = null
            )
        }
    }

    fun createAccount() {
        analytics.track(FirebaseMixpanelEvent.NextCreateAccount)

        analytics.track(FirebaseMixpanelEvent.SignupBtnTap)

        // Set loading and update UI
        viewModelState.update { it.copy(isLoading = true) }

        // Values are read once here, so edits made while the requests run do not change what is
        // sent; domain, not the displayed username, is used both to create and to log in.
        val username = viewModelState.value.username.text
        val domain = username.emailDomain()
        val password = viewModelState.value.password
        val email = viewModelState.value.email
        ApiCalls.apiCalls(this) {
            onError {
                val error = it.error
                val httpCode = it.code
                // Loading is cleared before branching, so the screen does not stay in the loading
                // state after an error, including when it moves to the new-device flow.
                viewModelState.update { it.copy(isLoading = false) }
                // A new device was detected: navigate to that flow
                // instead of showing an error
                if (error is ApiError.NewDeviceDetectedError) {
                    analytics.track(GroupEvent.SignupZuora)
                    // Passes the domain and the error to the new-device flow; returning here skips
                    // both the info bar and the error report below.
                    navHandler.navigateTo(
                        NewDeviceDetectedStartDestination(
                            moshi,
                            domain,
                            error,
                            true
                        ),
                        null
                    )
                    return@onError
                } else {
                    // Each listed field takes the message of the first server error tagged with
                    // it: username and email become Invalid and the password gets passwordError,
                    // while fields with no matching error keep their state. None of the three is
                    // Unknown, so approvedFields always ends up holding all three.
                    val errorFieldEnums = listOf(
                        ErrorField.AccountUsername,
                        ErrorField.Email,
                        ErrorField.Password
                    )
                    val approvedFields = buildSet {
                        for (field in errorFieldEnums) {
                            if (field != ErrorField.Unknown) {
                                add(field)
                                val truthError = error.truthErrorOrNull()

                                truthError?.errors?.firstOrNull { it.errorField == field }?.let {
                                    val errorMessage = it.toErrorMessage()
                                    if (errorMessage != null) {
                                        viewModelState.update {
                                            it.copy(
                                                usernameValidState =
                                                    if (field == ErrorField.AccountUsername) ValidationState.Invalid(
                                                        errorMessage = errorMessage
                                                    )
                                                    else it.usernameValidState,
                                                emailValidState =
                                                    if (field == ErrorField.Email) ValidationState.Invalid(
                                                        errorMessage = errorMessage
                                                    )
                                                    else it.emailValidState,
                                                passwordError =
                                                    if (field == ErrorField.Password) errorMessage
                                                    else it.passwordError
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    infoBarManager.showMessageDefault(
                        error.fallbackDefaultMessage(approvedFields)
                    )
                }

                // Reached for every error except the new-device case.
                CreateAccountErrorReporter.reportCreateAccountError(
                    error = error,
                    code = httpCode,
                    endPointPath = "/api/v2/pepe/accounts"
                )
            }
            // API call to create the account
            val request = suspend {
                createAccountRepository.createAccount(
                    username = domain,
                    email = email,
                    password = password
                )
            }
            // The login below runs only after this call returns, with the same domain and
            // password.
            request.invokeSync()
            val loginRequest = suspend {
                loginApiService.login(
                    username = domain,
                    password = password
                )
            }
            val loginResponse = loginRequest.invokeSync()
            onSuccess {
                // The login response supplies the analytics user id and the account added to the
                // device's AccountManager, which is then handed to the Account Created screen.
                analytics.setUserId(loginResponse.account.id)
                analytics.track(FirebaseMixpanelEvent.CreateAccountEnd)
                // Add the account to device's AccountManager
                val account = accountManagerWrapper.addLoginAccount(loginResponse)
                // Set flag to show onboarding
                shouldOnBoardManager.setShouldOnBoard(true)
                analytics.track(GroupEvent.SignupZuora)
                analytics.track(TrackingEventProvider("YOUR_EVENT_TOKEN"))

                // Navigate to Account Created screen
                navHandler.navigateTo(AccountCreatedRoute(account), null)

                viewModelState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onBackAction() {
        // Fire analytics for back navigation
        externalScope.launch {
            // Runs in externalScope rather than viewModelScope, so it is not cancelled with
            // viewModelScope when this view model is cleared. Username and email report their
            // state's analyticsValue only when their text is non-empty, otherwise "Empty"; loading
            // is sent both negated and as-is, and the error text comes from buildErrorMessage.
            analytics.track(
                AccountCreationCancelledEvent(
                    viewModelState.value.usernameValidState.analyticsValue.takeIf { viewModelState.value.username.text.isNotEmpty() }
                        ?: "Empty",
                    viewModelState.value.emailValidState.analyticsValue.takeIf { viewModelState.value.email.isNotEmpty() }
                        ?: "Empty",
                    computePasswordStatus(),
                    !viewModelState.value.isLoading,
                    viewModelState.value.isLoading,
                    buildErrorMessage()
                )
            )
        }
        // Don't forget to navigate back
        navHandler.navigateUp()
    }

}
