/*
 * Converts ChatsConfig to and from JSON with three optional integer keys. fromJson records in a
 * bit mask which keys appeared. If all three did, it calls the primary constructor directly;
 * otherwise it calls the default-argument constructor through reflection, so that absent
 * properties take their declared defaults. That reflective constructor is looked up once and
 * cached in constructorRef.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ChatsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatsConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("max_characters",
        "max_messages_per_minute", "max_media_attachments")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "maxCharacters")

    /**
     * Volatile so that a constructor found on one thread is visible to others; two threads may
     * both look it up, and either stored result works.
     */
    @Volatile
    private var constructorRef: Constructor<ChatsConfig>? = null

    override fun fromJson(reader: JsonReader): ChatsConfig {
        var maxCharacters: Int? = null
        var maxMessagesPerMinute: Int? = null
        var maxMediaAttachments: Int? = null
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                maxCharacters = nullableIntAdapter.fromJson(reader)
                // Clears bit 0; bits 1 and 2 belong to the next two keys, and a key that is
                // present with a null value still clears its bit.
                mask = mask and 0xfffffffe.toInt()
              }
              1 -> {
                maxMessagesPerMinute = nullableIntAdapter.fromJson(reader)
                mask = mask and 0xfffffffd.toInt()
              }
              2 -> {
                maxMediaAttachments = nullableIntAdapter.fromJson(reader)
                mask = mask and 0xfffffffb.toInt()
              }
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
          }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with bits 0–2 cleared, meaning every key was present.
        return if (mask == 0xFFFFFFF8.toInt()) {
            ChatsConfig(
                maxCharacters = maxCharacters,
                maxMessagesPerMinute = maxMessagesPerMinute,
                maxMediaAttachments = maxMediaAttachments
            )
        } else {
            // The parameters are the three boxed Ints, the int mask and the marker that selects
            // the default-argument constructor.
            val localConstructor: Constructor<ChatsConfig> =
                this.constructorRef ?: ChatsConfig::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if only max_characters is present, the mask is 0xFFFFFFFE; bits 1 and 2
            // stay set, so those two properties take their default, null.
            localConstructor.newInstance(
                maxCharacters,
                maxMessagesPerMinute,
                maxMediaAttachments,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatsConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_characters")
        nullableIntAdapter.toJson(writer, value.maxCharacters)
        writer.name("max_messages_per_minute")
        nullableIntAdapter.toJson(writer, value.maxMessagesPerMinute)
        writer.name("max_media_attachments")
        nullableIntAdapter.toJson(writer, value.maxMediaAttachments)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ChatsConfig").append(')')
    }
}
