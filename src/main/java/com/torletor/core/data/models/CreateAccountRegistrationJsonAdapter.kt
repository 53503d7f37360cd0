/*
 * Maps CreateAccountRegistration to and from JSON, turning the snake_case keys access_token and
 * created_at into camelCase properties. fromJson reads the keys in any order, skips unknown names
 * and passes both values through one string adapter. A later duplicate key overwrites an earlier
 * one. A JSON null throws at once, while a missing key throws only after the object closes. toJson
 * writes the token first, then the timestamp, and rejects a null object.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CreateAccountRegistrationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAccountRegistration>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "created_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "accessToken"
    )

    override fun fromJson(reader: JsonReader): CreateAccountRegistration {
        reader.beginObject()
        var accessToken: String? = null
        var createdAt: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // unexpectedNull is given both the Kotlin property name and the JSON key, so the
                // error names both accessToken and access_token.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken",
                    "access_token",
                    reader
                )

                1 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt",
                    "created_at",
                    reader
                )
            }
        }
        reader.endObject()

        return CreateAccountRegistration(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAccountRegistration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)

        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateAccountRegistration)"
    }
}
