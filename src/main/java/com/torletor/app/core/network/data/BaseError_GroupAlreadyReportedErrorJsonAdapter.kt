/*
 * Converts BaseError.GroupAlreadyReportedError to and from JSON with a required "error" string and
 * an optional "error_description" string mapped to description. fromJson records in a bit mask
 * whether the description key was seen. If it was, the constructor is called directly with the
 * value read, null included. If not, a cached reflective lookup of Kotlin's synthetic default
 * constructor lets the class's own default for description apply. toJson names both keys in fixed
 * order.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseError_GroupAlreadyReportedErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError.GroupAlreadyReportedError>() {
    /**
     * Index 0 is "error", index 1 is "error_description"; unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error","error_description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "error")
    /**
     * Its result is stored without a null check, unlike error, so a JSON null description is
     * accepted.
     */
    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    @Volatile
    private var constructorRef: Constructor<BaseError.GroupAlreadyReportedError>? = null

    override fun fromJson(reader: JsonReader): BaseError.GroupAlreadyReportedError {
        var error: String? = null
        var error_description: String? = null
        // -1 has every bit set, one bit per constructor parameter, each meaning "use the default".
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)
                1 -> {
                    error_description = descriptionAdapter.fromJson(reader)
                    // Clears bit 1, the description parameter, so mask0 becomes -3 once the key
                    // has been seen, even when its value was null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -3) {
            // The description key was read, so the constructor can be called directly.
            return BaseError.GroupAlreadyReportedError(
                    error = error ?: throw Util.missingProperty("error", "error", reader),
                    description = error_description
            )
        }

        // The description key was absent: go through the synthetic default constructor so its default applies.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<BaseError.GroupAlreadyReportedError> = this.constructorRef
                ?: BaseError.GroupAlreadyReportedError::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // Arguments follow the synthetic constructor's shape: both parameters, the mask, still -1
        // so description takes its default, and null for the marker. {"error":"x"} ends here,
        // while {"error":"x","error_description":"d"} returned above.
        return localConstructor.newInstance(
                error ?: throw Util.missingProperty("error", "error", reader),
                error_description,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseError.GroupAlreadyReportedError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.name("error_description")
        descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * 57 = 21 for "GeneratedJsonAdapter(" + 35 for the type name + 1 for ")".
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("BaseError.GroupAlreadyReportedError")
        append(')')
    }
}
