package app.data.email

import app.paging2.ApiFlow
import com.torletor.core.data.models.BasicStatusResult

/**
 * Email and phone verification endpoints. Both email request methods make both addresses optional,
 * so a caller may pass neither, one or both. The interface sets no rule on which combination is
 * valid. The phone request emits a nullable Int, so collectors must handle null as well as a
 * number.
 */
interface VerificationService {
    
    /**
     * Request an email verification code.
     * 
     * @param email Optional email address.
     * @param newEmail Optional new email address.
     * @return ApiFlow<BasicStatusResult>
     */
    fun requestEmailVerification(email: String? = null, newEmail: String? = null): ApiFlow<BasicStatusResult>
    
    /**
     * Request an email verification code; emits an Int instead of a [BasicStatusResult].
     * 
     * @param email Optional email address.
     * @param newEmail Optional new email address.
     * @return ApiFlow<Int>
     */
    fun requestEmailVerificationWithRateLimit(email: String? = null, newEmail: String? = null): ApiFlow<Int>
    
    /**
     * Verify an email verification code.
     * 
     * @param code The verification code received.
     * @return ApiFlow<BasicStatusResult> - Result of the verification.
     */
    fun confirmEmailCode(code: String): ApiFlow<BasicStatusResult> = confirmEmailVerification(code, null)
    
    /**
     * Confirm changing the email to a new address using a verification code.
     * 
     * @param code The verification code received.
     * @param newEmail The new email address to set.
     * @return ApiFlow<BasicStatusResult> - Result of the operation.
     */
    fun confirmNewEmail(code: String, newEmail: String): ApiFlow<BasicStatusResult> =
        confirmEmailVerification(code, newEmail)
    
    /**
     * Request a phone number verification code.
     * @param phoneNumber The phone number to verify.
     * @return ApiFlow<Int>
     */
    fun requestPhoneVerification(phoneNumber: String): ApiFlow<Int?> = requestSmsVerificationWithRateLimit(phoneNumber)
    
    /**
     * Submit a verification code.
     * @param code The verification code to submit.
     * @return ApiFlow<BasicStatusResult> - Result of the verification attempt.
     */
    fun submitVerificationCode(code: String): ApiFlow<BasicStatusResult> = confirmSmsVerification(code)

    /** Confirms the emailed code; [newEmail] is sent when the code confirms a change of address. */
    fun confirmEmailVerification(code: String, newEmail: String?): ApiFlow<BasicStatusResult>

    /** Confirms the code sent by SMS. */
    fun confirmSmsVerification(code: String): ApiFlow<BasicStatusResult>

    /** Sends a code by SMS; the success carries the seconds until another may be sent. */
    fun requestSmsVerificationWithRateLimit(phoneNumber: String): ApiFlow<Int>

    /** Checks a one-time code of the account's second factor. */
    fun verifyMFA(code: String): ApiFlow<BasicStatusResult>
}
