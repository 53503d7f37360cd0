/*
 * Converts between JSON objects and QuickFilter for Moshi. fromJson reads the object key by key,
 * keeps the last "active" value seen, and records in a bit mask whether that key appeared at all,
 * so an absent key leaves the Kotlin default to the constructor. toJson always writes the single
 * "active" key. The reflectively found defaults constructor is cached in constructorRef and reused
 * on later calls.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class QuickFilterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuickFilter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("active")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "active")

    @Volatile
    private var constructorRef: Constructor<QuickFilter>? = null

    override fun fromJson(reader: JsonReader): QuickFilter {
        var active: String? = null
        reader.beginObject()
        // All bits set means no parameter has been supplied yet; bit 0 stands for active.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    active = stringAdapter.fromJson(reader)
                    // Clearing bit 0 marks active as supplied even when the JSON value was null,
                    // so -1 becomes -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"active":"x"} leaves mask0 at -2 and takes this branch, while {} keeps -1 and
        // goes to the defaults constructor, where active falls back to null.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return QuickFilter(
                active = active
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?: QuickFilter::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                active,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuickFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        stringAdapter.toJson(writer, value_.active)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuickFilter)"
}
