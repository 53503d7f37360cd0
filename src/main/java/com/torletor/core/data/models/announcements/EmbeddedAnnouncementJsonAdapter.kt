/*
 * Converts between JSON objects with snake_case keys and EmbeddedAnnouncement values using Moshi.
 * fromJson reads the keys in any order and matches each one against a prebuilt options table. It
 * keeps every value in a local and records in a bitmask which of the five nullable fields, logo
 * through live_cta_url, appeared. Once the object closes, it calls the plain constructor when all
 * five appeared. Otherwise it calls the Kotlin default-argument constructor, found by reflection
 * and cached, so absent fields take their declared defaults. toJson writes all eleven keys back in
 * a fixed order.
 */
package com.torletor.core.data.models.announcements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class EmbeddedAnnouncementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmbeddedAnnouncement>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "advertiser_name",
            "headline",
            "description",
            "cta_label",
            "cta_url",
            "logo",
            "starts_at",
            "ends_at",
            "live_cta_label",
            "live_cta_url",
        )

    /**
     * Despite its name, this adapter serves all six required string fields, and a null result from
     * it is rejected in fromJson with unexpectedNull.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by all five nullable string fields, whose null results are kept as they are.
     */
    private val logoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "logo")

    /**
     * Filled on the first call that needs default arguments; two threads racing on first use both
     * look up the same constructor and store it, so either write is fine.
     */
    @Volatile
    private var constructorCache: Constructor<EmbeddedAnnouncement>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "EmbeddedAnnouncement" + ")"

    override fun fromJson(reader: JsonReader): EmbeddedAnnouncement {
        var id: String? = null
        var advertiserName: String? = null
        var headline: String? = null
        var description: String? = null
        var ctaLabel: String? = null
        var ctaUrl: String? = null
        var logo: String? = null
        var startsAt: String? = null
        var endsAt: String? = null
        var liveCtaLabel: String? = null
        var liveCtaUrl: String? = null

        // Starts with every bit set; each optional field clears one of bits 0x40 to 0x400 when its
        // key is read, even if the value is a JSON null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key present with a null value fails here with unexpectedNull, while a key
                // absent altogether fails later with missingProperty; a repeated key simply
                // overwrites the earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> advertiserName = idAdapter.fromJson(reader) ?: throw unexpectedNull("advertiserName", "advertiser_name", reader)
                2 -> headline = idAdapter.fromJson(reader) ?: throw unexpectedNull("headline", "headline", reader)
                3 -> description = idAdapter.fromJson(reader) ?: throw unexpectedNull("description", "description", reader)
                4 -> ctaLabel = idAdapter.fromJson(reader) ?: throw unexpectedNull("ctaLabel", "cta_label", reader)
                5 -> ctaUrl = idAdapter.fromJson(reader) ?: throw unexpectedNull("ctaUrl", "cta_url", reader)
                6 -> {
                    logo = logoAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the field ends up null rather
                    // than taking its declared default.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    startsAt = logoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    endsAt = logoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    liveCtaLabel = logoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    liveCtaUrl = logoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // 0x7c0 is 0x40+0x80+0x100+0x200+0x400, so this holds only when all five optional keys
        // were seen. Example: with only logo and starts_at present, mask0 is ~0xC0, which leaves
        // bits 0x100, 0x200 and 0x400 set. The else branch then runs, and ends_at, live_cta_label
        // and live_cta_url take their defaults.
        if (mask0 == 0x7c0.inv()) {
            // All optional arguments are present, so the primary constructor is used.
            return EmbeddedAnnouncement(
                id = id ?: throw missingProperty("id", "id", reader),
                advertiserName = advertiserName ?: throw missingProperty("advertiserName", "advertiser_name", reader),
                headline = headline ?: throw missingProperty("headline", "headline", reader),
                description = description ?: throw missingProperty("description", "description", reader),
                ctaLabel = ctaLabel ?: throw missingProperty("ctaLabel", "cta_label", reader),
                ctaUrl = ctaUrl ?: throw missingProperty("ctaUrl", "cta_url", reader),
                logo = logo,
                startsAt = startsAt,
                endsAt = endsAt,
                liveCtaLabel = liveCtaLabel,
                liveCtaUrl = liveCtaUrl,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorCache ?: EmbeddedAnnouncement::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also { this.constructorCache = it }
            // Arguments must match the getDeclaredConstructor list above in order and type. mask0
            // marks which optional parameters still need their defaults, and the trailing null
            // fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                advertiserName ?: throw missingProperty("advertiserName", "advertiser_name", reader),
                headline ?: throw missingProperty("headline", "headline", reader),
                description ?: throw missingProperty("description", "description", reader),
                ctaLabel ?: throw missingProperty("ctaLabel", "cta_label", reader),
                ctaUrl ?: throw missingProperty("ctaUrl", "cta_url", reader),
                logo,
                startsAt,
                endsAt,
                liveCtaLabel,
                liveCtaUrl,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: EmbeddedAnnouncement?,
    ) {
        // Only non-null values are accepted; a caller that needs null support wraps this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in options order. The writer's serializeNulls setting decides whether a
        // null optional field is emitted as null or dropped.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("advertiser_name")
        idAdapter.toJson(writer, value.advertiserName)
        writer.name("headline")
        idAdapter.toJson(writer, value.headline)
        writer.name("description")
        idAdapter.toJson(writer, value.description)
        writer.name("cta_label")
        idAdapter.toJson(writer, value.ctaLabel)
        writer.name("cta_url")
        idAdapter.toJson(writer, value.ctaUrl)
        writer.name("logo")
        logoAdapter.toJson(writer, value.logo)
        writer.name("starts_at")
        logoAdapter.toJson(writer, value.startsAt)
        writer.name("ends_at")
        logoAdapter.toJson(writer, value.endsAt)
        writer.name("live_cta_label")
        logoAdapter.toJson(writer, value.liveCtaLabel)
        writer.name("live_cta_url")
        logoAdapter.toJson(writer, value.liveCtaUrl)
        writer.endObject()
    }
}
