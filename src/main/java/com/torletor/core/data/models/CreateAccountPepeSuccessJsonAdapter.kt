package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class CreateAccountPepeSuccessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAccountPepeSuccess>() {

    /**
     * Branch 0 reads success and branch 1 reads message, matching this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "success"
    )

    override fun fromJson(reader: JsonReader): CreateAccountPepeSuccess {
        reader.h()
        var success: String? = null
        var message: String? = null

        while (reader.n()) {
            when (reader.Y(options)) {
                -1 -> {
                    reader.j0()
                    reader.k0()
                }

                // An explicit null value throws here, before the rest of the object is read.
                0 -> success = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "success",
                    "success",
                    reader
                )

                1 -> message = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "message",
                    "message",
                    reader
                )
            }
        }
        reader.k()

        // A repeated name keeps its last value. A name that never appeared throws missingProperty.
        return CreateAccountPepeSuccess(
            success = success ?: throw JsonErrors.missingProperty("success", "success", reader),
            message = message ?: throw JsonErrors.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAccountPepeSuccess?) {
        // A null argument throws. Use nullSafe() if null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()

        writer.o("success")
        stringAdapter.toJson(writer, value.success)

        writer.o("message")
        stringAdapter.toJson(writer, value.message)

        writer.m()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateAccountPepeSuccess)"
    }
}
