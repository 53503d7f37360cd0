/*
 * Reads and writes ChatsConfig, whose three nullable Int fields all default to null. fromJson
 * records in a bitmask which keys appeared. When all three keys appeared, it calls the normal
 * constructor. Otherwise it calls Kotlin's synthetic defaults constructor by reflection and passes
 * the mask, so each absent parameter takes its default. The reflected constructor is cached in a
 * volatile field for later calls.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ChatsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ChatsConfig>() {
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("ChatsConfig").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "max_characters",
        "max_messages_per_minute",
        "max_media_attachments"
    )

    /**
     * One Int? adapter serves all three fields and yields null for a JSON null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "maxCharacters"
    )

    /**
     * Filled on the first partial object. Threads that race here each look up the same
     * constructor, and the last write is kept.
     */
    @Volatile
    @Suppress("UNCHECKED_CAST", "RedundantSuppression")
    private var constructor: Constructor<ChatsConfig>? = null

    @Override
    override fun fromJson(reader: JsonReader): ChatsConfig {
        reader.beginObject()

        var maxCharacters: Int? = null
        var maxMessagesPerMinute: Int? = null
        var maxMediaAttachments: Int? = null
        // All bits start set, and each key read clears its bit: bit 0 is max_characters, bit 1 is
        // max_messages_per_minute and bit 2 is max_media_attachments.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is accepted here and still clears bit 0, so it counts as
                    // present.
                    maxCharacters = integerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    maxMessagesPerMinute = integerAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    maxMediaAttachments = integerAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

            }
        }
        reader.endObject()

        // -8 is -1 with its three low bits cleared, which means every key was read. For example,
        // {"max_characters":500} leaves mask at -2, so the reflective branch runs.
        @Suppress("KotlinConstantConditions")
        return if (mask == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            ChatsConfig(
                maxCharacters = maxCharacters,
                maxMessagesPerMinute = maxMessagesPerMinute,
                maxMediaAttachments = maxMediaAttachments,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ChatsConfig> = this.constructor ?: ChatsConfig::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { localConstructor ->
                this.constructor = localConstructor
            }

            // In the synthetic constructor, a set bit in mask means "use the default" for that
            // parameter. The trailing marker argument is passed as null.
            return localConstructor.newInstance(maxCharacters,
                maxMessagesPerMinute,
                maxMediaAttachments,
                mask,
                null
            )
        }
    }

    @Override
    override fun toJson(writer: JsonWriter, value: ChatsConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written. Whether null values appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("max_characters")
        integerAdapter.toJson(writer, value.maxCharacters)
        writer.name("max_messages_per_minute")
        integerAdapter.toJson(writer, value.maxMessagesPerMinute)
        writer.name("max_media_attachments")
        integerAdapter.toJson(writer, value.maxMediaAttachments)
        writer.endObject()
    }
}
