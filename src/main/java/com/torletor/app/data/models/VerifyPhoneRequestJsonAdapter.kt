/*
 * Converts VerifyPhoneRequest to and from a JSON object with the keys phone and
 * sms_marketing_consent. fromJson collects both values while walking the object, skips any other
 * key and then requires both to be present. toJson writes them in that same order. The delegate
 * adapters come from the Moshi instance passed to the constructor.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [VerifyPhoneRequest].
 */
class VerifyPhoneRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPhoneRequest>() {
    /**
     * Index 0 is phone and index 1 is sms_marketing_consent, which matches the when branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of("phone", "sms_marketing_consent")

    private val phoneAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    private val smsMarketingConsentAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "smsMarketingConsent")

    override fun fromJson(reader: JsonReader): VerifyPhoneRequest {
        var phone: String? = null
        // Kept as a nullable Boolean so that a key never seen can be told apart from a false
        // value.
        var smsMarketingConsent: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    phone = phoneAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "phone",
                            "phone",
                            reader,
                        )

                1 ->
                    smsMarketingConsent = smsMarketingConsentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "smsMarketingConsent",
                            "sms_marketing_consent",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"phone":"x"} reaches this point with smsMarketingConsent still null, so
        // missingProperty is thrown for sms_marketing_consent.
        return VerifyPhoneRequest(
            phone = phone
                ?: throw Util.missingProperty("phone", "phone", reader),
            smsMarketingConsent = smsMarketingConsent
                ?: throw Util.missingProperty("smsMarketingConsent", "sms_marketing_consent", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyPhoneRequest?) {
        // A null request cannot be written directly; callers needing that must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        phoneAdapter.toJson(writer, value_.phone)
        writer.name("sms_marketing_consent")
        smsMarketingConsentAdapter.toJson(writer, value_.smsMarketingConsent)
        writer.endObject()
    }

    /**
     * Capacity 40 is exactly the length of the returned text: 21 + 18 + 1.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("VerifyPhoneRequest")
                .append(')')
        }
}
