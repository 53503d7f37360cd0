/*
 * Moshi adapter for Notifications, which has the single optional key quick_filter. fromJson skips
 * unknown keys and records in bit 0 of a mask whether quick_filter appeared. It uses the plain
 * constructor when the key appeared and a cached reflective defaults constructor when it did not.
 * toJson always writes the key.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationsJsonAdapter(moshi: Moshi) : JsonAdapter<Notifications>() {
    private val options: JsonReader.Options = JsonReader.Options.of("quick_filter")
    private val nullableQuickFilterAdapter: JsonAdapter<QuickFilter?> = moshi.adapter(QuickFilter::class.java, emptySet(), "quickFilter")

    @Volatile
    private var constructorRef: Constructor<Notifications>? = null

    override fun fromJson(reader: JsonReader): Notifications {
        reader.beginObject()
        var quickFilter: QuickFilter? = null
        // Bit 0 stays set while quick_filter is missing. An explicit JSON null still clears it, so
        // {"quick_filter": null} and {} take different paths.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0x00 -> { quickFilter = nullableQuickFilterAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // All optional properties were present: no defaults needed
        if (mask == 0xFFFFFFFE.toInt()) return Notifications(quickFilter)

        // For {} the mask is still -1, so the synthetic constructor sees bit 0 set and applies
        // quickFilter's default. The trailing null argument fills the marker parameter.
        val ctor = constructorRef
            ?: (Notifications::class.java.getDeclaredConstructor(
                QuickFilter::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it })
        return ctor.newInstance(quickFilter, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Notifications?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quick_filter"); nullableQuickFilterAdapter.toJson(writer, value.quickFilter)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(Notifications)").toString()
}
