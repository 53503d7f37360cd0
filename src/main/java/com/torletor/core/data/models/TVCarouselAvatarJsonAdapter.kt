/*
 * Converts one JSON object to a TVCarouselAvatar and back with Moshi, mapping eight snake_case
 * keys to the model's properties. Reading matches each key against a fixed options table and
 * passes the value to a delegate adapter for its type. Each result is held in a nullable local
 * until the object closes, and only then is the model built, so keys may come in any order.
 * Writing emits the same eight keys in table order, and the nested tv object goes through the TV
 * adapter that Moshi supplies.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TVCarouselAvatarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TVCarouselAvatar>() {

    /**
     * The position of each name is the index that the when branches in fromJson test, from 0 for
     * account_id to 7 for guide_forward_timespan; reordering names without renumbering those
     * branches puts values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id",
        "status_id", "account_avatar", "seen", "account_name", "tv", "guide_back_timespan",
        "guide_forward_timespan")

    /**
     * One String delegate serves account_id, account_avatar and account_name; when it returns
     * null, the caller turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "currentLiveProgramStatusId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "seen")

    private val tvAdapter: JsonAdapter<TV> = moshi.adapter(TV::class.java, emptySet(),
        "currentLiveProgram")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "guideBackTimespan")

    /**
     * Capacity 38 is the exact length of GeneratedJsonAdapter(TVCarouselAvatar): 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TVCarouselAvatar").append(')')
    }

    override fun fromJson(reader: JsonReader): TVCarouselAvatar? {
        // Every slot starts null, so after the loop null means the key never appeared; status_id
        // is the one key whose absence is allowed.
        var id: String? = null
        var currentLiveProgramStatusId: String? = null
        var avatar: String? = null
        var seen: Boolean? = null
        var displayName: String? = null
        var currentLiveProgram: TV? = null
        var guideBackTimespan: Long? = null
        var guideForwardTimespan: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matched index, or -1 for a key not in the table; that key and
            // its whole value, nested objects included, are skipped. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required key fails at once with unexpectedNull,
                    // which names both the Kotlin property and the JSON key.
                    id = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("id", "account_id", reader)
                }

                // status_id accepts null, so an explicit null and an absent key both leave it
                // null.
                1 -> currentLiveProgramStatusId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    avatar = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("avatar", "account_avatar", reader)
                }

                3 -> {
                    seen = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("seen", "seen", reader)
                }

                4 -> {
                    displayName = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("displayName", "account_name", reader)
                }

                5 -> {
                    currentLiveProgram = tvAdapter.fromJson(reader) ?:
                            throw unexpectedNull("currentLiveProgram", "tv", reader)
                }

                6 -> {
                    guideBackTimespan = longAdapter.fromJson(reader) ?:
                            throw unexpectedNull("guideBackTimespan", "guide_back_timespan", reader)
                }

                7 -> {
                    guideForwardTimespan = longAdapter.fromJson(reader) ?:
                            throw unexpectedNull("guideForwardTimespan", "guide_forward_timespan", reader)
                }
            }
        }
        reader.endObject()

        // Required keys still missing after endObject fail with missingProperty, checked in
        // argument order, so the first missing one in this list is the one reported.
        return TVCarouselAvatar(
            id = id ?: throw missingProperty("id", "account_id", reader),
            currentLiveProgramStatusId = currentLiveProgramStatusId,
            avatar = avatar ?: throw missingProperty("avatar", "account_avatar", reader),
            seen = seen ?: throw missingProperty("seen", "seen", reader),
            displayName = displayName ?: throw missingProperty("displayName", "account_name", reader),
            currentLiveProgram = currentLiveProgram ?: throw missingProperty("currentLiveProgram", "tv", reader),
            guideBackTimespan = guideBackTimespan ?: throw missingProperty("guideBackTimespan", "guide_back_timespan", reader),
            guideForwardTimespan = guideForwardTimespan ?: throw missingProperty("guideForwardTimespan", "guide_forward_timespan", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TVCarouselAvatar?) {
        // A null model is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() is the way to allow it.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status_id")
        // A null status id is passed to the writer as JSON null, which Moshi drops together with
        // its name unless the writer serializes nulls.
        nullableStringAdapter.toJson(writer, value_.currentLiveProgramStatusId)
        writer.name("account_avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("seen")
        booleanAdapter.toJson(writer, value_.seen)
        writer.name("account_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("tv")
        tvAdapter.toJson(writer, value_.currentLiveProgram)
        writer.name("guide_back_timespan")
        longAdapter.toJson(writer, value_.guideBackTimespan)
        writer.name("guide_forward_timespan")
        longAdapter.toJson(writer, value_.guideForwardTimespan)
        writer.endObject()
    }
}
