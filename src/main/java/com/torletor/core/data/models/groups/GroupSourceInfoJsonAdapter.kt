/*
 * Reads and writes GroupSourceInfo as a JSON object with a single "note" key. fromJson records in
 * mask whether the key appeared. If it did, fromJson calls the constructor with the value read;
 * otherwise it calls the reflective defaults constructor, cached in constructorRef, so the
 * declared default applies.
 */
package com.torletor.core.data.models.groups

import app.flow.ToStringHelper
import collections.readonly.EmptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class GroupSourceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupSourceInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("note")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet.INSTANCE, "note")

    @Volatile
    private var constructorRef: Constructor<GroupSourceInfo>? = null

    override fun toString(): String = ToStringHelper.buildString(37, "GeneratedJsonAdapter(GroupSourceInfo)")

    override fun fromJson(reader: JsonReader): GroupSourceInfo {
        var note: String? = null
        // -1 sets every default bit; reading note clears bit 0 to give -2.
        var mask = -0x1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here is kept as null, which the nullable note accepts, so
                    // "note": null and a missing key produce different objects.
                    note = stringAdapter.fromJson(reader)
                    mask = -0x2
                }
            }
        }
        reader.endObject()
        // Without "note" in the input, the defaults constructor supplies its default value
        return if (mask == -0x2) {
            GroupSourceInfo(
                note = note
            )
        } else {
            // Looked up once by reflection and reused; it takes the note, the Int mask and a
            // marker that the trailing null fills.
            val localConstructor: Constructor<GroupSourceInfo> = constructorRef
                ?: GroupSourceInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                note,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupSourceInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("note")
        // A null note is written as JSON null, subject to the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }
}
