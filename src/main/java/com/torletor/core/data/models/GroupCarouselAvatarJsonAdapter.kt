/*
 * Converts GroupCarouselAvatar to and from a JSON object with keys group_id, group_avatar,
 * display_name, seen and visibility. One String adapter serves all three text fields, and the
 * visibility value goes to whatever adapter Moshi provides for GroupVisibility. fromJson gathers
 * values into nullable locals, skips unknown keys and builds the avatar only after the object
 * closes. toJson writes the five keys in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.groups.GroupVisibility
import com.squareup.moshi.`internal`.Util

class GroupCarouselAvatarJsonAdapter(moshi: Moshi) :
    JsonAdapter<GroupCarouselAvatar>() {
    /**
     * selectName returns the position in this list, so branch numbers 0 to 4 follow this order.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("group_id", "group_avatar", "display_name", "seen", "visibility")
    /**
     * Shared by id, avatar and displayName, which are all non-null strings.
     */
    val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    val seenAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "seen")
    val groupVisibilityAdapter: JsonAdapter<GroupVisibility> =
        moshi.adapter(GroupVisibility::class.java, emptySet(), "groupVisibility")

    public override fun fromJson(reader: JsonReader): GroupCarouselAvatar =
        reader.run {
            var id: String? = null
            var avatar: String? = null
            var displayName: String? = null
            var seen: Boolean? = null
            var groupVisibility: GroupVisibility? = null
            beginObject()
            while (hasNext()) {
                // Example:
                // {"group_id":"g1","group_avatar":"a.png","display_name":"Cats","seen":false,"visibility":...,"extra":0}
                // matches 0 to 4, then -1 for extra; the result keeps seen false until select or
                // withSeen changes it.
                when (selectName(options)) {
                    0 -> id = idAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "id",
                        "group_id",
                        this,
                    )

                    1 -> avatar = idAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "avatar",
                        "group_avatar",
                        this,
                    )

                    2 -> displayName = idAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "displayName",
                        "display_name",
                        this,
                    )

                    // seen must be a JSON boolean; a null here fails instead of defaulting to
                    // false.
                    3 -> seen = seenAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "seen",
                        "seen",
                        this,
                    )

                    4 -> groupVisibility = groupVisibilityAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "groupVisibility",
                        "visibility",
                        this,
                    )

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // On -1 no name has been consumed, so the name is skipped before its
                        // value.
                        skipValue()
                    }
                }
            }
            endObject()
            // Each absent key raises a missing-property error that names both the Kotlin property
            // and its JSON key, checked in constructor order.
            GroupCarouselAvatar(
                id = id ?: throw Util.missingProperty("id", "group_id", this),
                avatar = avatar ?: throw Util.missingProperty(
                    "avatar",
                    "group_avatar",
                    this,
                ),
                displayName = displayName ?: throw Util.missingProperty(
                    "displayName",
                    "display_name",
                    this,
                ),
                seen = seen ?: throw Util.missingProperty("seen", "seen", this),
                groupVisibility = groupVisibility ?: throw Util.missingProperty("groupVisibility", "visibility", this),
            )
        }

    public override fun toJson(writer: JsonWriter, value_: GroupCarouselAvatar?) {
        if (value_ == null) {
            // Null is refused; nullSafe() is the way to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("group_id")
            idAdapter.toJson(this, value_.id)
            name("group_avatar")
            idAdapter.toJson(this, value_.avatar)
            name("display_name")
            idAdapter.toJson(this, value_.displayName)
            name("seen")
            seenAdapter.toJson(this, value_.seen)
            name("visibility")
            groupVisibilityAdapter.toJson(this, value_.groupVisibility)
            endObject()
        }
    }

    /**
     * Returns a fixed label; 41 only sets the builder's initial capacity.
     */
    public override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(").append("GroupCarouselAvatar").append(')') }
}
