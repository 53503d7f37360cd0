/*
 * Declares the operations that SelneRelApiServiceImpl implements: one reset attempt, one username
 * request returned as an ApiFlow, and two reset requests that return the rate-limit wait.
 * requestUsernames and requestPasswordReset default their nullable parameters to null.
 */
package app.selnerel

import app.paging2.ApiFlow

interface SelneRelService {
    suspend fun attemptPasswordReset(
        password: String,
        resetToken: String,
        phone: String
    )

    fun requestUsernames(
        email: String? = null,
        phoneNumber: String? = null
    ): ApiFlow<SelneRelResponse>

    suspend fun requestPasswordResetWithPhone(
        username: String,
        phoneNumber: String?
    ): SelneRelResponse

    suspend fun requestPasswordReset(
        email: String? = null,
        username: String? = null
    ): SelneRelResponse
}
