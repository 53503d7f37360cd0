/*
 * Converts EncryptionData to and from a JSON object with keys "data" and "iv" through Moshi's
 * streaming reader and writer. The key table and String adapter are built once in the constructor
 * and reused by every fromJson and toJson call. Reading fills nullable locals in any key order and
 * builds the object only after the closing brace.
 */
package com.torletor.app.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EncryptionDataJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptionData>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    init {
        val options = JsonReader.Options.of("data", "iv")
        this.options = options

        val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "data")
        this.stringAdapter = stringAdapter
    }

    override fun fromJson(reader: JsonReader): EncryptionData {
        var data: String? = null
        var iv: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is "data"; an explicit JSON null throws at once, and a repeated key
                // overwrites the earlier value.
                0 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                1 -> iv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iv", "iv",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws here, so {"data":"x"} fails on iv.
        return EncryptionData(
            data ?: throw Util.missingProperty("data_", "data", reader),
            iv ?: throw Util.missingProperty("iv", "iv", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EncryptionData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("iv")
        stringAdapter.toJson(writer, value.iv)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the result: 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("EncryptionData").append(')')
    }
}
