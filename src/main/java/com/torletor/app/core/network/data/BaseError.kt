package com.torletor.app.core.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Being sealed, every subtype is declared in this file, so a when over BaseError can be exhaustive
 * without an else branch.
 */
sealed interface BaseError {

        @JsonClass(generateAdapter = true)
        data class MFAChallengeError(
                @Json(name = "mfa_token")
                val mfaToken: String,
        ) : BaseError


        /**
         * An empty "errors" array decodes fine; only a missing or null "errors" fails.
         */
        @JsonClass(generateAdapter = true)
        data class TruthErrors(
                @Json(name = "errors")
                val errors: List<Error>,
        ) : BaseError


        /**
         * All five subtypes share one JSON shape, a single "error" string, so the body alone
         * cannot tell which subtype it is.
         */
        sealed interface V1TruthError : BaseError {
                val error: String

                @JsonClass(generateAdapter = true)
                data class GroupAlreadyReportedError(
                        @Json(name = "error")
                        override val error: String,
                ) : V1TruthError


                @JsonClass(generateAdapter = true)
                data class UserAlreadyReportedError(
                        @Json(name = "error")
                        override val error: String,
                ) : V1TruthError


                @JsonClass(generateAdapter = true)
                data class TruthAlreadyReportedError(
                        @Json(name = "error")
                        override val error: String,
                ) : V1TruthError


                @JsonClass(generateAdapter = true)
                data class NotFoundError(
                        @Json(name = "error")
                        override val error: String,
                ) : V1TruthError


                @JsonClass(generateAdapter = true)
                data class GenericError(
                        @Json(name = "error")
                        override val error: String,
                ) : V1TruthError
        }
}
