/*
 * Mixes account-setting helpers into a coroutine-scoped view model, built on the apiCalls builder:
 * each helper declares an async call by delegation and reads its result in an onSuccess handler.
 * On success, both helpers store the user returned by the server in sessionManager, so the local
 * user follows the server copy. Uploading settings registers its onError handler before the call;
 * on failure it refetches the user and shows one info-bar message chosen by the error type.
 */
package app.preferences5

import accounts.AccountsApiService
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.auth.AuthApi
import app.errors.ResId
import app.errors.Str
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.session.SessionManager
import com.torletor.core.common.error.ApiError
import app.errors.toErrorMessage
import app.profile.AccountUpdate
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import infobar.InfoBarController
import kotlinx.coroutines.CoroutineScope
import errorkinds.ErrorKind

interface PreferenceViewModelHelpers : CoroutineScope {

    val errorChannel: InfoBarController
    val sessionManager: SessionManager
    val loginApiService: AuthApi
    val accountsApiService: AccountsApiService

    /**
     * this job is called to update local sessionManager.user data only from server
     */
    fun updateUser() = apiCalls {
        // Needs a stored auth token, because the !! throws if sessionManager.authToken is null.
        val userData by callAsync { loginApiService.fetchUserByToken(sessionManager.authToken!!) }

        onSuccess {
            sessionManager.setUser(userData)
        }
    }

    /**
     * Sends an [updateUser] request on any error.
     */
    fun uploadSettingsToServer(block: suspend AccountUpdate.() -> Unit) = apiCalls {
        onError { errorResponse ->
            val baseError = errorResponse.error
            updateUser()
            // Both exclusion sets are empty, so the find below takes the first error: for errors
            // [a, b], only a is shown.
            val fields = setOf<ErrorField>()
            val notReturnedErrorsCodes = mutableSetOf<ErrorCode>()


            // Each listed type maps to one message; the MFA, new-device, retry, auth and other
            // cases show the default with no text.
            when (baseError) {
                is ApiError.TruthErrors -> {
                    // An empty error list still shows the default message.
                    if (baseError.errors.isNotEmpty()) {
                        baseError.errors.find { it.errorField !in fields && it.errorCode !in notReturnedErrorsCodes }
                            ?.let { errorChannel.showMessageDefault(it.toErrorMessage()) }
                    } else errorChannel.showMessageDefault(null)
                }
                is ExceptionError -> {
                    errorChannel.showMessageDefault(
                        baseError.exception.message?.let { Str(it) }
                    )
                }
                is GenericError -> errorChannel.showMessageDefault(Str(baseError.message))
                is FileTooLargeError -> {
                    // The size is divided by 1024 twice with integer division, so 5242880 gives
                    // "5", and anything under 1048576 gives "0".
                    errorChannel.showMessageDefault(
                        ResId(
                            resId = ErrorKind.ErrorTypeNetwork,
                            param = (baseError.size / 1024 / 1024).toString()
                        )
                    )
                }
                is RateLimitError -> errorChannel.showMessageDefault(
                    ResId(
                        resId = ErrorKind.ErrorTypeRateLimit,
                        param = baseError.retryAfter.toString()
                    )
                )
                is ApiError.MFAChallengeError,
                is ApiError.NewDeviceDetectedError,
                is ApiErrorRetry,
                is ApiErrorAuth,
                is ApiErrorOther -> errorChannel.showMessageDefault(null)
            }
        }

        // The caller's block is passed through to updateCurrentAccount, and updatedUser is read
        // only inside onSuccess below.
        val updatedUser by callAsync { accountsApiService.updateCurrentAccount(block) }

        // On success the local user becomes the account as the server now keeps it.
        onSuccess {
            sessionManager.setUser(updatedUser)
        }
    }

}
