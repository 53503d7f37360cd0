/*
 * Maps CreateAccountRegistration to and from a JSON object with the snake_case keys "access_token"
 * and "created_at". Serialising writes those two keys in that order using one String adapter for
 * both. Deserialising scans every key, stores recognised values in nullable locals, skips anything
 * else, and only after the object closes checks that both values arrived before calling the
 * constructor.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateAccountRegistrationJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateAccountRegistration>() {
    /**
     * Index 0 is "access_token" and index 1 is "created_at"; the branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "created_at")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun toJson(writer: JsonWriter, value: CreateAccountRegistration?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CreateAccountRegistration {
        reader.beginObject()
        var accessToken: String? = null
        var createdAt: String? = null
        while (reader.hasNext()) {
            // An unlisted key returns -1, and both its name and its value, however deeply nested,
            // are skipped.
            var selectName = reader.selectName(options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                if (selectName != 0) {
                    if (selectName == 1) {
                        createdAt = stringAdapter.fromJson(reader)
                        if (createdAt == null) {
                            // Each error names both the Kotlin property and its JSON key, here
                            // createdAt and created_at.
                            throw Util.unexpectedNull(
                                "createdAt",
                                "created_at",
                                reader
                            )
                        }
                    }
                } else {
                    accessToken = stringAdapter.fromJson(reader)
                    if (accessToken == null) {
                        throw Util.unexpectedNull("accessToken", "access_token", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The token is checked before the timestamp, so {"created_at":"x"} fails on access_token,
        // and {} fails on access_token too.
        if (accessToken == null) {
            throw Util.missingProperty("accessToken", "access_token", reader)
        } else if (createdAt != null) {
            return CreateAccountRegistration(accessToken, createdAt)
        } else
            throw Util.missingProperty("createdAt", "created_at", reader)
    }

    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(CreateAccountRegistration)") }
}
