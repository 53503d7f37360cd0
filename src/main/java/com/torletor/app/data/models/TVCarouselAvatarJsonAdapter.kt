/*
 * Reads and writes TVCarouselAvatar as a JSON object with eight keys. fromJson keeps one nullable
 * local per property and fills them while looping over the object's keys. Only after endObject
 * does it check that each required one was seen, so key order in the input does not matter and a
 * missing key is reported only once the whole object has been read. Child values go through
 * adapters requested from the Moshi instance when this adapter is built: one String adapter serves
 * the three non-null String properties and one Long adapter serves both timespans. toJson writes
 * all eight keys in the order of options.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import R5.Options
import S5.Util

class TVCarouselAvatarJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TVCarouselAvatar>() {
    /**
     * Positions in this list are the branch numbers in fromJson's when, so reordering it requires
     * renumbering the branches to match.
     */
    private val options: Options =
        Options.of(
            "account_id",
            "status_id",
            "account_avatar",
            "seen",
            "account_name",
            "tv",
            "guide_back_timespan",
            "guide_forward_timespan",
        )

    /**
     * Used for id, avatar and displayName; a JSON null for any of them is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * The only adapter whose null result is kept: status_id may be absent or null, and the
     * property then stays null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "currentLiveProgramStatusId",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "seen",
        )

    private val tVAdapter: JsonAdapter<TV> =
        moshi.adapter<TV>(
            TV::class.java,
            emptySet(),
            "currentLiveProgram",
        )

    /**
     * Serves both guide_back_timespan and guide_forward_timespan.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.java,
            emptySet(),
            "guideBackTimespan",
        )

    override fun fromJson(reader: JsonReader): TVCarouselAvatar {
        var id: String? = null
        var currentLiveProgramStatusId: String? = null
        var avatar: String? = null
        // A boxed Boolean, so an absent seen key leaves it null, which is how the check after the
        // loop detects it.
        var seen: Boolean? = null
        var displayName: String? = null
        var currentLiveProgram: TV? = null
        var guideBackTimespan: Long? = null
        var guideForwardTimespan: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options; its name and value are skipped so the reader
            // moves on to the next key. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "account_id",
                                reader,
                            )
                }

                1 -> {
                    // There is no null check here, unlike every other branch.
                    currentLiveProgramStatusId = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    avatar =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "avatar",
                                "account_avatar",
                                reader,
                            )
                }

                3 -> {
                    seen =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "seen",
                                "seen",
                                reader,
                            )
                }

                4 -> {
                    displayName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "displayName",
                                "account_name",
                                reader,
                            )
                }

                5 -> {
                    // The nested tv object is parsed entirely by the TV adapter, and a null there
                    // is an error, unlike status_id.
                    currentLiveProgram =
                        tVAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "currentLiveProgram",
                                "tv",
                                reader,
                            )
                }

                6 -> {
                    guideBackTimespan =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "guideBackTimespan",
                                "guide_back_timespan",
                                reader,
                            )
                }

                7 -> {
                    guideForwardTimespan =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "guideForwardTimespan",
                                "guide_forward_timespan",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // Required properties are checked in argument order, so if both id and seen are missing
        // the error names account_id. currentLiveProgramStatusId needs no check.
        return TVCarouselAvatar(
            id = id ?: throw Util.missingProperty("id", "account_id", reader),
            currentLiveProgramStatusId = currentLiveProgramStatusId,
            avatar = avatar ?: throw Util.missingProperty("avatar", "account_avatar", reader),
            seen = seen ?: throw Util.missingProperty("seen", "seen", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "account_name", reader),
            currentLiveProgram = currentLiveProgram ?: throw Util.missingProperty("currentLiveProgram", "tv", reader),
            guideBackTimespan = guideBackTimespan ?: throw Util.missingProperty("guideBackTimespan", "guide_back_timespan", reader),
            guideForwardTimespan = guideForwardTimespan ?: throw Util.missingProperty("guideForwardTimespan", "guide_forward_timespan", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TVCarouselAvatar?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status_id")
        // status_id is written even when currentLiveProgramStatusId is null, by passing null to
        // the nullable adapter.
        nullableStringAdapter.toJson(writer, value_.currentLiveProgramStatusId)
        writer.name("account_avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("seen")
        booleanAdapter.toJson(writer, value_.seen)
        writer.name("account_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("tv")
        tVAdapter.toJson(writer, value_.currentLiveProgram)
        writer.name("guide_back_timespan")
        longAdapter.toJson(writer, value_.guideBackTimespan)
        writer.name("guide_forward_timespan")
        longAdapter.toJson(writer, value_.guideForwardTimespan)
        writer.endObject()
    }

    /**
     * 38 is the exact length of GeneratedJsonAdapter(TVCarouselAvatar).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TVCarouselAvatar").append(')')
    }
}
