/*
 * Adapts the create-account service to the AccountCreationApi interface. Registration and
 * requirements are exposed as ApiFlow values, and the remaining steps are suspend calls run on
 * Dispatchers.IO. Methods that take a login token send it to the service as "Bearer <token>".
 * getRequirements also seeds the shared country-code cache. verifyIntegrity chains two requests,
 * so its second call depends on the first succeeding.
 */
package app.account2

import com.torletor.app.data.api.service.createaccount.CreateAccountApi
import app.feed.cache.CountryCodesListCache
import app.extension.getDataOrNull
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.apiFlowOf
import org.joda.time.DateTime
import com.torletor.core.data.models.CreateAccountPepeSuccess
import com.torletor.core.data.models.CreateAccountRegistration
import com.torletor.core.data.models.CreateAccountRequirements
import com.torletor.core.data.models.VerifyPhoneRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.format.ISODateTimeFormat

/**
 * Implementation of AccountCreationApi using the existing CreateAccountApi.
 */
class AccountCreationApiImpl(
    private val api: CreateAccountApi,
    private val countryCodesListCache: CountryCodesListCache
) : AccountCreationApi {

    /**
     * Wraps the registrations call, made with flow set to v2, in an ApiFlow; unlike the suspend
     * methods, no dispatcher is chosen here.
     */
    override fun getRegistrationFlow(): ApiFlow<CreateAccountRegistration> {
        return apiFlowOf { api.registrations(mapOf("flow" to "v2")) }
    }

    override suspend fun registerUser(username: String?, email: String?): ApiResponse<Unit> = withContext(Dispatchers.IO) {
        // Null arguments are left out of the map rather than sent as null: registerUser(null, "x")
        // sends only the email key, and registerUser(null, null) sends an empty map.
        val params = buildMap {
            username?.let { put("username", it) }
            email?.let { put("email", it) }
        }
        api.validate(params)
    }

    override suspend fun createAccountWithPassword(
        loginToken: String,
        username: String,
        password: String,
        email: String,
        autofollow: Boolean
    ): ApiResponse<CreateAccountPepeSuccess> = withContext(Dispatchers.IO) {
        // autofollow is turned into the text "true" or "false" so every body value is a string.
        api.createAccount(
            bearerToken = "Bearer $loginToken",
            body = mapOf(
                "username" to username,
                "password" to password,
                "email" to email,
                "autofollow" to autofollow.toString()
            )
        )
    }

    override fun getRequirements(): ApiFlow<CreateAccountRequirements> {
        return apiFlowOf {
            // also returns the response unchanged and only adds the cache side effect. Codes are
            // stored only while the cache is empty, so later responses never overwrite them, and
            // an error response gives null data and skips the cache.
            api.requirements().also { result ->
                result.getDataOrNull()?.let { requirements ->
                    if (countryCodesListCache.codes.value.isEmpty()) countryCodesListCache.setCountryCodes(requirements.countryCodes)
                }
            }
        }
    }

    override suspend fun submitBirthDate(
        loginToken: String,
        birthday: DateTime
    ): ApiResponse<CreateAccountPepeSuccess> = withContext(Dispatchers.IO) {
        // The Joda dateTime printer writes the full date and time with milliseconds and the
        // DateTime's zone offset, not a date alone.
        api.verifyBirthday(
            bearerToken = "Bearer $loginToken",
            body = mapOf("birthday" to ISODateTimeFormat.dateTime().print(birthday))
        )
    }

    override suspend fun submitPhoneNumber(
        loginToken: String,
        phone: String,
        smsMarketingConsent: Boolean
    ): ApiResponse<CreateAccountPepeSuccess> = withContext(Dispatchers.IO) {
        api.verifyPhone(
            bearerToken = "Bearer $loginToken",
            body = VerifyPhoneRequest(phone, smsMarketingConsent)
        )
    }

    override suspend fun verifyOtp(
        loginToken: String,
        code: String
    ): ApiResponse<CreateAccountPepeSuccess> = withContext(Dispatchers.IO) {
        api.verifyOtp(
            bearerToken = "Bearer $loginToken",
            body = mapOf("code" to code)
        )
    }

    /**
     * The raw token is used twice, once as the bearer header and once as the token parameter of
     * the confirm call.
     */
    override suspend fun verifyIntegrity(loginToken: String): ApiResponse<Unit> = withContext(Dispatchers.IO) {
        val bearerToken = "Bearer $loginToken"
        // The challenge returned by the first request is confirmed in a second request.
        val verifyResponse = api.verifyIntegrity(bearerToken)
        // An error from the first request is returned as-is and confirmIntegrity is not called; on
        // success, the result comes from the confirm request.
        when (verifyResponse) {
            is ApiResponse.Error -> verifyResponse
            is ApiResponse.Success ->
                api.confirmIntegrity(
                    bearerToken = bearerToken,
                    challenge = verifyResponse.value.challenge,
                    token = loginToken,
                    appIntegrity = "---"
                )
        }
    }
}
