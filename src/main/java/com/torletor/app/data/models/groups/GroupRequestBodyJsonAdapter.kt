/*
 * Serializes GroupRequestBody to and from JSON with Moshi. fromJson loops over the object's names
 * and maps each known name, by its index in options, to a typed local. The body is constructed
 * only after the object closes, so field order in the JSON does not matter. Every field is
 * required and non-null: a JSON null fails at once with unexpectedNull, and an absent name fails
 * at construction with missingProperty. toJson writes the six fields back in the fixed options
 * order.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GroupRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupRequestBody>() {
    /**
     * This order defines the indices 0 to 5 matched in fromJson; inserting a name here shifts
     * every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "display_name",
            "note",
            "group_visibility",
            "discoverable",
            "locked",
            "tags",
        )
    /**
     * A single String adapter serves both display_name and note.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "displayName",
        )
    private val visibilityAdapter: JsonAdapter<GroupVisibility> =
        moshi.adapter(
            GroupVisibility::class.java,
            emptySet(),
            "visibility",
        )
    /**
     * Shared by discoverable and locked. It is resolved for the primitive type, so null is not a
     * valid value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "discoverable",
        )
    /**
     * Built from a parameterized List<String> type, so Moshi resolves an adapter that converts
     * each element as a String.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "tags",
        )

    /**
     * No field has a default, so unlike the relationship adapter there is no mask and no
     * reflective constructor; all six locals must be filled.
     */
    override fun fromJson(reader: JsonReader): GroupRequestBody {
        var displayName: String? = null
        var note: String? = null
        var visibility: GroupVisibility? = null
        var discoverable: Boolean? = null
        var locked: Boolean? = null
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 ->
                    {
                        displayName =
                            stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "displayName",
                                "display_name",
                                reader,
                            )
                    }

                1 ->
                    {
                        note =
                            stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "note",
                                "note",
                                reader,
                            )
                    }

                2 ->
                    {
                        visibility =
                            visibilityAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "visibility",
                                "group_visibility",
                                reader,
                            )
                    }

                3 ->
                    {
                        discoverable =
                            booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "discoverable",
                                "discoverable",
                                reader,
                            )
                    }

                4 ->
                    {
                        locked =
                            booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "locked",
                                "locked",
                                reader,
                            )
                    }

                5 ->
                    {
                        tags =
                            listAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "tags",
                                "tags",
                                reader,
                            )
                    }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throw reports both the Kotlin property and its JSON name, such as visibility
        // and group_visibility. The first missing field in parameter order is the one reported.
        return GroupRequestBody(
            displayName = displayName ?: throw missingProperty("displayName", "display_name", reader),
            note = note ?: throw missingProperty("note", "note", reader),
            visibility = visibility ?: throw missingProperty("visibility", "group_visibility", reader),
            discoverable = discoverable ?: throw missingProperty("discoverable", "discoverable", reader),
            locked = locked ?: throw missingProperty("locked", "locked", reader),
            tags = tags ?: throw missingProperty("tags", "tags", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GroupRequestBody?,
    ) {
        // Accepts non-null values only; a nullable caller must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("note")
        stringAdapter.toJson(writer, value.note)
        writer.name("group_visibility")
        visibilityAdapter.toJson(writer, value.visibility)
        writer.name("discoverable")
        booleanAdapter.toJson(writer, value.discoverable)
        writer.name("locked")
        booleanAdapter.toJson(writer, value.locked)
        // tags is always written, and an empty list becomes [].
        writer.name("tags")
        listAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    /**
     * The capacity of 38 equals the length of the produced text: 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("GroupRequestBody")
        append(')')
    }
}
