/*
 * Models the API's error bodies as a sealed family of ApiFailure types that Moshi reads from JSON.
 * TruthErrors holds a list of Error entries and is Parcelable: it writes the count and then each
 * entry, so its CREATOR reads them back in the same order. Its companion also keeps ready-made
 * single-error instances. MFAChallengeError carries a token, and NewDeviceDetectedError carries a
 * challenge id along with its delivery methods.
 */
package com.torletor.core.common.error

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.result.ApiFailure

/**
 * Because the interface is sealed, every implementation sits in this module and package, so a when
 * over ApiError can be exhaustive.
 */
sealed interface ApiError : ApiFailure {
    @JsonClass(generateAdapter = true)
    data class TruthErrors(
        @Json(name = "errors")
        val errors: List<Error>
    ) : ApiError, Parcelable {
        /**
         * Returns zero because no file descriptors go into the parcel.
         */
        override fun describeContents() = 0

        /**
         * Writes the size first so CREATOR knows how many entries follow; for two errors the
         * parcel holds 2, then each error's own fields in list order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TruthErrors> = object : Parcelable.Creator<TruthErrors> {
                // The count, then that many errors, as writeToParcel writes them.
                override fun createFromParcel(parcel: Parcel) =
                    TruthErrors(List(parcel.readInt()) { Error.CREATOR.createFromParcel(parcel) })

                override fun newArray(size: Int) = arrayOfNulls<TruthErrors>(size)
            }

            /**
             * Holds one Error built from its constructor defaults, wrapped in a list.
             */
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
             * Runs after CREATOR and defaultError are set, because companion initializers run in
             * declaration order; each field wraps exactly one Error with its matching ErrorCode.
             */
            init {
                rateLimit = TruthErrors(listOf(Error(ErrorCode.RateLimit)))
                internalServerError = TruthErrors(listOf(Error(ErrorCode.InternalServerError)))
                notFound = TruthErrors(listOf(Error(ErrorCode.NotFound)))
                notAuthorizedToViewRecord = TruthErrors(listOf(Error(ErrorCode.NotAuthorizedToViewRecord)))
                truthAlreadyReported = TruthErrors(listOf(Error(ErrorCode.TruthAlreadyReported)))
                userAlreadyReported = TruthErrors(listOf(Error(ErrorCode.UserAlreadyReported)))
                groupAlreadyReported = TruthErrors(listOf(Error(ErrorCode.GroupAlreadyReported)))
                appIntegrityPlayStoreError = TruthErrors(listOf(Error(ErrorCode.AppIntegrityPlayStoreError)))
                appIntegrityPlayStoreAccountError = TruthErrors(listOf(Error(ErrorCode.AppIntegrityPlayStoreAccountError)))
                appIntegrityPlayServicesError = TruthErrors(listOf(Error(ErrorCode.AppIntegrityPlayServicesError)))
                appIntegrityError = TruthErrors(listOf(Error(ErrorCode.AppIntegrityError)))
                placeholderDistributed = TruthErrors(listOf(Error(ErrorCode.PlaceholderDistributed)))
            }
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

        /**
         * kind falls back to Unknown when the key is missing from the JSON, while value has no
         * default and is required.
         */
        @JsonClass(generateAdapter = true)
        data class DeliveryMethod(
            @Json(name = "kind") val kind: Kind = Kind.Unknown,
            @Json(name = "value") val value: String
        ) {

            /**
             * Only Email and Sms have JSON names; Unknown matches just its own constant name and
             * is the default kind for DeliveryMethod.
             */
            enum class Kind {
                Unknown,
                @Json(name = "email") Email,
                @Json(name = "sms") Sms
            }
        }
    }
}
