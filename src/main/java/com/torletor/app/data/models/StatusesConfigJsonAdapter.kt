/*
 * Converts StatusesConfig to and from JSON, using one nullable Int adapter for all five limits.
 * fromJson records which keys appeared in a bitmask. When every key was seen, it calls the
 * ordinary constructor. Otherwise it builds the object through Kotlin's default-argument
 * constructor, found once by reflection and then cached, and passes the mask so absent properties
 * get their declared defaults. toJson always writes all five names in the same order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import helpers.ParcelHelper
import java.lang.reflect.Constructor

internal class StatusesConfigJsonAdapter(moshi: Moshi) : JsonAdapter<StatusesConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "characters_reserved_per_url", "max_characters",
        "max_media_attachments", "edit_time_limit", "title_max_characters")

    /**
     * The boxed Integer type lets a JSON null be read as null instead of failing.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "charactersReservedPerUrl")

    // Cached synthetic constructor that applies default values
    @Volatile
    private var constructorRef: Constructor<StatusesConfig>? = null

    override fun fromJson(reader: JsonReader): StatusesConfig {
        reader.beginObject()
        var charactersReservedPerUrl: Int? = null
        var maxCharacters: Int? = null
        var maxMediaAttachments: Int? = null
        var editTimeLimit: Int? = null
        var titleMaxCharacters: Int? = null
        // A set bit marks a property that was absent and takes its default value
        var flag = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    charactersReservedPerUrl = intAdapter.fromJson(reader)
                    // Clearing bit 0 marks charactersReservedPerUrl as given, even when its JSON
                    // value is null.
                    flag = flag and 1.inv()
                }
                1 -> {
                    maxCharacters = intAdapter.fromJson(reader)
                    // With input holding only max_characters, flag goes from -1 to -1 and 2.inv(),
                    // which is -3, so bits 0, 2, 3 and 4 stay set for the four absent properties.
                    flag = flag and 2.inv()
                }
                2 -> {
                    maxMediaAttachments = intAdapter.fromJson(reader)
                    flag = flag and 4.inv()
                }
                3 -> {
                    editTimeLimit = intAdapter.fromJson(reader)
                    flag = flag and 8.inv()
                }
                4 -> {
                    titleMaxCharacters = intAdapter.fromJson(reader)
                    flag = flag and 16.inv()
                }
            }
        }
        reader.endObject()
        // All five properties were present
        if (flag == -32) {
            // -32 is -1 with its low five bits cleared, which happens only when all five keys were
            // read.
            return StatusesConfig(
                charactersReservedPerUrl = charactersReservedPerUrl,
                maxCharacters = maxCharacters,
                maxMediaAttachments = maxMediaAttachments,
                editTimeLimit = editTimeLimit,
                maxTitleCharacters = titleMaxCharacters,
            )
        }
        // Concurrent first calls may each look up the constructor; the volatile field keeps
        // whichever was stored last, and later calls reuse it.
        var constructor = constructorRef
        if (constructor == null) {
            // These are the parameter types of the default-argument constructor: the five
            // properties, an int mask of absent properties, and the marker type that only this
            // constructor takes.
            val params = arrayOf<Class<*>>(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructor = StatusesConfig::class.java.getDeclaredConstructor(*params)
            constructorRef = constructor
        }
        val arrayOfNulls = arrayOfNulls<Any>(7)
        arrayOfNulls[0] = charactersReservedPerUrl
        arrayOfNulls[1] = maxCharacters
        arrayOfNulls[2] = maxMediaAttachments
        arrayOfNulls[3] = editTimeLimit
        arrayOfNulls[4] = titleMaxCharacters
        // The constructor reads the mask's low five bits to decide which arguments to replace with
        // defaults.
        arrayOfNulls[5] = flag
        // The marker argument is passed as null.
        arrayOfNulls[6] = null
        val statusesConfig = constructor.newInstance(*arrayOfNulls)
        return statusesConfig as StatusesConfig
    }

    override fun toJson(writer: JsonWriter, value: StatusesConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("characters_reserved_per_url")
        intAdapter.toJson(writer, value.charactersReservedPerUrl)
        writer.name("max_characters")
        intAdapter.toJson(writer, value.maxCharacters)
        writer.name("max_media_attachments")
        intAdapter.toJson(writer, value.maxMediaAttachments)
        writer.name("edit_time_limit")
        intAdapter.toJson(writer, value.editTimeLimit)
        writer.name("title_max_characters")
        intAdapter.toJson(writer, value.maxTitleCharacters)
        writer.endObject()
    }

    override fun toString(): String {
        return ParcelHelper.buildString(36, "GeneratedJsonAdapter(StatusesConfig)")
    }
}
