/*
 * Checks whether a username is free, as the collector of the view model's debounced username flow,
 * which sends emailDomain() of the typed text. Null resets the username state to Unknown with no
 * server call, and any response other than an Error marks it Valid. An Error shows an info bar
 * message, stores Invalid with the server's username message when one exists or Unknown otherwise,
 * and is then reported.
 */
package app.authenticator.createaccount

import app.errors.fallbackDefaultMessage
import app.errors.toErrorMessage
import app.errors.truthErrorOrNull
import app.paging2.ApiResponse as ApiResult
import com.torletor.core.common.error.ErrorField
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class UsernameAvailabilityCollector(
    private val viewModel: CreateAccountEnterAccountInfoViewModel
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        checkUsernameAvailability(value)
    }

    suspend fun checkUsernameAvailability(username: String?) {
        if (username == null) {
            viewModel.viewModelState.update { it.copy(usernameValidState = ValidationState.Unknown()) }
            return
        }

        val response = viewModel.createAccountRepository.checkAvailability(
            username = username
        )
        if (response is ApiResult.Error) {
            val error = response.error
            val httpCode = response.code
            // Stays Unknown unless the error carries a message tagged for the username field.
            var validationState: ValidationState = ValidationState.Unknown()
            val errorFieldEnums = listOf(ErrorField.AccountUsername)
            errorFieldEnums.firstOrNull()?.let { field ->
                if (field != ErrorField.Unknown) {
                    error.truthErrorOrNull()?.errors?.firstOrNull { truthError ->
                        truthError.errorField == field
                    }?.let { truthError ->
                        truthError.toErrorMessage()?.let {
                            validationState = ValidationState.Invalid(
                                errorMessage = it
                            )
                        }
                    }
                }
            }

            // The fallback message is built for a set holding only the username field.
            viewModel.infoBarManager.showMessageDefault(
                error.fallbackDefaultMessage(
                    buildSet { errorFieldEnums.firstOrNull()?.let { add(it) } }
                )
            )

            viewModel.viewModelState.update { it.copy(usernameValidState = validationState) }

            // Reporting comes last, after the state update, with the same path as the email check.
            CreateAccountErrorReporter.reportCreateAccountError(
                error = error,
                code = httpCode,
                endPointPath = "/api/v1/pepe/accounts/validate"
            )
        } else {
            viewModel.viewModelState.update { it.copy(usernameValidState = ValidationState.Valid()) }
        }
    }
}
