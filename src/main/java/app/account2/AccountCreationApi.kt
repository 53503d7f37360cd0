/*
 * Declares the calls that account creation goes through. Each one-shot call is a suspend function
 * returning an ApiResponse, while the requirements and the registration data come back as ApiFlow
 * streams that callers collect rather than await. Most calls after registerUser carry an access
 * token.
 */
package app.account2

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import org.joda.time.DateTime
import com.torletor.core.data.models.CreateAccountPepeSuccess
import com.torletor.core.data.models.CreateAccountRegistration
import com.torletor.core.data.models.CreateAccountRequirements

interface AccountCreationApi {
    suspend fun verifyIntegrity(accessToken: String): ApiResponse<Unit>
    fun getRequirements(): ApiFlow<CreateAccountRequirements>
    /**
     * Both arguments are nullable, so a caller may send either one alone. The result carries no
     * payload beyond success or failure.
     */
    suspend fun registerUser(username: String?, email: String?): ApiResponse<Unit>
    suspend fun submitBirthDate(accessToken: String, birthDate: DateTime): ApiResponse<CreateAccountPepeSuccess>
    suspend fun submitPhoneNumber(accessToken: String, phone: String, smsMarketingConsent: Boolean): ApiResponse<CreateAccountPepeSuccess>
    suspend fun verifyOtp(accessToken: String, otp: String): ApiResponse<CreateAccountPepeSuccess>
    fun getRegistrationFlow(): ApiFlow<CreateAccountRegistration>
    /**
     * email is required here, while registerUser may leave it out.
     */
    suspend fun createAccountWithPassword(accessToken: String, username: String, password: String, email: String, autofollow: Boolean): ApiResponse<CreateAccountPepeSuccess>
}
