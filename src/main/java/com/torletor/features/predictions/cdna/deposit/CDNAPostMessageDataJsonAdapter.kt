/*
 * Converts CDNAPostMessageData to and from JSON with Moshi. fromJson walks the object's keys and
 * reads each known key through one shared nullable string adapter. It skips unknown keys and
 * records in a bit mask which properties appeared. If all five appeared, it calls the primary
 * constructor. Otherwise it calls the Kotlin default-argument constructor, found once by
 * reflection and then cached, so that absent properties keep their declared defaults. toJson
 * writes all five names in a fixed order.
 */
package com.torletor.features.predictions.cdna.deposit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CDNAPostMessageDataJsonAdapter(moshi: Moshi) : JsonAdapter<CDNAPostMessageData>() {
    /**
     * selectName returns an index into this list, so its order must match the when branches in
     * fromJson; reordering one without the other would store values in the wrong properties.
     */
    private val options = JsonReader.Options.of("type", "status", "amount", "cardEnding", "errorCode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads; if two
     * threads race, the only effect is that the reflective lookup is repeated.
     */
    @Volatile

    private var constructorRef: Constructor<CDNAPostMessageData>? = null

    override fun fromJson(reader: JsonReader): CDNAPostMessageData {
        var type: String? = null
        var status: String? = null
        var amount: String? = null
        var cardEnding: String? = null
        var errorCode: String? = null
        // Every bit starts set, and bit n is cleared when the key at options index n is read, even
        // if its value is JSON null; reading only type and amount leaves 0xFFFFFFFA.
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
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    amount = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    cardEnding = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    errorCode = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

    // A cleared bit marks a property read from JSON; unread ones fall back to their defaults
    if (mask == 0xFFFFFFE0.toInt()) {
            return CDNAPostMessageData(type, status, amount, cardEnding, errorCode)
        } else {
            val constructor = this.constructorRef
                ?: CDNAPostMessageData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the default-argument constructor which parameters to replace with
            // their defaults, and the final null fills its marker parameter.
            return constructor.newInstance(type, status, amount, cardEnding, errorCode, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CDNAPostMessageData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

    writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)

        writer.name("cardEnding")
        stringAdapter.toJson(writer, value.cardEnding)

        writer.name("errorCode")
        stringAdapter.toJson(writer, value.errorCode)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CDNAPostMessageData)"
}
