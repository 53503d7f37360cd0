/*
 * Converts ChannelGuideItem to and from JSON. fromJson reads status_id, tv and reminder_set in any
 * order and skips unknown keys. When reminder_set was read it calls the constructor directly;
 * otherwise the cached default-arguments constructor sets reminderSet to false. toJson writes all
 * three keys, and tag and id are never read or written.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ChannelGuideItemJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelGuideItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status_id", "tv", "reminder_set")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "statusId")

    private val tvItemAdapter: JsonAdapter<TV> = moshi.adapter(TV::class.java, emptySet(), "tvItem")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "reminderSet")

    @Volatile
    private var constructorRef: Constructor<ChannelGuideItem>? = null

    override fun fromJson(reader: JsonReader): ChannelGuideItem {
        // Starts false so the primitive slot has a value to pass on the reflective path, where the
        // constructor's default replaces it.
        var reminderSet = false
        reader.beginObject()
        var statusId: String? = null
        var tvItem: TV? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // statusId accepts JSON null and stays null if the key is absent, although the
                // Kotlin parameter has no default.
                0 -> statusId = stringAdapter.fromJson(reader)
                1 -> tvItem = tvItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tvItem", "tv", reader)
                2 -> {
                    reminderSet = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminderSet", "reminder_set", reader)
                    // Clearing bit 2 (value 4), reminderSet's position, from -1 gives -5; the
                    // other two parameters have no defaults.
                    mask = -5
                }
            }
        }
        reader.endObject()
        // Only tv is required; a missing tv throws missingProperty on either path.
        if (mask == -5) {
            return ChannelGuideItem(
                statusId,
                tvItem ?: throw Util.missingProperty("tvItem", "tv", reader),
                reminderSet
            )
        }

        // Reflection inlined here.
        return constructorRef.let {
            // Looked up once and then cached: the three property types, the int mask, then
            // DefaultConstructorMarker.
            val localConstructor = it ?: ChannelGuideItem::class.java.getDeclaredConstructor(
                String::class.java,
            TV::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { c ->
                constructorRef = c
            }
            localConstructor.newInstance(statusId,
                tvItem ?: throw Util.missingProperty("tvItem", "tv", reader),
            reminderSet,
            mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChannelGuideItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status_id")
        // A null statusId is passed on, so whether it is emitted depends on the writer's
        // serializeNulls setting.
        stringAdapter.toJson(writer, value.statusId)
        writer.name("tv")
        tvItemAdapter.toJson(writer, value.tvItem)
        writer.name("reminder_set")
        booleanAdapter.toJson(writer, value.reminderSet)
        writer.endObject()
    }

    /**
     * Capacity 38 equals the length of the fixed text.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ChannelGuideItem)") }
}
