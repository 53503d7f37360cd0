/*
 * Models API error payloads as subtypes of ApiError, which extends AppError. TruthErrors wraps a
 * list of Error entries and implements Parcelable by hand. Its companion object also supplies
 * ready-made instances, each holding one Error for a given ErrorCode. NewDeviceDetectedError
 * carries a challenge id and a list of delivery methods. MFAChallengeError carries a token. The
 * adapter classes in this package convert the last two, and DeliveryMethod, to and from JSON under
 * the key names shown in the annotations.
 */
package com.torletor.app.core.common.error

import R5.q_2
import R5.u_2

import android.os.Parcel
import android.os.Parcelable

import app.result.AppError

interface ApiError : AppError {

    @u_2(generateAdapter = true)
    data class TruthErrors(
        @q_2(name = "errors")
        val errors: List<Error>
    ) : ApiError, Parcelable {

        /**
         * Writes the list size first and then each Error in list order, so createFromParcel must
         * read the same layout back; both sides have to change together. An empty list writes only
         * the 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(errors.size)
            errors.forEach { error -> error.writeToParcel(dest, flags) }
        }

        /**
         * Returns 0 because the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * unmarshalling looks up on the class.
         */
        companion object CREATOR : Parcelable.Creator<TruthErrors> {
            override fun createFromParcel(parcel: Parcel): TruthErrors {
                // The count written first sets both the capacity and the number of Error reads. A
                // count of 0 gives an empty list and reads nothing more.
                val errorListSize = parcel.readInt()
                return TruthErrors(
                    buildList(errorListSize) {
                        repeat(errorListSize) {
                            add(Error.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<TruthErrors?> {
                return arrayOfNulls(size)
            }

            val defaultError = TruthErrors(listOf(Error()))

            /**
             * Each constant is built once through createError, wraps exactly one Error for its
             * ErrorCode, and is shared by every caller.
             */
            val rateLimit = createError(ErrorCode.RateLimit)
            val internalServerError = createError(ErrorCode.InternalServerError)
            val notFound = createError(ErrorCode.NotFound)
            val notAuthorizedToViewRecord = createError(ErrorCode.NotAuthorizedToViewRecord)
            val truthAlreadyReported = createError(ErrorCode.TruthAlreadyReported)
            val userAlreadyReported = createError(ErrorCode.UserAlreadyReported)
            val groupAlreadyReported = createError(ErrorCode.GroupAlreadyReported)
            val appIntegrityPlayStoreError = createError(ErrorCode.AppIntegrityPlayStoreError)
            val appIntegrityPlayStoreAccountError = createError(ErrorCode.AppIntegrityPlayStoreAccountError)
            val appIntegrityPlayServicesError = createError(ErrorCode.AppIntegrityPlayServicesError)
            val appIntegrityError = createError(ErrorCode.AppIntegrityError)
            val placeholderDistributed = createError(ErrorCode.PlaceholderDistributed)

            private fun createError(errorCode: ErrorCode) = TruthErrors(listOf(Error(errorCode)))
        }
    }

    @u_2(generateAdapter = true)
    data class NewDeviceDetectedError(
        @q_2(name = "challenge_id")
        val challengeId: String,
        @q_2(name = "supported_delivery_methods")
        val supportedDeliveryMethods: List<DeliveryMethod>
    ) : ApiError {

        @u_2(generateAdapter = true)
        data class DeliveryMethod(
            @q_2(name = "kind")
            val kind: Kind = Kind.Unknown,
            @q_2(name = "value")
            val value: String
        ) {

            /**
             * Unknown has no name annotation and is the default for kind. The DeliveryMethod
             * adapter falls back to it only when the kind key is absent.
             */
            enum class Kind {
                Unknown,
                @q_2(name = "email") Email,
                @q_2(name = "sms") Sms
            }
        }
    }

    @u_2(generateAdapter = true)
    data class MFAChallengeError(
        @q_2(name = "mfa_token")
        var mfaToken: String
    ) : ApiError
}
