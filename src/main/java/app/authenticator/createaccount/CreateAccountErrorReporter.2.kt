package app.authenticator.createaccount

import com.torletor.app.core.network.data.HttpCode
import app.result.ApiErrorNew

object CreateAccountErrorReporter {
    /**
     * Passes the error on to ApiErrorReporter together with the endpoint path it came from.
     */
    fun reportCreateAccountError(
        error: ApiErrorNew,
        code: HttpCode,
        endPointPath: String,
    ){
        ApiErrorReporter.report(
            e = error,
            httpCode = code,
            endPoint = endPointPath,
        )
    }
}
