/*
 * Reads and writes PredictionStatus as a JSON object through Moshi, with each field handled by an
 * adapter fetched once from the Moshi instance. fromJson stores each value in a local and clears
 * one mask bit per key it sees. If all eleven keys appeared, it calls the plain constructor;
 * otherwise it reflectively calls the Kotlin default-argument constructor, which fills the missing
 * fields with their declared defaults. That constructor is looked up on the first partial object
 * and cached in constructorRef. toJson writes the same eleven keys in options order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.groups.TruthGroup
import com.squareup.moshi.`internal`.Util
import app.dispatch.ac.SportingEvent
import java.lang.reflect.Constructor

class PredictionStatusJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionStatus>() {

    /**
     * The position of each name is the index selectName returns. The when branches in fromJson
     * follow this order, and the mask bit for index n is 1 shl n.
     */
    private val options = JsonReader.Options.of(
        "id",
        "replies_count",
        "reblogs_count",
        "uri",
        "url",
        "reblogged",
        "content",
        "group",
        "prediction",
        "watching",
        "sporting_event",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "repliesCount")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "reblogged")
    private val groupAdapter: JsonAdapter<TruthGroup?> =
        moshi.adapter(TruthGroup::class.java, emptySet(), "group")
    private val predictionAdapter: JsonAdapter<PredictionEvent?> =
        moshi.adapter(PredictionEvent::class.java, emptySet(), "prediction")
    /**
     * This is separate from booleanAdapter because watching is nullable: the boxed type lets a
     * JSON null be read as null instead of failing the parse.
     */
    private val watchingAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "watching")
    private val sportingEventAdapter: JsonAdapter<SportingEvent?> =
        moshi.adapter(SportingEvent::class.java, emptySet(), "sportingEvent")

    @Volatile
    private var constructorRef: Constructor<PredictionStatus>? = null

    override fun fromJson(reader: JsonReader): PredictionStatus {
        reader.beginObject()
        var id: String? = null
        // The primitive fields start at 0 and false, not null, because the default-argument
        // constructor takes primitive int and boolean parameters, which cannot receive null. When
        // such a key is absent, its bit stays set and this placeholder is replaced by the declared
        // default.
        var repliesCount: Int? = 0
        var reblogsCount: Int? = 0
        var uri: String? = null
        var url: String? = null
        var reblogged: Boolean? = false
        var content: String? = null
        var group: TruthGroup? = null
        var prediction: PredictionEvent? = null
        var watching: Boolean? = null
        var sportingEvent: SportingEvent? = null

        // -1 has all 32 bits set. Reading a key clears its bit, and a bit still set tells the
        // default-argument constructor to use that parameter's default.
        var mask1 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped together with its whole value, so extra keys
                    // in the input do not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field ends the parse with an exception naming the
                    // property and its JSON key; no default is used.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask1 = mask1 and 0x0001.inv()
                }
                1 -> {
                    repliesCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("repliesCount", "replies_count", reader)
                    mask1 = mask1 and 0x0002.inv()
                }
                2 -> {
                    reblogsCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reblogsCount", "reblogs_count", reader)
                    mask1 = mask1 and 0x0004.inv()
                }
                3 -> {
                    uri = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uri", "uri", reader)
                    mask1 = mask1 and 0x0008.inv()
                }
                4 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                    mask1 = mask1 and 0x0010.inv()
                }
                5 -> {
                    reblogged = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reblogged", "reblogged", reader)
                    mask1 = mask1 and 0x0020.inv()
                }
                6 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                    mask1 = mask1 and 0x0040.inv()
                }
                7 -> {
                    // Nullable fields accept an explicit JSON null and still clear their bit, so
                    // null, not the default, ends up in the object.
                    group = groupAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0080.inv()
                }
                8 -> {
                    prediction = predictionAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0100.inv()
                }
                9 -> {
                    watching = watchingAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0200.inv()
                }
                10 -> {
                    sportingEvent = sportingEventAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0400.inv()
                }
                else -> {}
            }
        }
        reader.endObject()

        // 0xFFFFF800 is -1 with the low 11 bits cleared, meaning all 11 keys were read. Each
        // non-null local was then assigned, so the casts below hold.
        if (mask1 == 0xFFFFF800.toInt()) {
            return PredictionStatus(
                id = id as String,
                repliesCount = repliesCount as Int,
                reblogsCount = reblogsCount as Int,
                uri = uri as String,
                url = url as String,
                reblogged = reblogged as Boolean,
                content = content as String,
                group = group,
                prediction = prediction,
                watching = watching,
                sportingEvent = sportingEvent,
            )
        } else {
            // Some keys were absent: the synthetic constructor fills in their defaults from the mask.
            var local = constructorRef
            if (local == null) {
                // This type list must match the default-argument constructor exactly: the 11
                // properties in declaration order (watching boxed, reblogged primitive), then the
                // int mask and the marker. Changing a property's type or order without updating it
                // makes this lookup throw.
                local = PredictionStatus::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    kotlin.Int::class.javaPrimitiveType,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    kotlin.Boolean::class.javaPrimitiveType,
                    java.lang.String::class.java,
                    TruthGroup::class.java,
                    PredictionEvent::class.java,
                    java.lang.Boolean::class.java,
                    SportingEvent::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            }
            // Example: an object with only id and content clears bits 0 and 6. It gets 0 for both
            // counts, empty uri and url, false for reblogged and watching, and null for the rest.
            // The trailing null fills the marker parameter.
            return local.newInstance(
                id,
                repliesCount,
                reblogsCount,
                uri,
                url,
                reblogged,
                content,
                group,
                prediction,
                watching,
                sportingEvent,
                mask1,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PredictionStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("replies_count")
        intAdapter.toJson(writer, value.repliesCount)
        writer.name("reblogs_count")
        intAdapter.toJson(writer, value.reblogsCount)
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("reblogged")
        booleanAdapter.toJson(writer, value.reblogged)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("group")
        groupAdapter.toJson(writer, value.group)
        writer.name("prediction")
        predictionAdapter.toJson(writer, value.prediction)
        writer.name("watching")
        watchingAdapter.toJson(writer, value.watching)
        writer.name("sporting_event")
        sportingEventAdapter.toJson(writer, value.sportingEvent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PredictionStatus)"
}
