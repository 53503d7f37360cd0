/*
 * Converts ChannelGuideItem to and from a JSON object with keys status_id, tv and reminder_set,
 * handing each value to an adapter obtained from the Moshi instance passed to the constructor.
 * fromJson reads keys in any order, keeps the values in locals and records in a bit mask whether
 * the defaulted reminder_set arrived. When reminder_set is missing, it builds the object through
 * the Kotlin default-argument constructor, which is looked up by reflection once and then cached.
 * toJson writes all three keys in a fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelGuideItemJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelGuideItem>() {

    /**
     * Option indices 0, 1 and 2 match the branches of the when in fromJson, so reordering these
     * names changes which property each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_id", "tv", "reminder_set")

    private val statusIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "statusId")

    private val tvAdapter: JsonAdapter<TV> = moshi.adapter(TV::class.java, emptySet(), "tvItem")

    private val reminderSetAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "reminderSet")

    @Volatile
    private var cachedConstructor: Constructor<ChannelGuideItem>? = null

    override fun fromJson(reader: JsonReader): ChannelGuideItem {
        var statusId: String? = null
        var tvItem: TV? = null
        var reminderSet: Boolean = false
        // All 32 bits start set; a set bit tells the default-argument constructor to use that
        // parameter's default, and bit 2 belongs to reminderSet, the third parameter.
        var mask = -1


        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null or an absent status_id key leaves statusId null.
                0 -> statusId = statusIdAdapter.fromJson(reader)

                1 -> tvItem = tvAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tvItem", "tv", reader)

                2 -> {
                    reminderSet = reminderSetAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reminderSet", "reminder_set", reader)
                    // Clear the bit of reminder_set so its default value is not used
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }


        reader.endObject()

        // All defaulted properties were present, so the primary constructor can be used directly
        if (mask == 0xfffffffb.toInt()) {
            // tv has no default, so an absent key ends in missingProperty instead of a constructor
            // call.
            if (tvItem == null) {
                throw Util.missingProperty("tvItem", "tv", reader)
            }

            return ChannelGuideItem(
                statusId = statusId,
                tvItem = tvItem,
                reminderSet = reminderSet
            )
        }


        // Otherwise go through the synthetic constructor that fills in default values from the mask
        var constructor = this.cachedConstructor
        // Concurrent first calls may each look up the constructor; @Volatile makes the stored
        // reference visible to callers on other threads afterwards.
        if (constructor == null) {
            constructor = ChannelGuideItem::class.java.getDeclaredConstructor(
                String::class.java,
                TV::class.java,
                Boolean::class.javaPrimitiveType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.cachedConstructor = constructor
        }

        if (tvItem == null) {
            throw Util.missingProperty("tvItem", "tv", reader)
        }

        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot, which only tells this
        // synthetic signature apart from the primary one.
        val instance = constructor!!.newInstance(
            statusId,
            tvItem,
            reminderSet,
            mask,
            null
        )

        return instance
    }

    override fun toJson(writer: JsonWriter, value: ChannelGuideItem?) {
        // Null values have to be handled by a nullSafe wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("status_id")
        this.statusIdAdapter.toJson(
            writer,
            value.statusId
        )

        writer.name("tv")
        this.tvAdapter.toJson(
            writer,
            value.tvItem
        )

        writer.name("reminder_set")
        this.reminderSetAdapter.toJson(
            writer,
            value.reminderSet
        )

        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelGuideItem)"
    }
}
