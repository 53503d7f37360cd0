/*
 * Converts Urls to and from a JSON object whose only recognised key is streaming_api, reading the
 * value through a String adapter from Moshi; other keys are skipped. When streaming_api is absent,
 * the constructor that takes a default mask is looked up once, cached and called with bit 0 still
 * set, so the class default of null applies.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class UrlsJsonAdapter(moshi: Moshi) : JsonAdapter<Urls>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("streaming_api")

    private val streamingApiAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "streamingApi")

    @Volatile
    private var constructorRef: Constructor<Urls>? = null

    override fun fromJson(reader: JsonReader): Urls {
        reader.beginObject()

        var streamingApi: String? = null
        // Bit 0 stays set unless streaming_api is seen; once it is, -1 becomes -2.
        var mask = 0xFFFFFFFF.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    streamingApi = streamingApiAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt() // Clear bit 0
                }

                -1 -> {
                    // Unknown names are discarded with their whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return if (mask == 0xFFFFFFFE.toInt()) {
            // All values present
            Urls(streamingApi = streamingApi)
        } else {
            (constructorRef ?: Urls::class.java.getDeclaredConstructor(
                String::class.java, // streamingApi
                Int::class.javaPrimitiveType!!, // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER // Used for default arguments
            ).also { constructorRef = it }).newInstance(streamingApi, mask, null)
        }
    }

    /**
     * Emits streaming_api for every value; whether a null one survives depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Urls?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("streaming_api")
        streamingApiAdapter.toJson(writer, value.streamingApi)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Urls)"
}
