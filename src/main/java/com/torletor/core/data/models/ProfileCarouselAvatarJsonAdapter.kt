/*
 * Reads and writes ProfileCarouselAvatar as a JSON object whose four keys map to id, avatar, acct
 * and seen. One String adapter handles the three text fields and one Boolean adapter handles seen.
 * Every property is required, so fromJson fills locals and calls the primary constructor directly,
 * with no mask or reflection.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ProfileCarouselAvatarJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileCarouselAvatar>() {
    /**
     * selectName indexes into this list, so positions 0 to 3 must line up with the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id", "account_avatar",
            "acct", "seen")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "seen")

    /**
     * 43 is the exact result length: 21 prefix characters, 21 for the class name and one closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ProfileCarouselAvatar").append(')') }

    /**
     * A JSON null for any key throws at that key, naming both the Kotlin property and the JSON
     * key. A key that never appears throws after endObject. Unknown keys are skipped, and a
     * repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): ProfileCarouselAvatar {
        var localAccountId: String? = null
        var localAccountAvatar: String? = null
        var localAcct: String? = null
        var localSeen: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localAccountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id", "account_id", reader)
                }
                1 -> {
                    localAccountAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "avatar", "account_avatar", reader)
                }
                2 -> {
                    localAcct = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acct",
                            "acct", reader)
                }
                3 -> {
                    localSeen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seen",
                            "seen", reader)
                }
            }
        }
        reader.endObject()
        return ProfileCarouselAvatar(
            id = localAccountId ?: throw Util.missingProperty("id", "account_id", reader),
            avatar = localAccountAvatar ?: throw Util.missingProperty("avatar",
                    "account_avatar", reader),
            acct = localAcct ?: throw Util.missingProperty("acct", "acct", reader),
            seen = localSeen ?: throw Util.missingProperty("seen", "seen", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: ProfileCarouselAvatar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("account_avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("acct")
        // acct is written as stored, not as the formatUsername result passed to CarouselAvatar.
        stringAdapter.toJson(writer, value_.acct)
        writer.name("seen")
        booleanAdapter.toJson(writer, value_.seen)
        writer.endObject()
    }
}
