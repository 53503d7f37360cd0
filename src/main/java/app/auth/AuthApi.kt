package app.auth

import app.chat.model.LoginAccount
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError.DeliveryMethod
import com.torletor.core.data.models.TorleTorUser

/**
 * Signing in and out against the server: the password grant (with the new-device and MFA
 * challenges that can follow it), checking a token, and revoking it. Implemented by
 * [com.torletor.app.data.api.service.login.LoginApiServiceImpl].
 */
interface AuthApi {
    /** The account the token belongs to. */
    fun verifyCredentials(token: String): ApiFlow<TorleTorUser>

    /** Removes the push subscriptions of the token, then revokes it. */
    suspend fun logout(token: String): ApiResponse<Unit>

    /**
     * Signs in and returns the account; a new-device or MFA challenge and every other failure are
     * thrown as [com.torletor.app.data.api.service.login.LoginException].
     */
    suspend fun loginSuspend(
        username: String,
        password: String,
        withRetryBackoff: Boolean = false,
    ): LoginAccount

    /** Answers a new-device challenge with the security code sent by [requestSecurityCode]. */
    fun verifySecurityCode(
        username: String,
        challengeId: String,
        securityCode: String,
    ): ApiFlow<LoginAccount>

    /** Answers an MFA challenge with the one-time code from the authenticator app. */
    fun loginWithMFAChallenge(
        mfaCode: String,
        mfaToken: String,
    ): ApiFlow<LoginAccount>

    /** Asks the server to send the security code of a new-device challenge by [deliveryMethod]. */
    fun requestSecurityCode(
        username: String,
        challengeId: String,
        deliveryMethod: DeliveryMethod,
    ): ApiFlow<Unit>

    /** Signs in with the password grant and fetches the account the token belongs to. */
    fun login(
        username: String,
        password: String,
        withRetryBackoff: Boolean = false,
    ): ApiFlow<LoginAccount>

    /** The account the token belongs to; an account the server has not approved is an error. */
    suspend fun verifyCredentialsApiResponse(accessToken: String?): ApiResponse<TorleTorUser>

    /** The signed-in user for [accessToken]: [verifyCredentialsApiResponse] by the name startup calls. */
    suspend fun fetchCurrentUser(accessToken: String?): ApiResponse<TorleTorUser> =
        verifyCredentialsApiResponse(accessToken)

    /** Revokes [token] on the service (see [logout]); an error leaves it to be tried again. */
    suspend fun revokeToken(token: String): ApiResponse<Unit> = logout(token)

    /** The account the token belongs to: [verifyCredentials] by the name the settings screens call. */
    fun fetchUserByToken(bearer: String): ApiFlow<TorleTorUser> = verifyCredentials(bearer)
}
