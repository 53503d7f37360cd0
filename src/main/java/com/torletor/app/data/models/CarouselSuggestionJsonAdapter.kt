/*
 * Converts CarouselSuggestion to and from a JSON object through Moshi. Reading walks the object's
 * keys once and matches each against the options table by index. Each value goes to a String or
 * Boolean adapter taken from the Moshi instance at construction. Writing emits all six keys in a
 * fixed order. Every property is required and non-null, so reading throws on a JSON null or on a
 * missing key.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarouselSuggestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarouselSuggestion>() {

    /**
     * The order of names here sets the selectName indices in fromJson, from 0 for account_id to 5
     * for verified, so reordering names means reordering the cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("account_id", "account_avatar", "display_name", "acct", "note", "verified")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requests the primitive boolean type, to match the non-null verified property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "verified")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(CarouselSuggestion)") }

    override fun fromJson(reader: JsonReader): CarouselSuggestion {
        reader.beginObject()
        var id: String? = null
        var avatar: String? = null
        var displayName: String? = null
        var acct: String? = null
        var note: String? = null
        var verified: Boolean? = null
        while (reader.hasNext()) {
            // An index of -1 means the name is not in options, so both the name and its value are
            // skipped and unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but holds JSON null fails at once, and the error names
                // both the Kotlin property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "account_id", reader)
                1 -> avatar = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatar", "account_avatar", reader)
                2 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                3 -> acct = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("acct", "acct", reader)
                4 -> note = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("note", "note", reader)
                5 -> verified = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("verified", "verified", reader)
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, and missingProperty
        // throws. For example, an object without "note" fails at the note check. A duplicate key
        // just overwrites the local, so the last value wins.
        id ?: throw Util.missingProperty("id", "account_id", reader)
        avatar ?: throw Util.missingProperty("avatar", "account_avatar", reader)
        displayName ?: throw Util.missingProperty("displayName", "display_name", reader)
        acct ?: throw Util.missingProperty("acct", "acct", reader)
        note ?: throw Util.missingProperty("note", "note", reader)
        verified ?: throw Util.missingProperty("verified", "verified", reader)
        return CarouselSuggestion(
            id = id,
            avatar = avatar,
            displayName = displayName,
            acct = acct,
            note = note,
            verified = verified,
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; wrapping the adapter with
     * nullSafe() is how null is allowed.
     */
    override fun toJson(writer: JsonWriter, value_: CarouselSuggestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("account_avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("acct")
        stringAdapter.toJson(writer, value_.acct)
        writer.name("note")
        stringAdapter.toJson(writer, value_.note)
        writer.name("verified")
        booleanAdapter.toJson(writer, value_.verified)
        writer.endObject()
    }
}
