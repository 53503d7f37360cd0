/*
 * Signs users in and out against LoginApi and returns an AuthApi result. Every sign-in path
 * follows the same steps. It first gets an access token from a password grant, a security-code
 * challenge or a TOTP challenge. It then checks that token with verifyCredentialsApiResponse and
 * pairs the token with the returned user in a LoginAccount. An error at either step is re-typed
 * and returned or emitted in place of the account. The password paths can retry with a growing
 * delay, and loginSuspend turns error results into LoginException subclasses.
 */
package com.torletor.app.data.api.service.login

import app.accounts.service.AccountsMemoryCache
import app.accounts.service.write
import android.content.Context
import android.provider.Settings
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.apiFlowOf
import app.paging2.apiFlow as apiFlowStream
import app.auth.AuthApi
import buildinfo.AppBuildInfo
import com.squareup.moshi.Json
import com.torletor.core.common.di.IoDispatcher
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError.DeliveryMethod
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.data.models.AccessToken
import com.torletor.core.data.models.TorleTorUser
import dagger.hilt.android.qualifiers.ApplicationContext
import errors.hasErrorCode
import java.util.Base64
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.chat.model.LoginAccount
import util.retry

/**
 * The client id and secret from AppBuildInfo go with every token request and with revocation.
 */
