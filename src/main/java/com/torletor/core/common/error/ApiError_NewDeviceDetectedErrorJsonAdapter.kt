/*
 * Reads and writes ApiError.NewDeviceDetectedError as a JSON object with challenge_id and
 * supported_delivery_methods. Parsing matches each key to its index in options and skips unknown
 * keys together with their values. It throws on an explicit null and, after the object closes,
 * throws for any required key that never appeared. Writing emits both keys in a fixed order.
 */
package com.torletor.core.common.error

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ApiError_NewDeviceDetectedErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError.NewDeviceDetectedError>() {

    private val options =
        JsonReader.Options.of("challenge_id", "supported_delivery_methods")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "challengeId")

    /**
     * Moshi resolves the List<DeliveryMethod> type to a list adapter that reads each element with
     * the DeliveryMethod adapter; an empty array gives an empty list, which passes the null
     * checks.
     */
    private val deliveryMethodListAdapter = moshi.adapter<List<ApiError.NewDeviceDetectedError.DeliveryMethod>>(
        Types.newParameterizedType(List::class.java, ApiError.NewDeviceDetectedError.DeliveryMethod::class.java),
        emptySet(),
        "supportedDeliveryMethods",
    )

    override fun fromJson(reader: JsonReader): ApiError.NewDeviceDetectedError {
        reader.beginObject()

        var challengeId: String? = null
        var supportedDeliveryMethods: List<ApiError.NewDeviceDetectedError.DeliveryMethod>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    challengeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("challengeId", "challenge_id", reader)
                }

                1 -> supportedDeliveryMethods = deliveryMethodListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("supportedDeliveryMethods", "supported_delivery_methods", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"challenge_id":"c1","extra":true} sets challengeId, skips extra, then throws
        // missingProperty for supported_delivery_methods.
        return ApiError.NewDeviceDetectedError(
            challengeId = challengeId ?: throw Util.missingProperty("challengeId", "challenge_id", reader),
            supportedDeliveryMethods = supportedDeliveryMethods
                ?: throw Util.missingProperty(
                    "supportedDeliveryMethods",
                    "supported_delivery_methods",
                    reader
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiError.NewDeviceDetectedError?) {
        // Null is rejected here, so callers writing nullable values must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("challenge_id")
        stringAdapter.toJson(writer, value.challengeId)
        writer.name("supported_delivery_methods")
        deliveryMethodListAdapter.toJson(writer, value.supportedDeliveryMethods)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiError.NewDeviceDetectedError"})"
}
