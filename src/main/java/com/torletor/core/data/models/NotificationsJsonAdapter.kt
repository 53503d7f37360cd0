/*
 * Converts Notifications to and from a JSON object with a single quick_filter key, and hands the
 * nested value to a QuickFilter adapter from Moshi. Reading records in an int mask whether
 * quick_filter appeared. If it did, the plain constructor is called; if not, a Kotlin
 * default-arguments constructor is used, found by reflection once and kept in a volatile field.
 * Writing always emits the key.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class NotificationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Notifications>() {

    /**
     * selectName returns index 0 for quick_filter and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quick_filter")

    private val quickFilterAdapter: JsonAdapter<QuickFilter> = moshi.adapter(
        QuickFilter::class.java,
        emptySet(),
        "quickFilter"
    )

    /**
     * Volatile so a constructor stored by one thread is seen by others; threads reading it first
     * at the same time may each look it up and store equivalent objects.
     */
    @Volatile
    private var cachedConstructor: Constructor<Notifications>? = null

    override fun fromJson(reader: JsonReader): Notifications? {
        reader.beginObject()
        // A set bit 0 means quickFilter was not read, so the default-arguments constructor uses
        // its declared default; -1 sets every bit.
        var mask = -1
        var quickFilter: QuickFilter? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                quickFilter = this.quickFilterAdapter.fromJson(reader)
                // Bit 0 is cleared to give -2 even when the adapter returned null, so an explicit
                // JSON null is passed on rather than replaced by the default.
                mask = -2
            }
        }
        reader.endObject()
        return if (mask == -2) Notifications(
            quickFilter
        ) else {
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                localConstructor = Notifications::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>>(
                        QuickFilter::class.java,
                        Int::class.javaPrimitiveType!!,
                        DefaultConstructorMarker::class.java
                    )
                )
                cachedConstructor = localConstructor
            }
            // The mask is still -1 here, so quickFilter takes its default; the trailing null fills
            // the DefaultConstructorMarker slot.
            val result = localConstructor.newInstance(quickFilter, mask, null)
            result
        }
    }

    override fun toJson(writer: JsonWriter, value: Notifications?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quick_filter")
        quickFilterAdapter.toJson(writer, value.quickFilter)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Notifications)"

}
