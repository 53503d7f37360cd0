/*
 * Converts GroupRequestBody to and from JSON with Moshi. fromJson collects the six keys in any
 * order into local nullables and skips unknown keys. It then calls the constructor directly,
 * because no field has a default and so no mask or reflective constructor is needed. toJson writes
 * all six keys in the order of options.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.Types
import app.flow.ToStringHelper
import collections.readonly.EmptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import util.HashUtils

@Suppress("unused")
class GroupRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupRequestBody>() {

    /**
     * The order sets the index that selectName returns, which the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "display_name",
        "note",
        "group_visibility",
        "discoverable",
        "locked",
        "tags"
    )

    /**
     * Shared by display_name and note; likewise booleanAdapter serves both discoverable and
     * locked.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, EmptySet.INSTANCE, "displayName")
    private val visibilityAdapter: JsonAdapter<GroupVisibility> = moshi.adapter(GroupVisibility::class.java, EmptySet.INSTANCE, "visibility")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, EmptySet.INSTANCE, "discoverable")
    /**
     * Built with Types.newParameterizedType because List::class.java alone carries no element
     * type, so Moshi could not resolve a list of String from it.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), EmptySet.INSTANCE, "tags")

    override fun toString(): String = ToStringHelper.buildString(38, "GeneratedJsonAdapter(GroupRequestBody)")

    override fun fromJson(reader: JsonReader): GroupRequestBody {
        var displayName: String? = null
        var note: String? = null
        var visibility: GroupVisibility? = null
        var discoverable: Boolean? = null
        var locked: Boolean? = null
        var tags: List<String>? = null

        reader.beginObject()
        // A repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) throw Util.unexpectedNull("displayName", "display_name", reader)
                }
                1 -> {
                    note = stringAdapter.fromJson(reader)
                    if (note == null) throw Util.unexpectedNull("note", "note", reader)
                }
                2 -> {
                    visibility = visibilityAdapter.fromJson(reader)
                    if (visibility == null) throw Util.unexpectedNull("visibility", "group_visibility", reader)
                }
                3 -> {
                    discoverable = booleanAdapter.fromJson(reader)
                    if (discoverable == null) throw Util.unexpectedNull("discoverable", "discoverable", reader)
                }
                4 -> {
                    locked = booleanAdapter.fromJson(reader)
                    if (locked == null) throw Util.unexpectedNull("locked", "locked", reader)
                }
                5 -> {
                    // An empty array gives an empty list and passes; only a JSON null for tags
                    // throws here.
                    tags = listAdapter.fromJson(reader)
                    if (tags == null) throw Util.unexpectedNull("tags", "tags", reader)
                }
            }
        }
        reader.endObject()
        // Each required key missing from the input fails here with missingProperty, naming the
        // field and the key; explicit nulls already failed inside the loop.
        return GroupRequestBody(
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            note = note ?: throw Util.missingProperty("note", "note", reader),
            visibility = visibility ?: throw Util.missingProperty("visibility", "group_visibility", reader),
            discoverable = discoverable ?: throw Util.missingProperty("discoverable", "discoverable", reader),
            locked = locked ?: throw Util.missingProperty("locked", "locked", reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    /**
     * Rejects a null value instead of emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GroupRequestBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("note")
        stringAdapter.toJson(writer, value_.note)
        writer.name("group_visibility")
        visibilityAdapter.toJson(writer, value_.visibility)
        writer.name("discoverable")
        // The helper takes each boolean with the key that follows it, and the next write supplies
        // that key's value, so discoverable leads to locked and locked leads to the tags list.
        HashUtils.writeBooleanThenName(value_.discoverable, booleanAdapter, writer, "locked")
        HashUtils.writeBooleanThenName(value_.locked, booleanAdapter, writer, "tags")
        listAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
