/*
 * Moshi adapter for GenericError that maps an object with a single error string to and from the
 * data class, skipping any other key on read. Because the Kotlin property is non-null, it rejects
 * an error that is null or absent, the same way the adapters for the other error types do.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.torletor.app.core.network.data.ApiError.V1TruthError.GenericError

class ApiError_V1TruthError_GenericErrorJsonAdapter(moshi: Moshi) : JsonAdapter<GenericError>() {
    private val options = JsonReader.Options.of("error")

    /**
     * The last argument names the property only so that failure messages can point to it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): GenericError {
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If error appears more than once, each occurrence overwrites the one before.
                0 -> error =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "error", "error", reader
                    )
            }
        }
        reader.endObject()
        // For {"error":"Not found"} this returns GenericError("Not found"); for {} it throws
        // missingProperty naming both the Kotlin and JSON names.
        return GenericError(error = error ?: throw Util.missingProperty("error", "error", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GenericError?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiError.V1TruthError.GenericError)"
}
