/*
 * Moshi adapter for GroupSourceInfo, a class with a single optional note. fromJson records in a
 * bit mask whether the note name appeared. If it did, the public constructor receives the value
 * read, possibly null. If not, the cached reflective defaults constructor is used, so the class's
 * declared default applies instead of null.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import java.lang.reflect.Constructor

class GroupSourceInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupSourceInfo>() {
    /**
     * Looked up once and reused; marked volatile so the stored value is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<GroupSourceInfo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("note")
    /**
     * fromJson stores this adapter's result without a null check, since note is nullable.
     */
    private val noteAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "note",
        )

    override fun fromJson(reader: JsonReader): GroupSourceInfo {
        var note: String? = null
        // -1 means the note is still missing; 1.inv() is -2, the value once note has been seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    note = noteAdapter.fromJson(reader)
                    // note was present: clear its bit in the defaults mask.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 1.inv()) {
            return GroupSourceInfo(note)
        }
        // note is missing: build through the synthetic defaults constructor.
        val localConstructor: Constructor<GroupSourceInfo> =
            constructorRef ?: GroupSourceInfo::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // Here mask0 is -1 with bit 0 set, so the defaults constructor ignores the null note
        // argument and uses the declared default. The final null fills the marker slot.
        return localConstructor.newInstance(note, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: GroupSourceInfo?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        noteAdapter.toJson(writer, value.note)
        writer.endObject()
    }

    /**
     * 37 = 21 + 15 + 1 characters, the exact length of the output.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("GroupSourceInfo")
        append(')')
    }
}
