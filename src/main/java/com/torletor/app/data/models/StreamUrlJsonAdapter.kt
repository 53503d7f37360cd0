/*
 * Reads and writes StreamUrl as a JSON object whose only known key is url. That key must be
 * present with a non-null string. A null value fails inside the loop, a missing key fails after
 * the object is closed, and any other key is skipped.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import helpers.ParcelHelper

internal class StreamUrlJsonAdapter(moshi: Moshi) : JsonAdapter<StreamUrl>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url",
    )

    override fun fromJson(reader: JsonReader): StreamUrl {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name is still unread after selectName returns -1, so it is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // Failing at the null itself reports the error while the reader is still at
                    // url, not at the end of the object.
                    url ?: throw Util.unexpectedNull("url", "url", reader)
                }
            }
        }
        reader.endObject()
        return StreamUrl(
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamUrl?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return ParcelHelper.buildString(31, "GeneratedJsonAdapter(StreamUrl)")
    }
}
