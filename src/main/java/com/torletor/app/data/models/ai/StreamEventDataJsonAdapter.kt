/*
 * Decodes and encodes StreamEventData through Moshi. The type string goes through a String
 * adapter, and the value object goes through whatever adapter Moshi provides for
 * StreamValueWrapper. Both keys are required, unknown keys are skipped, and toJson writes type,
 * then value.
 */
package com.torletor.app.data.models.ai

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util

class StreamEventDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StreamEventData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Fetched once at construction, so Moshi must be able to supply a StreamValueWrapper adapter
     * by the time this adapter is created.
     */
    private val valueAdapter: JsonAdapter<StreamValueWrapper> = moshi.adapter(StreamValueWrapper::class.java, emptySet(), "value")

    override fun toString(): String {
        return "GeneratedJsonAdapter(StreamEventData)"
    }
    override fun fromJson(reader: JsonReader): StreamEventData {
        reader.beginObject()
        var type: String? = null
        var value_: StreamValueWrapper? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    // Any value shape that StreamValueWrapper's adapter accepts is decoded here,
                    // and only a null result is rejected.
                    value_ = valueAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Both presence checks run after endObject, so a missing key is reported only after the
        // whole object has been consumed.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return StreamEventData(type, value_)
    }
    override fun toJson(
        writer: JsonWriter,
        value_: StreamEventData?,
    ) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
