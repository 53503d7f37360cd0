/*
 * Converts SytaToAccount to and from a JSON object whose nine keys are all required. fromJson
 * collects each value in a nullable local and builds the account only after the object ends, so
 * key order does not matter and no defaults exist. toJson writes the keys back under their JSON
 * names, display_name and avatar_static included. One string adapter serves all six string fields
 * and one boolean adapter the three flags.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SytaToAccountJsonAdapter(moshi: Moshi) : JsonAdapter<SytaToAccount>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "username", "acct", "display_name", "avatar", "avatar_static", "locked", "verified", "premium"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "locked"
    )

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(SytaToAccount)")
    }

    override fun fromJson(reader: JsonReader): SytaToAccount {
        reader.beginObject()

        var id: String? = null
        var username: String? = null
        var acct: String? = null
        var displayName: String? = null
        var avatar: String? = null
        var avatarStatic: String? = null
        var locked: Boolean? = null
        var verified: Boolean? = null
        var premium: Boolean? = null

        // selectName matches against options by position, so index 3 is display_name and index 8
        // is premium; names outside options are skipped together with their value, and a key
        // appearing twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any field throws at once through unexpectedNull, which names
                // both the Kotlin property and the JSON key.
                0 -> { id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader) }
                1 -> { username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader) }
                2 -> { acct = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acct", "acct", reader) }
                3 -> { displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader) }
                4 -> { avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader) }
                5 -> { avatarStatic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarStatic", "avatar_static", reader) }
                6 -> { locked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locked", "locked", reader) }
                7 -> { verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified", "verified", reader) }
                8 -> { premium = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader) }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, and missingProperty throws for the
        // first such field in this order; for example, an object lacking only "premium" fails
        // there after the other eight checks pass.
        return SytaToAccount(
            id      = id      ?: throw Util.missingProperty("id", "id", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            acct    = acct    ?: throw Util.missingProperty("acct", "acct", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            avatar  = avatar  ?: throw Util.missingProperty("avatar", "avatar", reader),
            avatarStatic = avatarStatic ?: throw Util.missingProperty("avatarStatic", "avatar_static", reader),
            locked  = locked  ?: throw Util.missingProperty("locked", "locked", reader),
            verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
            premium = premium ?: throw Util.missingProperty("premium", "premium", reader)
        )
    }

    /**
     * Rejects a null account, then writes the fields in declaration order, with the three flags as
     * JSON true or false.
     */
    override fun toJson(writer: JsonWriter, value_: SytaToAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("username")
        stringAdapter.toJson(writer, value_.username)

        writer.name("acct")
        stringAdapter.toJson(writer, value_.acct)

        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)

        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)

        writer.name("avatar_static")
        stringAdapter.toJson(writer, value_.avatarStatic)

        writer.name("locked")
        booleanAdapter.toJson(writer, value_.locked)

        writer.name("verified")
        booleanAdapter.toJson(writer, value_.verified)

        writer.name("premium")
        booleanAdapter.toJson(writer, value_.premium)

        writer.endObject()
    }
}
