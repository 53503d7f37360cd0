package com.torletor.core.common.error

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.result.ApiFailure

/**
 * Sealed, so a when over ApiError needs no else branch while only these three types exist.
 */
sealed interface ApiError : ApiFailure {
    @JsonClass(generateAdapter = true)
    data class TruthErrors(
        @Json(name = "errors")
        val errors: List<Error>
    ) : ApiError, Parcelable {
        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count is written before the entries, so reading must take the count first and
            // then that many errors.
            dest.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TruthErrors> = object : Parcelable.Creator<TruthErrors> {
                override fun createFromParcel(parcel: Parcel): TruthErrors =
                    TruthErrors(List(parcel.readInt()) { Error.CREATOR.createFromParcel(parcel) })

                override fun newArray(size: Int): Array<TruthErrors?> = arrayOfNulls(size)
            }

            @JvmField
            val defaultError = TruthErrors(listOf(Error()))

            // Shared instances for the common error codes.
            @JvmField val rateLimit: TruthErrors
            @JvmField val internalServerError: TruthErrors
            @JvmField val notFound: TruthErrors
            @JvmField val notAuthorizedToViewRecord: TruthErrors
            @JvmField val truthAlreadyReported: TruthErrors
            @JvmField val userAlreadyReported: TruthErrors
            @JvmField val groupAlreadyReported: TruthErrors
            @JvmField val appIntegrityPlayStoreError: TruthErrors
            @JvmField val appIntegrityPlayStoreAccountError: TruthErrors
            @JvmField val appIntegrityPlayServicesError: TruthErrors
            @JvmField val appIntegrityError: TruthErrors
            @JvmField val placeholderDistributed: TruthErrors

            /**
             * All twelve shared instances are built once, when the companion is first initialized,
             * from one shared factory.
             */
            init {
                rateLimit = createError(ErrorCode.RateLimit)
                internalServerError = createError(ErrorCode.InternalServerError)
                notFound = createError(ErrorCode.NotFound)
                notAuthorizedToViewRecord = createError(ErrorCode.NotAuthorizedToViewRecord)
                truthAlreadyReported = createError(ErrorCode.TruthAlreadyReported)
                userAlreadyReported = createError(ErrorCode.UserAlreadyReported)
                groupAlreadyReported = createError(ErrorCode.GroupAlreadyReported)
                appIntegrityPlayStoreError = createError(ErrorCode.AppIntegrityPlayStoreError)
                appIntegrityPlayStoreAccountError = createError(ErrorCode.AppIntegrityPlayStoreAccountError)
                appIntegrityPlayServicesError = createError(ErrorCode.AppIntegrityPlayServicesError)
                appIntegrityError = createError(ErrorCode.AppIntegrityError)
                placeholderDistributed = createError(ErrorCode.PlaceholderDistributed)
            }

            /** Each shared instance holds exactly one Error with the given code. */
            private fun createError(errorCode: ErrorCode) = TruthErrors(listOf(Error(errorCode)))
        }
    }

    @JsonClass(generateAdapter = true)
    data class MFAChallengeError(
        @Json(name = "mfa_token")
        val mfaToken: String
    ) : ApiError

    @JsonClass(generateAdapter = true)
    data class NewDeviceDetectedError(
        @Json(name = "challenge_id") val challengeId: String,
        @Json(name = "supported_delivery_methods") val supportedDeliveryMethods: List<DeliveryMethod>
    ) : ApiError {

        @JsonClass(generateAdapter = true)
        data class DeliveryMethod(
            @Json(name = "kind") val kind: Kind = Kind.Unknown,
            @Json(name = "value") val value: String
        ) {

            enum class Kind {
                Unknown,
                @Json(name = "email") Email,
                @Json(name = "sms") Sms
            }
        }
    }
}
