/*
 * Reads and writes a delivery method as a JSON object with the keys kind and value, using one
 * Moshi adapter for each. fromJson collects both fields and a bit mask of which defaulted fields
 * were read. It then builds the object either directly or through a cached constructor that fills
 * unread fields with defaults. toJson always writes both keys.
 */
package com.torletor.core.common.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.flow.ToStringHelper
import java.lang.reflect.Constructor

internal class ApiError_NewDeviceDetectedError_DeliveryMethodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiError.NewDeviceDetectedError.DeliveryMethod>() {
    /**
     * Positions here match the branches in fromJson: 0 is kind, 1 is value, and -1 is any other
     * key, which is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "value")

    private val kindAdapter: JsonAdapter<ApiError.NewDeviceDetectedError.DeliveryMethod.Kind> =
        moshi.adapter(ApiError.NewDeviceDetectedError.DeliveryMethod.Kind::class.java, emptySet(), "kind")

    private val valueAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * Set on the first read that lacks kind and reused afterwards; volatile makes the stored
     * constructor visible to other threads.
     */
    @Volatile
    private var constructor: Constructor<ApiError.NewDeviceDetectedError.DeliveryMethod>? = null

    override fun fromJson(reader: JsonReader): ApiError.NewDeviceDetectedError.DeliveryMethod {
        var kind: ApiError.NewDeviceDetectedError.DeliveryMethod.Kind? = null
        var value: String? = null
        // Starts with every bit set; bit 0 is cleared once kind is read, so -2 means kind was
        // present and -1 means it was not.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    kind = kindAdapter.fromJson(reader)
                    if (kind == null) throw Util.unexpectedNull("kind", "kind", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    value = valueAdapter.fromJson(reader)
                    if (value == null) throw Util.unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            if (value == null) throw Util.missingProperty("value__", "value", reader)
            // The cast holds because bit 0 is cleared only after kind passed its null check.
            return ApiError.NewDeviceDetectedError.DeliveryMethod(kind as ApiError.NewDeviceDetectedError.DeliveryMethod.Kind, value)
        }
        var ctor = constructor
        if (ctor == null) {
            ctor = ApiError.NewDeviceDetectedError.DeliveryMethod::class.java.getDeclaredConstructor(
                ApiError.NewDeviceDetectedError.DeliveryMethod.Kind::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructor = ctor
        }
        // For {"value":"x"} mask0 stays -1, so the set bit tells the constructor to use the
        // default for kind; value is required on both paths.
        if (value == null) throw Util.missingProperty("value__", "value", reader)
        return ctor.newInstance(kind, value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ApiError.NewDeviceDetectedError.DeliveryMethod?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("kind"); kindAdapter.toJson(writer, value.kind)
        writer.name("value"); valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = ToStringHelper.build(68, "GeneratedJsonAdapter(ApiError.NewDeviceDetectedError.DeliveryMethod)")
}
