package com.torletor.core.common.error

// Written for this build in the form of its generated siblings: the checked-in code has no adapter
// for this TruthErrors, and Moshi looks the generated adapter up by this name.

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.torletor.core.common.error.ApiError.TruthErrors

class ApiError_TruthErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<TruthErrors>() {
    private val options = JsonReader.Options.of("errors")

    /**
     * Each list element is parsed by whatever adapter Moshi resolves for Error.
     */
    private val errorsAdapter: JsonAdapter<List<Error>> = moshi.adapter(Types.newParameterizedType(List::class.java, Error::class.java), emptySet(), "errors")

    override fun fromJson(reader: JsonReader): TruthErrors {
        var errors: List<Error>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than "errors" are skipped with their values, so extra fields never fail
            // parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null list throws, but [] is accepted and leaves message null.
                0 -> errors =
                    errorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errors", "errors", reader
                    )
            }
        }
        reader.endObject()
        // Without an "errors" key the parse fails rather than giving an empty list.
        return TruthErrors(
            errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TruthErrors?) {
        // A null value throws here rather than writing JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiError.TruthErrors)"
}
