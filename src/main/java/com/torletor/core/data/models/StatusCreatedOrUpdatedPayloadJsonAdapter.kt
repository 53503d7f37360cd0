/*
 * Converts JSON objects to and from StatusCreatedOrUpdatedPayload, treating placeholder_id and url
 * as required non-null strings and status_id as optional. fromJson tracks only status_id in a
 * bitmask. When it appeared, the primary constructor is called; otherwise a reflectively found
 * default-argument constructor, cached in a volatile field, supplies its default. A missing or
 * null required key ends parsing with a JsonDataException built by Moshi's Util helpers.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class StatusCreatedOrUpdatedPayloadJsonAdapter (moshi: Moshi): JsonAdapter<StatusCreatedOrUpdatedPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("placeholder_id",  "url", "status_id")
    /**
     * Backs both required keys; a null read from it is caught by the ?: checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "placeholderId")
    /**
     * Same String type as stringAdapter but declared nullable, so status_id may be null both when
     * read and when written.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "statusId")

    override fun fromJson(reader: JsonReader): StatusCreatedOrUpdatedPayload {
        reader.beginObject()
        // Only statusId has a default; its bit stays set when it is absent.
        var mask = -1
        var placeholderId: String? = null
        var url: String? = null
        var statusId: String? = null

        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required keys clear no bit. A null value fails at once here, while an absent
                    // key is caught after the loop by missingProperty.
                    placeholderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "placeholderId", "placeholder_id", reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader)
                }
                2 -> {
                    statusId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -5 is -1 with only bit 2 cleared, meaning status_id was present. For example,
        // {"placeholder_id":"p","url":"u"} leaves mask at -1, so the else branch runs and
        // status_id gets its null default.
        if (mask == -5) {
            return StatusCreatedOrUpdatedPayload(
                placeholderId ?: throw Util.missingProperty("placeholderId",
                    "placeholder_id", reader),
                url ?: throw Util.missingProperty("url", "url", reader),
                statusId
            )
        } else {
            // Bits 0 and 1 are also still set in the mask passed below, but placeholderId and url
            // have no defaults, so only bit 2 changes the result.
            val localConstructor: Constructor<StatusCreatedOrUpdatedPayload> =
                constructorCache ?: StatusCreatedOrUpdatedPayload::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also {
                    constructorCache = it
                }
            // The required values are checked again before the reflective call, so an absent key
            // fails the same way on both paths.
            return localConstructor.newInstance(
                placeholderId ?: throw Util.missingProperty("placeholderId",
                    "placeholder_id", reader),
                url ?: throw Util.missingProperty("url", "url", reader),
                statusId,
                mask,
                null
            )
        }
    }

    /**
     * status_id is written even when null; whether it appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: StatusCreatedOrUpdatedPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("placeholder_id")
            stringAdapter.toJson(writer, value.placeholderId)
            writer.name("url")
            stringAdapter.toJson(writer, value.url)
            writer.name("status_id")
            nullableStringAdapter.toJson(writer, value.statusId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatusCreatedOrUpdatedPayload)"
    }

    @Volatile
    private var constructorCache: Constructor<StatusCreatedOrUpdatedPayload>? = null
}
