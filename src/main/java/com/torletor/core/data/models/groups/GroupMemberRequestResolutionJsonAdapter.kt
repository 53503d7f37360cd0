/*
 * Maps GroupMemberRequestResolution to and from a JSON object whose authorize_ids and reject_ids
 * keys each hold a string array. One list adapter serves both fields. fromJson accepts keys in any
 * order, skips others, and requires both keys with non-null values; toJson writes both in fixed
 * order.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class GroupMemberRequestResolutionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupMemberRequestResolution>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authorize_ids", "reject_ids")

    /**
     * Serves both list fields even though it is requested under the name accountsToAuthorize.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "accountsToAuthorize")

    override fun fromJson(reader: JsonReader): GroupMemberRequestResolution {
        var accountsToAuthorize: List<String>? = null
        var accountsToReject: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Error messages name the Kotlin property first and the JSON key second, e.g.
                // accountsToAuthorize and authorize_ids; an explicit null throws here.
                0 -> accountsToAuthorize = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("accountsToAuthorize", "authorize_ids", reader)
                1 -> accountsToReject = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("accountsToReject", "reject_ids", reader)
            }
        }
        reader.endObject()
        // An empty array is accepted as an empty list; only a missing key fails, e.g.
        // {"authorize_ids":[]} throws missingProperty for reject_ids.
        return GroupMemberRequestResolution(
                accountsToAuthorize = accountsToAuthorize ?:
                        throw Util.missingProperty("accountsToAuthorize", "authorize_ids", reader),
                accountsToReject = accountsToReject ?:
                        throw Util.missingProperty("accountsToReject", "reject_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupMemberRequestResolution?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authorize_ids")
        listOfStringAdapter.toJson(writer, value.accountsToAuthorize)
        writer.name("reject_ids")
        listOfStringAdapter.toJson(writer, value.accountsToReject)
        writer.endObject()
    }

    /**
     * Capacity 50 = 21-character prefix + 28-character class name + closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("GroupMemberRequestResolution").append(')')
        }
}
