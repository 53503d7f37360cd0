/*
 * Sends account-creation API failures to Crashlytics as non-fatal exceptions tagged with the HTTP
 * code and URI.
 */
package app.authenticator.createaccount

import app.result.ApiFailure
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.core.network.data.HttpCode
import com.torletor.app.features.authenticator.createaccount.CreateAccountException
import errors.ErrorCodes

fun reportCreateAccountError(error: ApiFailure, statusCode: HttpCode, uri: String) {
    // Attaching the code as a custom key lets reports be filtered by HTTP status, not only read in
    // the message.
    Firebase.crashlytics.setCustomKey("HTTP_CODE", statusCode.code)
    Firebase.crashlytics.recordException(CreateAccountException(statusCode.code,
        "\nAccount creation error code ${statusCode.code} \nfor uri ${uri}:\n"
                + ErrorCodes.describe(error)))
    // Uploads queued reports now rather than waiting for the next app launch.
    Firebase.crashlytics.sendUnsentReports()
    // Resets the key so later, unrelated reports do not carry this failure's HTTP code.
    Firebase.crashlytics.setCustomKey("HTTP_CODE", "(unset)")
}

object CreateAccountErrorReporter {
    /**
     * Reports the error together with the endpoint path it came from, through
     * [reportCreateAccountError] above.
     */
    fun reportCreateAccountError(
        error: ApiFailure,
        code: HttpCode,
        endPointPath: String,
    ){
        // The named arguments statusCode and uri exist only on the top-level function, so this
        // call goes there and does not recurse.
        reportCreateAccountError(
            error = error,
            statusCode = code,
            uri = endPointPath,
        )
    }
}
