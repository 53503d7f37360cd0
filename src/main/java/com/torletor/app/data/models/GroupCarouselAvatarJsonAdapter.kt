/*
 * Converts GroupCarouselAvatar to and from a JSON object with five required keys: group_id,
 * group_avatar, display_name, seen and visibility. fromJson fills one nullable local per key. The
 * three string keys go through one shared string adapter, seen goes through a boolean adapter, and
 * visibility goes through the GroupVisibility adapter from the Moshi instance. The avatar is built
 * only after the object closes, so missing keys are reported then, while a JSON null fails as soon
 * as it is read. toJson writes the same keys in a fixed order.
 */
package com.torletor.app.data.models

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Options
import moshiutil.Util

import com.torletor.app.data.models.groups.GroupVisibility

class GroupCarouselAvatarJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupCarouselAvatar>() {
    /**
     * Each name's position is its branch number in fromJson: group_id is 0 and visibility is 4.
     */
    private val options: Options = Options.of("group_id", "group_avatar", "display_name", "seen", "visibility")

    /**
     * One adapter serves id, avatar and displayName, since all three are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Obtained for the primitive boolean type, so seen must be a JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "seen")

    private val groupVisibilityAdapter: JsonAdapter<GroupVisibility> = moshi.adapter(GroupVisibility::class.java, emptySet(), "groupVisibility")

    override fun fromJson(reader: JsonReader): GroupCarouselAvatar {
        reader.beginObject()
        var id: String? = null
        var avatar: String? = null
        var displayName: String? = null
        var seen: Boolean? = null
        var groupVisibility: GroupVisibility? = null
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "group_id",
                                reader,
                            )
                1 ->
                    avatar =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "avatar",
                                "group_avatar",
                                reader,
                            )
                2 ->
                    displayName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "displayName",
                                "display_name",
                                reader,
                            )
                3 ->
                    seen =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "seen",
                                "seen",
                                reader,
                            )
                4 ->
                    groupVisibility =
                        groupVisibilityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "groupVisibility",
                                "visibility",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader on the next name, even when the value is
                    // a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object lacking both seen and visibility reports
        // seen.
        return GroupCarouselAvatar(
            id = id ?: throw Util.missingProperty("id", "group_id", reader),
            avatar = avatar ?: throw Util.missingProperty("avatar", "group_avatar", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            seen = seen ?: throw Util.missingProperty("seen", "seen", reader),
            groupVisibility = groupVisibility ?: throw Util.missingProperty("groupVisibility", "visibility", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupCarouselAvatar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("group_avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("seen")
        booleanAdapter.toJson(writer, value_.seen)
        writer.name("visibility")
        groupVisibilityAdapter.toJson(writer, value_.groupVisibility)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact result length: 21 for GeneratedJsonAdapter(, 19 for
     * GroupCarouselAvatar and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GroupCarouselAvatar").append(')')
    }
}
