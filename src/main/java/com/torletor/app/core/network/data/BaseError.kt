/*
 * Models the failure bodies the server can send as one sealed family that is also an ApiFailure,
 * so a `when` over BaseError can be exhaustive without an else branch, nested V1TruthError classes
 * included. Each class maps JSON keys to properties through its @Json names. Adapter classes in
 * this package, such as BaseError_MFAChallengeErrorJsonAdapter, read an object key by key into one
 * class and write it back. Several classes share the same JSON shape, so which class a body
 * becomes depends on which adapter reads it, not on the body.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.result.ApiFailure
import java.util.Calendar
import java.util.concurrent.TimeUnit

sealed interface BaseError : ApiFailure {

        /**
         * Requires a non-null "mfa_token" string; a body without it cannot be read as this class.
         */
        @JsonClass(generateAdapter = true)
        data class MFAChallengeError(
                @Json(name = "mfa_token")
                val mfaToken: String,
        ) : BaseError


        @JsonClass(generateAdapter = true)
        data class TruthErrors(
                @Json(name = "errors")
                val errors: List<Error>,
        ) : BaseError


        /**
         * Groups bodies that carry only an "error" string, so [error] can be read from any member
         * without knowing which one it is. Its members reuse names of top-level classes:
         * BaseError.NotFoundError and BaseError.V1TruthError.NotFoundError are distinct types, and
         * the V1 ones skip keys such as "error_description" or "message".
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

        /**
         * The server's answer 429. [nextAvailableTime] is read from the x-ratelimit-reset header;
         * [retryAfter] is the whole number of seconds from now until then, never below zero.
         */
        @JsonClass(generateAdapter = true)
        data class RateLimitError(
                @Json(name = "x-ratelimit-reset")
                val nextAvailableTime: Calendar,
        ) : BaseError {
                /**
                 * Recomputed from the clock on every read, so two reads can differ. A reset 90,500
                 * ms away gives 90, because toSeconds truncates, and a reset already passed gives
                 * 0. Reading this class needs a Calendar adapter on the Moshi instance, since
                 * Moshi has none built in.
                 */
                val retryAfter: Long
                        get() = TimeUnit.MILLISECONDS.toSeconds(
                                (nextAvailableTime.timeInMillis - System.currentTimeMillis()).coerceAtLeast(0L),
                        )

                /** [retryAfter], under the name some callers read it by. */
                val seconds: Long get() = retryAfter
                /**
                 * [value] and [limit] also return [retryAfter], so all four names give the same
                 * seconds count, each computed afresh.
                 */
                val value: Long get() = retryAfter
                val limit: Long get() = retryAfter
        }

        /**
         * Every field is nullable with a default, so any JSON object, even an empty one, reads as
         * this class; callers must check which of the five message fields are set.
         */
        @JsonClass(generateAdapter = true)
        data class TruthError(
                @Json(name = "error") val error: String? = null,
                @Json(name = "error_code") val errorCode: String? = null,
                @Json(name = "error_message") val errorMessage: String? = null,
                @Json(name = "message") val message: String? = null,
                @Json(name = "error_description") val description: String? = null,
        ) : BaseError

        @JsonClass(generateAdapter = true)
        data class NotFoundError(
                @Json(name = "error") val error: String,
                @Json(name = "message") val message: String?,
        ) : BaseError

        /**
         * This class and the next two share one shape, a required "error" and an optional
         * "error_description", so the JSON alone cannot tell them apart.
         */
        @JsonClass(generateAdapter = true)
        data class TruthAlreadyReportedError(
                @Json(name = "error") val error: String,
                @Json(name = "error_description") val description: String? = null,
        ) : BaseError

        @JsonClass(generateAdapter = true)
        data class UserAlreadyReportedError(
                @Json(name = "error") val error: String,
                @Json(name = "error_description") val description: String? = null,
        ) : BaseError

        @JsonClass(generateAdapter = true)
        data class GroupAlreadyReportedError(
                @Json(name = "error") val error: String,
                @Json(name = "error_description") val description: String? = null,
        ) : BaseError

        /**
         * Both "error" and "message" are required here and in InvalidEmailError, so a body lacking
         * either fails to read.
         */
        @JsonClass(generateAdapter = true)
        data class UserNameTakenError(
                @Json(name = "error") val error: String,
                @Json(name = "message") val message: String,
        ) : BaseError

        @JsonClass(generateAdapter = true)
        data class InvalidEmailError(
                @Json(name = "error") val error: String,
                @Json(name = "message") val message: String,
        ) : BaseError

        /**
         * This class and the next two each hold one required "error" string and nothing else.
         */
        @JsonClass(generateAdapter = true)
        data class UserSuspendedError(
                @Json(name = "error") val error: String,
        ) : BaseError

        @JsonClass(generateAdapter = true)
        data class UserNotAcceptingIncomingChatsError(
                @Json(name = "error") val error: String,
        ) : BaseError

        @JsonClass(generateAdapter = true)
        data class CannotStartChatWIthThisUserError(
                @Json(name = "error") val error: String,
        ) : BaseError

        /**
         * This class and the next two read the "error_message" key, not "error", and require it;
         * UserUnauthenticatedError reads the same key but accepts null.
         */
        @JsonClass(generateAdapter = true)
        data class DuplicateRecordError(
                @Json(name = "error_message") val errorMessage: String,
        ) : BaseError

        @JsonClass(generateAdapter = true)
        data class PasswordMismatchError(
                @Json(name = "error_message") val errorMessage: String,
        ) : BaseError

        @JsonClass(generateAdapter = true)
        data class PreviouslyUsedPasswordError(
                @Json(name = "error_message") val errorMessage: String,
        ) : BaseError

        @JsonClass(generateAdapter = true)
        data class UserUnauthenticatedError(
                @Json(name = "error_message") val errorMessage: String?,
        ) : BaseError

        /** The integrity verdicts the server refuses; [errorCode] is the server's "error" value. */
        @JsonClass(generateAdapter = true)
        data class AppIntegrityError(
                @Json(name = "error") val errorCode: String,
        ) : BaseError

        /**
         * This class and the next two have the same shape as AppIntegrityError, with the server's
         * "error" value kept as [errorCode], so only the chosen type separates them.
         */
        @JsonClass(generateAdapter = true)
        data class PlayStoreError(
                @Json(name = "error") val errorCode: String,
        ) : BaseError

        @JsonClass(generateAdapter = true)
        data class PlayStoreAccountError(
                @Json(name = "error") val errorCode: String,
        ) : BaseError

        @JsonClass(generateAdapter = true)
        data class PlayServicesError(
                @Json(name = "error") val errorCode: String,
        ) : BaseError
}
