/*
 * Converts CDNAPostMessage to and from JSON with Moshi, handing the nested data object to a
 * CDNAPostMessageData adapter taken from the same Moshi instance. fromJson reads the known keys,
 * skips all others, and clears one mask bit for each key it sees. With all four keys seen it uses
 * the primary constructor; otherwise it uses a default-argument constructor found by reflection
 * and cached. toJson writes the four names in a fixed order.
 */
package com.torletor.features.predictions.cdna.deposit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CDNAPostMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CDNAPostMessage>() {
    private val options = JsonReader.Options.of("type", "action", "status", "data")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Looked up when this adapter is built, so Moshi must be able to supply a CDNAPostMessageData
     * adapter at that point.
     */
    private val cdnaPostMessageDataAdapter: JsonAdapter<CDNAPostMessageData?> =
        moshi.adapter(CDNAPostMessageData::class.java, emptySet(), "data")

    @Volatile

    private var constructorRef: Constructor<CDNAPostMessage>? = null

    override fun fromJson(reader: JsonReader): CDNAPostMessage {
        var type: String? = null
        var action: String? = null
        var status: String? = null
        var data: CDNAPostMessageData? = null
        // All bits start set, and keys clear bits 0 to 3 in options order; reading only type and
        // data gives 0xFFFFFFF6, which is not 0xFFFFFFF0, so the default-argument path runs.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    action = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    data = cdnaPostMessageDataAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

    // A cleared bit marks a property read from JSON; unread ones fall back to their defaults
    if (mask == 0xFFFFFFF0.toInt()) {
            return CDNAPostMessage(type, action, status, data)
        } else {
            val constructor = this.constructorRef
                ?: CDNAPostMessage::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    CDNAPostMessageData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passes the mask so that unread parameters get their declared defaults, then null for
            // the marker parameter that identifies this constructor.
            return constructor.newInstance(type, action, status, data, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CDNAPostMessage?) {
        if (value == null) {
            // A null value is rejected here; callers that need null output must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

    writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("action")
        stringAdapter.toJson(writer, value.action)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("data")
        cdnaPostMessageDataAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CDNAPostMessage)"
}