class LoginApiServiceImpl(
    private val loginApi: LoginApi,
    private val accountsMemoryCache: AccountsMemoryCache,
    private val appBuildInfo: AppBuildInfo,
    @ApplicationContext private val appContext: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : AuthApi {

    /**
     * Wraps the single response of verifyCredentialsApiResponse in an ApiFlow.
     */
    override fun verifyCredentials(token: String): ApiFlow<TorleTorUser> {
        return apiFlowOf {
            verifyCredentialsApiResponse(token)
        }
    }

    /**
     * Push subscriptions are removed while the token still works, and only then is the token
     * revoked. The response from the removal call is discarded, so the caller sees only the revoke
     * response.
     */
    override suspend fun logout(token: String): ApiResponse<Unit> = withContext(ioDispatcher) {
        val bearer = "Bearer $token"
        val clientId = appBuildInfo.clientId
        val clientSecret = appBuildInfo.clientSecret
        loginApi.removePushSubscriptions(bearer)
        loginApi.revoke(clientId, clientSecret, token)
    }

    override suspend fun loginSuspend(
        username: String,
        password: String,
        withRetryBackoff: Boolean
    ): LoginAccount {
        // New-device and MFA errors get their own exception types so that callers can start the
        // matching challenge. Every other error keeps its HTTP code.
        return when (val result = loginV2(username, password, withRetryBackoff)) {
            is ApiResponse.Success -> result.value
            is ApiResponse.Error -> when (val error = result.error2) {
                is ApiError.NewDeviceDetectedError -> throw LoginException.NewDeviceDetected(
                    error = error
                )

                is ApiError.MFAChallengeError -> throw LoginException.MFAChallenge(
                    error = error
                )

                else -> throw LoginException.ApiException(
                    apiError = error,
                    httpCode = result.httpCode
                )
            }
        }
    }

    private suspend fun loginV2(
        username: String,
        password: String,
        withRetryBackoff: Boolean
    ): ApiResponse<LoginAccount> = withContext(ioDispatcher) {
        // maxRetries caps both the token attempts and the retry call on credential verification.
        val maxRetries = 4
        var retryCount = 0

        // The delay is 1000 ms times the count read before the increment, so the first attempt
        // waits 0 ms.
        delay(1000.times(retryCount++).toLong())
        var loginResponse = silentLogin(username, password)

        // With backoff on, the attempts wait 0, 1000, 2000 and 3000 ms, then retryCount reaches 4
        // and the loop stops after four calls. The loop ends sooner on success or on an error that
        // isLoginNoRetriesError rejects.
        while (withRetryBackoff && retryCount < maxRetries && loginResponse is ApiResponse.Error && !isLoginNoRetriesError(
                loginResponse
            )
        ) {
            delay(1000.times(retryCount++).toLong())
            loginResponse = silentLogin(username, password)
        }

        if (loginResponse is ApiResponse.Error) {
            // There is no value to map, so the error only changes its type parameter to
            // LoginAccount.
            return@withContext loginResponse.convert { }
        }

        // Every error returned above, so only Success can reach this line.
        val token = (loginResponse as ApiResponse.Success).value.token
        // The initial value is what remains if the retry block is never run.
        var credentialsResponse: ApiResponse<TorleTorUser> = ApiResponse.defaultError

        if (withRetryBackoff) {
            // The block returns true while verification keeps failing.
            retry(numOfRetry = maxRetries) {
                credentialsResponse = fetchCredentials(token)
                credentialsResponse is ApiResponse.Error
            }
        } else {
            credentialsResponse = fetchCredentials(token)
        }

        // The var is captured and changed inside the retry lambda, so Kotlin cannot smart-cast it.
        // A local val can be smart-cast.
        val credentials = credentialsResponse
        if (credentials is ApiResponse.Error) {
            return@withContext credentials.convert { }
        }

        val currentUser = (credentials as ApiResponse.Success).value
        // The status code and headers come from the verification response, not from the token
        // response.
        return@withContext ApiResponse.Success(
            LoginAccount(token = token, account = currentUser),
            code = credentials.code,
            responseHeaders = credentials.responseHeaders
        )
    }

    /**
     * Same token-then-verify steps as the password login. Here the token comes from answering a
     * security-code challenge, and there is a single emission, either an error or the account.
     */
    override fun verifySecurityCode(
        username: String,
        challengeId: String,
        securityCode: String
    ): ApiFlow<LoginAccount> = apiFlowStream {
        val loginResponse = loginApi.verifySecurityCode(
            clientId = appBuildInfo.clientId,
            clientSecret = appBuildInfo.clientSecret,
            scope = "read write follow push",
            grantType = "password",
            username = username,
            challengeId = challengeId,
            securityCode = securityCode
        )

        if (loginResponse is ApiResponse.Error) {
            emit(loginResponse.convert { })
            return@apiFlowStream
        }

        val token = (loginResponse as ApiResponse.Success).value.token
        val credentialsResponse = verifyCredentialsApiResponse(token)

        if (credentialsResponse is ApiResponse.Error) {
            emit(credentialsResponse.convert { })
            return@apiFlowStream
        }

        val currentUser = (credentialsResponse as ApiResponse.Success).value
        val loginAccount = LoginAccount(token = token, account = currentUser)

        emit(
            ApiResponse.Success(
                loginAccount,
                code = credentialsResponse.code,
                responseHeaders = credentialsResponse.responseHeaders
            )
        )
    }

    /**
     * Swaps a TOTP code and the MFA token for an access token, then verifies it the same way as
     * verifySecurityCode.
     */
    override fun loginWithMFAChallenge(
        mfaCode: String,
        mfaToken: String
    ): ApiFlow<LoginAccount> = apiFlowStream {
        val loginResponse = loginApi.submitMfaChallenge(
            clientId = appBuildInfo.clientId,
            clientSecret = appBuildInfo.clientSecret,
            scope = "read write follow push",
            challengeType = "totp",
            mfaToken = mfaToken,
            code = mfaCode
        )

        if (loginResponse is ApiResponse.Error) {
            emit(loginResponse.convert { })
            return@apiFlowStream
        }

        val token = (loginResponse as ApiResponse.Success).value.token
        val credentialsResponse = verifyCredentialsApiResponse(token)

        if (credentialsResponse is ApiResponse.Error) {
            emit(credentialsResponse.convert { })
            return@apiFlowStream
        }

        val currentUser = (credentialsResponse as ApiResponse.Success).value
        val loginAccount = LoginAccount(token = token, account = currentUser)

        emit(
            ApiResponse.Success(
                loginAccount,
                code = credentialsResponse.code,
                responseHeaders = credentialsResponse.responseHeaders
            )
        )
    }

    override fun requestSecurityCode(
        username: String,
        challengeId: String,
        deliveryMethod: DeliveryMethod
    ): ApiFlow<Unit> {
        return apiFlowOf {
            // The value sent is the name in the @Json annotation on the field of the kind's enum
            // constant. If the field has no annotation, the constant's own name is sent.
            loginApi.chooseDeliveryMethod(
                username = username,
                challengeId = challengeId,
                deliveryMethod = deliveryMethod.kind.javaClass.getField(deliveryMethod.kind.name)
                    .getAnnotation(Json::class.java)?.name ?: deliveryMethod.kind.name
            )
        }
    }

    /**
     * The ApiFlow version of loginV2, with the same timings. Its backoff loop allows four attempts
     * at 0, 1000, 2000 and 3000 ms. It calls verifyCredentialsApiResponse directly and emits one
     * result.
     */
    override fun login(
        username: String,
        password: String,
        withRetryBackoff: Boolean
    ): ApiFlow<LoginAccount> = apiFlowStream {
        val maxRetries = 4
        var retryCount = 0

        delay(1000.times(retryCount++).toLong())
        var loginResponse: ApiResponse<AccessToken>? = silentLogin(username, password)

        while (withRetryBackoff && retryCount < maxRetries && loginResponse is ApiResponse.Error && !isLoginNoRetriesError(
                loginResponse
            )
        ) {
            delay(1000.times(retryCount++).toLong())
            loginResponse = silentLogin(username, password)
        }

        if (loginResponse == null) {
            emit(ApiResponse.defaultError)
            return@apiFlowStream
        }

        if (loginResponse is ApiResponse.Error) {
            emit(loginResponse.convert { })
            return@apiFlowStream
        }

        val token = (loginResponse as ApiResponse.Success).value.token
        var credentialsResponse: ApiResponse<TorleTorUser> = ApiResponse.defaultError

        if (withRetryBackoff) {
            retry(numOfRetry = maxRetries) {
                credentialsResponse = verifyCredentialsApiResponse(token)
                credentialsResponse is ApiResponse.Error
            }
        } else {
            credentialsResponse = verifyCredentialsApiResponse(token)
        }

        val credentials = credentialsResponse
        if (credentials is ApiResponse.Error) {
            emit(credentials.convert { })
            return@apiFlowStream
        }

        val currentUser = (credentials as ApiResponse.Success).value
        emit(
            ApiResponse.Success(
                LoginAccount(token = token, account = currentUser),
                code = credentials.code,
                responseHeaders = credentials.responseHeaders
            )
        )
    }

    override suspend fun verifyCredentialsApiResponse(
        accessToken: String?
    ): ApiResponse<TorleTorUser> = withContext(ioDispatcher) {
        // The access token is sent as a bearer authorization value.
        val bearer = "Bearer $accessToken"

        // The device name is read from the global settings, with null turned into an empty string,
        // and sent Base64-encoded. For example, the name "abc" is sent as "YWJj".
        val eid = Base64.getEncoder().encodeToString(
            Settings.Global.getString(
                appContext.contentResolver,
                Settings.Global.DEVICE_NAME
            ).orEmpty().toByteArray()
        )

        val response = loginApi.verifyCredentialsApiResponse(
            bearerToken = bearer,
            deviceName = eid
        )

        // The cache write comes before the approval check, so an account later rejected as
        // unapproved is still passed to the cache.
        accountsMemoryCache.write(response)

        // An account whose source is not approved is treated as a failed login.
        if (response is ApiResponse.Success && response.value.source?.approved != true) {
            // The server's status code and headers are dropped and the shared default error is
            // returned.
            ApiResponse.defaultError
        } else {
            response
        }
    }

    /**
     * Used only by loginV2 as a thin name for the verification call.
     */
    private suspend fun fetchCredentials(token: String): ApiResponse<TorleTorUser> =
        verifyCredentialsApiResponse(token)

    // Errors for which retrying the login cannot succeed.
    private fun isLoginNoRetriesError(response: ApiResponse<*>): Boolean {
        // A success or any non-error response never blocks a retry.
        if (response !is ApiResponse.Error) return false
        // New-device and MFA errors need the user to act, and a suspended account or a wrong
        // password or username gives the same answer on every attempt.
        return response.error2 is ApiError.NewDeviceDetectedError ||
            response.error2 is ApiError.MFAChallengeError ||
            hasErrorCode(response.error2, ErrorCode.LoginSuspended) ||
            hasErrorCode(response.error2, ErrorCode.PasswordInvalid) ||
            hasErrorCode(response.error2, ErrorCode.AccountUsernameInvalid)
    }

    /**
     * Requests a token with the password grant and the full read, write, follow and push scope. It
     * does not switch dispatchers itself. loginV2 calls it from inside withContext(ioDispatcher).
     */
    private suspend fun silentLogin(username: String, password: String): ApiResponse<AccessToken> {
        val clientId = appBuildInfo.clientId
        val clientSecret = appBuildInfo.clientSecret
        return loginApi.silentLogin(
            charset = "utf-8",
            clientId = clientId,
            clientSecret = clientSecret,
            scope = "read write follow push",
            grantType = "password",
            username = username,
            password = password
        )
    }
}
