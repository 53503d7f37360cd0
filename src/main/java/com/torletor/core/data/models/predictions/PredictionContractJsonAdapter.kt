/*
 * Converts PredictionContract to and from JSON for Moshi. fromJson walks the object once, storing
 * each of the fifteen known keys in a local and clearing that key's bit in a mask. It then builds
 * the contract through the primary constructor when every key appeared, or through the reflected
 * default-arguments constructor, cached in constructorRef, when any was absent. Every constructor
 * parameter has a default, so only an explicit null in id, title or event_id fails, while absent
 * keys become empty strings or null. toJson writes all fifteen keys, reading the private eventId
 * through getEventId().
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PredictionContractJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PredictionContract>() {

    /**
     * Position in this list is the index selectName returns and also the mask bit that key clears
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "title", "event_id", "yes", "no",
            "status", "chance", "thumbnail", "thumbnail_static",
            "icon_colors", "icon_abbrev", "binary", "contract_type", "type", "affiliate_url",
        )

    /**
     * Non-null String adapter used for id, title and event_id, each read followed by its own null
     * check.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One nullable String adapter serves all eleven nullable string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "yes")

    /**
     * Adapter for List<IconColor>, built from a parameterized type so the element type is kept.
     */
    private val iconColorsAdapter: JsonAdapter<List<IconColor>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IconColor::class.java), emptySet(), "iconColors")

    /**
     * Filled on the first use of the default-arguments path and reused afterwards; Volatile
     * publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PredictionContract>? = null

    override fun fromJson(reader: JsonReader): PredictionContract {
        var id: String? = null                     // field 0
        var title: String? = null                  // field 1
        var eventId: String? = null                // field 2
        var yes: String? = null                    // field 3
        var no: String? = null                     // field 4
        var status: String? = null                 // field 5
        var chance: String? = null                 // field 6
        var thumbnail: String? = null              // field 7
        var thumbnailStatic: String? = null        // field 8
        var iconColors: List<IconColor>? = null    // field 9
        var iconAbbrev: String? = null             // field 10
        var binary: String? = null                 // field 11
        var contractType: String? = null           // field 12
        var type: String? = null                   // field 13
        var affiliateUrl: String? = null           // field 14
        // -1 sets every bit; key N clears bit N, so after the loop a bit still set among 0 to 14
        // marks an absent key.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        // An absent id is allowed and defaults later, but an explicit null is not,
                        // since the property type is non-null.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = idAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    eventId = idAdapter.fromJson(reader)
                    if (eventId == null) {
                        throw Util.unexpectedNull("eventId", "event_id", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    yes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    no = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    chance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    thumbnailStatic = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    iconColors = iconColorsAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    iconAbbrev = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    binary = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    contractType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    affiliateUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                -1 -> {
                    // Unrecognised keys are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffff8000 has bits 0 to 14 clear and bits 15 to 31 set, which happens only when all
        // fifteen keys were read. Example: {"id":"A","title":"T"} clears bits 0 and 1, leaving
        // 0xfffffffc, so the else branch runs.
        return if (mask == 0xffff8000.toInt()) {
            // On this path id, title and eventId were each assigned and null-checked, so the casts
            // cannot fail.
            PredictionContract(
                id as String,
                title as String,
                eventId as String,
                yes,
                no,
                status,
                chance,
                thumbnail,
                thumbnailStatic,
                iconColors,
                iconAbbrev,
                binary,
                contractType,
                type,
                affiliateUrl,
            )
        } else {
            var ref = constructorRef
            if (ref == null) {
                // Looks up the synthetic constructor: the fifteen properties in order, then the
                // Int mask, then a DefaultConstructorMarker.
                ref = PredictionContract::class.java.getDeclaredConstructor(
                    *Array(17) {
                        // Maps index to parameter type: 9 is the icon colour list, 15 the mask, 16
                        // the marker, and every other index a String.
                        when (it) {
                            0, 1, 2,
                            3, 4, 5, 6, 7, 8, 10, 11, 12, 13, 14,
                            -> String::class.java

                            9 -> List::class.java

                            15 -> Int::class.javaPrimitiveType!!

                            16 -> DefaultConstructorMarker::class.java

                            else -> error("Unexpected index $it!")
                        }
                    }
                ).also { constructorRef = it }
            }

            // Fields still null because their key was absent are replaced by their defaults, so a
            // missing id, title or event_id becomes an empty string; the trailing null fills the
            // marker slot.
            ref.newInstance(
                id,
                title,
                eventId,
                yes,
                no,
                status,
                chance,
                thumbnail,
                thumbnailStatic,
                iconColors,
                iconAbbrev,
                binary,
                contractType,
                type,
                affiliateUrl,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PredictionContract?) {
        // Null input is rejected; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with null values subject to the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        idAdapter.toJson(writer, value.title)
        writer.name("event_id")
        // eventId is private in the model, so it is read through its getter.
        idAdapter.toJson(writer, value.getEventId())
        writer.name("yes")
        nullableStringAdapter.toJson(writer, value.yes)
        writer.name("no")
        nullableStringAdapter.toJson(writer, value.no)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("chance")
        nullableStringAdapter.toJson(writer, value.chance)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnail)
        writer.name("thumbnail_static")
        nullableStringAdapter.toJson(writer, value.thumbnailStatic)
        writer.name("icon_colors")
        iconColorsAdapter.toJson(writer, value.iconColors)
        writer.name("icon_abbrev")
        nullableStringAdapter.toJson(writer, value.iconAbbrev)
        writer.name("binary")
        nullableStringAdapter.toJson(writer, value.binary)
        writer.name("contract_type")
        nullableStringAdapter.toJson(writer, value.contractType)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("affiliate_url")
        nullableStringAdapter.toJson(writer, value.affiliateUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PredictionContract)"
}
