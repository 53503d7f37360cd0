/*
 * Converts NewPoll to and from a JSON object keyed "options", "expires_in" and "multiple".
 * fromJson collects the fields into locals in any order and throws if "options" or "expires_in" is
 * absent or null. It leaves multiple null when that key is absent or explicitly null. toJson
 * always writes all three keys.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NewPollJsonAdapter(moshi: Moshi) : JsonAdapter<NewPoll>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "options", "expires_in",
        "multiple"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(),
        "options"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "expiresIn"
    )

    /**
     * The boxed Boolean type lets a JSON null decode to null instead of failing, unlike the
     * required fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "multiple"
    )

    override fun fromJson(reader: JsonReader): NewPoll {
        var options: List<String>? = null
        var expiresIn: Int? = null
        var multiple: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The local options list shadows the Options field here, so this.options is needed;
            // selectName gives 0, 1 or 2 by position in that table, or -1 for an unknown name.
            when (reader.selectName(this.options)) {
                0 ->
                    options = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("options_", "options", reader)
                1 ->
                    expiresIn = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                2 ->
                    multiple = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so
        // {"options":["a","b"],"expires_in":60} builds NewPoll(["a","b"], 60, null).
        return NewPoll(
            options = options
                ?: throw Util.missingProperty("options_", "options", reader),
            expiresIn = expiresIn
                ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
            multiple = multiple
        )
    }

    override fun toJson(writer: JsonWriter, value: NewPoll?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        listOfStringAdapter.toJson(writer, value.options)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expiresIn)
        writer.name("multiple")
        // A null multiple goes through the nullable adapter; whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value.multiple)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NewPoll)"
    }
}
