/*
 * Reads and writes a StatusReaction as a JSON object with four optional keys. fromJson decodes the
 * counts with one Int? adapter and the histories with one List<Double>? adapter. It also clears
 * bit i of a mask whenever key i of options appears. If all four keys appear, the primary
 * constructor is used; otherwise a constructor that takes the mask is found once, cached, and lets
 * absent properties take their defaults. toJson always writes all four keys in the same order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusReactionJsonAdapter(moshi: Moshi) : JsonAdapter<StatusReaction>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "upvotes_count", "upvotes_history", "downvotes_count", "downvotes_history"
    )
    /**
     * Shared by upvotesCount and downvotesCount.
     */
    private val upvotesCountAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "upvotesCount"
    )
    /**
     * Shared by both history lists; the elements are boxed Double values.
     */
    private val upvotesHistoryAdapter: JsonAdapter<List<Double>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(), "upvotesHistory"
    )

    /**
     * Cached after the first lookup; concurrent first calls may each look it up, but they store
     * the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<StatusReaction>? = null

    override fun fromJson(reader: JsonReader): StatusReaction {
        reader.beginObject()
        var mask = -1
        var upvotesCount: Int? = null
        var upvotesHistory: List<Double>? = null
        var downvotesCount: Int? = null
        var downvotesHistory: List<Double>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { upvotesCount = upvotesCountAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { upvotesHistory = upvotesHistoryAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { downvotesCount = upvotesCountAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { downvotesHistory = upvotesHistoryAdapter.fromJson(reader); mask = mask and 8.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // 0xFFFFFFF0 means all four low bits were cleared. For example, {"upvotes_count":5} leaves
        // 0xFFFFFFFE, so the reflective path runs and the other three properties fall back to
        // their declared defaults of null.
        if (mask == 0xFFFFFFF0.toInt()) {
            return StatusReaction(upvotesCount, upvotesHistory, downvotesCount, downvotesHistory)
        } else {
            // The four property types, in declaration order, must be followed by the int mask and
            // the marker type, or the lookup fails.
            val localConstructor = cachedConstructor ?: StatusReaction::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, List::class.java, Int::class.javaObjectType,
                List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            return localConstructor.newInstance(
                upvotesCount, upvotesHistory, downvotesCount, downvotesHistory, mask, null
            )
        }
    }

    /**
     * Writing a null StatusReaction throws; use nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value: StatusReaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upvotes_count")
        upvotesCountAdapter.toJson(writer, value.upvotesCount)
        writer.name("upvotes_history")
        upvotesHistoryAdapter.toJson(writer, value.upvotesHistory)
        writer.name("downvotes_count")
        upvotesCountAdapter.toJson(writer, value.downvotesCount)
        writer.name("downvotes_history")
        upvotesHistoryAdapter.toJson(writer, value.downvotesHistory)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatusReaction)"
    }
}
