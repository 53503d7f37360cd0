/*
 * Sealed, so a when over login failures can cover all four cases without an else branch.
 */
package com.torletor.app.data.api.service.login

import app.result.ApiError
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError

sealed class LoginException(message: String) : Exception(message) {
    /**
     * Uses app.result.ApiError, unlike the core ApiError nested types that the other cases carry;
     * data-class equality compares fields, not stack traces.
     */
    data class ApiException(
        val apiError: ApiError,
        val httpCode: HttpCode
    ) : LoginException("API Error: $apiError")

    data class MFAChallenge(
        val error: MFAChallengeError
    ) : LoginException("MFA challenge required")

    data class NewDeviceDetected(
        val error: NewDeviceDetectedError
    ) : LoginException("New device detected")

    data object UnknownError : LoginException("Unknown error occurred during login")
}
