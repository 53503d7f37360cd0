/*
 * Models the API's error bodies as a closed set of Moshi-serializable types, so a when over
 * ApiError is exhaustive. The shared message property pulls readable text out of whichever shape
 * arrived. There are three shapes: a list of errors, a single string under an error key in several
 * variants, and an MFA challenge carrying a token.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.result.AppError

sealed interface ApiError : AppError {
    /**
     * For TruthErrors this is the first entry's errorMessage, or null when the list is empty; an
     * MFA challenge carries no text, so it is always null there.
     */
    val message: String?
        get() = when (this) {
            is TruthErrors -> errors.firstOrNull()?.errorMessage
            is V1TruthError -> error
            is MFAChallengeError -> null
        }

    @JsonClass(generateAdapter = true)
    data class TruthErrors(
        @Json(name = "errors")
        val errors: List<Error>
    ) : ApiError

    @JsonClass(generateAdapter = true)
    data class MFAChallengeError(
        @Json(name = "mfa_token")
        var mfaToken: String
    ) : ApiError

    /**
     * Every variant uses the same single error key, so the JSON shape alone does not tell them
     * apart.
     */
    sealed interface V1TruthError : ApiError {
        val error: String

        @JsonClass(generateAdapter = true)
        data class NotFoundError(
            @Json(name = "error") override var error: String
        ) : V1TruthError

        @JsonClass(generateAdapter = true)
        data class TruthAlreadyReportedError(
            @Json(name = "error") override val error: String
        ) : V1TruthError

        @JsonClass(generateAdapter = true)
        data class UserAlreadyReportedError(
            @Json(name = "error") override val error: String
        ) : V1TruthError

        @JsonClass(generateAdapter = true)
        data class GroupAlreadyReportedError(
            @Json(name = "error") override val error: String
        ) : V1TruthError

        @JsonClass(generateAdapter = true)
        data class GenericError(
            @Json(name = "error") override val error: String
        ) : V1TruthError
    }
}
