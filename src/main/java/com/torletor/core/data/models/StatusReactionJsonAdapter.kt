/*
 * Converts JSON objects to and from StatusReaction, where all four keys are optional. fromJson
 * clears one mask bit per key it meets. It calls the primary constructor only when all four keys
 * appeared, and otherwise the reflective default-argument constructor, which is cached after its
 * first lookup. toJson writes the four keys in the order of options, using one Int adapter and one
 * List<Double> adapter.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class StatusReactionJsonAdapter (moshi: Moshi) : JsonAdapter<StatusReaction>() {
    /**
     * Position here decides both the when branch and the mask bit: upvotes_count clears 1,
     * upvotes_history 2, downvotes_count 4 and downvotes_history 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("upvotes_count", "upvotes_history",
        "downvotes_count", "downvotes_history")
    /**
     * Boxed Int adapter shared by both counts, so JSON null reads as null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "upvotesCount")
    /**
     * Shared by both history lists; each element goes through Moshi's Double adapter, so a
     * non-numeric element makes the read throw.
     */
    private val doubleListAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Double::class.javaObjectType
            ), emptySet(), "upvotesHistory"
        )

    override fun fromJson(reader: JsonReader): StatusReaction {
        reader.beginObject()
        // Each property read clears its bit; remaining bits tell the default constructor which defaults to apply.
        var mask = -1
        var upvotesCount: Int? = null
        var upvotesHistory: List<Double>? = null
        var downvotesCount: Int? = null
        var downvotesHistory: List<Double>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    upvotesCount = integerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    upvotesHistory = doubleListAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    downvotesCount = integerAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    downvotesHistory = doubleListAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were seen. For example,
        // {"upvotes_count":3} gives mask -2, so the else branch supplies null defaults for the
        // other three.
        if (mask == -16) {
            return StatusReaction(
                upvotesCount, upvotesHistory, downvotesCount,
                downvotesHistory
            )
        } else {
            // These types mirror StatusReaction's four parameters, followed by the int mask and
            // DefaultConstructorMarker of Kotlin's default-argument constructor; the cache is set
            // only once a lookup succeeds.
            val localConstructor =
                (constructorCache ?: StatusReaction::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, List::class.java,
                    Int::class.javaObjectType, List::class.java,  Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also {
                    constructorCache = it
                })
            return localConstructor.newInstance(
                upvotesCount,
                upvotesHistory,
                downvotesCount,
                downvotesHistory,
                mask,
                null
            )
        }
    }

    /**
     * A null StatusReaction is rejected rather than written as JSON null. Null properties are
     * still handed to the delegates, which write them as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: StatusReaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upvotes_count")
        integerAdapter.toJson(writer, value.upvotesCount)
        writer.name("upvotes_history")
        doubleListAdapter.toJson(writer, value.upvotesHistory)
        writer.name("downvotes_count")
        integerAdapter.toJson(writer, value.downvotesCount)
        writer.name("downvotes_history")
        doubleListAdapter.toJson(writer, value.downvotesHistory)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StatusReaction)"
    @Volatile
    private var constructorCache: Constructor<StatusReaction>? = null
}
