/*
 * Turns an error response body into a BaseError in two passes. First it scans the object's
 * top-level field names on a peeked copy. Then it decodes the untouched reader with the adapter
 * matching the first marker found. Bodies with no marker are read as a GenericError, whose message
 * is mapped to a shared TruthErrors value or wrapped as a single Error. Writing is not supported.
 */
package com.torletor.app.core.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.data.GenericError
import com.torletor.core.common.error.ApiError as CoreApiError
import com.torletor.core.common.error.Error
import app.result.BaseError

class ApiErrorAdapter(private val moshi: Moshi) : JsonAdapter<BaseError>() {
    /**
     * Any exception from parsing, such as a body that is not a JSON object, is printed and turns
     * into a null result.
     */
    override fun fromJson(reader: JsonReader): BaseError? = runCatching { parse(reader) }
        .onFailure { it.printStackTrace() }
        .getOrNull()

    private fun parse(reader: JsonReader): BaseError? {
        // Scan a peeked copy for marker fields without consuming the reader itself.
        val peeked = reader.peekJson()
        // These flags record only whether a field is present; the field values are skipped.
        var supportedDeliveryMethods = false
        var mfaToken = false
        var errorsField = false
        peeked.use {
            peeked.beginObject()
            while (peeked.hasNext()) {
                when (peeked.nextName()) {
                    "supported_delivery_methods" -> {
                        peeked.skipValue()
                        supportedDeliveryMethods = true
                    }
                    "mfa_token" -> {
                        peeked.skipValue()
                        mfaToken = true
                    }
                    "errors" -> {
                        peeked.skipValue()
                        errorsField = true
                    }
                    else -> {
                        peeked.skipValue()
                    }
                }
            }
            peeked.endObject()
        }

        // The order sets precedence: a body with both mfa_token and errors, e.g.
        // {"mfa_token":"x","errors":[]}, decodes as MFAChallengeError.
        return when {
            // The original reader is still at the object's start because only the peeked copy was
            // advanced.
            supportedDeliveryMethods -> moshi.adapter(CoreApiError.NewDeviceDetectedError::class.java).fromJson(reader)
            mfaToken -> moshi.adapter(CoreApiError.MFAChallengeError::class.java).fromJson(reader)
            errorsField -> moshi.adapter(CoreApiError.TruthErrors::class.java).fromJson(reader)
            else -> {
                // A null GenericError yields null, and message text that is not recognized becomes
                // TruthErrors holding one Error with that text.
                moshi.adapter(GenericError::class.java).fromJson(reader)?.let { genericError ->
                    when (genericError.error) {
                        "not_found", "record not found", "Record not found" -> CoreApiError.TruthErrors.notFound
                        "Thanks, but you have already reported this group." -> CoreApiError.TruthErrors.groupAlreadyReported
                        "Thanks, but you have already reported this user." -> CoreApiError.TruthErrors.userAlreadyReported
                        "Thanks, but you have already reported this Truth." -> CoreApiError.TruthErrors.truthAlreadyReported
                        "Not authorized to view record" -> CoreApiError.TruthErrors.notAuthorizedToViewRecord
                        else -> CoreApiError.TruthErrors(
                            listOf(Error(errorMessage = genericError.error))
                        )
                    }
                }
            }
        }
    }

    /**
     * Always throws IllegalStateException through error(), so serializing any BaseError fails at
     * runtime.
     */
    override fun toJson(writer: JsonWriter, value: BaseError?) {
        error(
            "Okay. I have many questions. I have no idea why you are needing to write ${value?.javaClass?.simpleName} as json," +
                " so if this wasn't by mistake, then it looks like you do implement this. This was not foreseen. \uD83D\uDE09"
        )
    }
}
