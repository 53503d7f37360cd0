/*
 * Converts Announcement to and from JSON one field at a time. fromJson reads each key into a local
 * nullable slot and fails as soon as a required string is JSON null. It also records in a bit mask
 * which defaulted parameters were present. After the object closes, it builds the instance through
 * the plain constructor or through Kotlin's synthetic defaults constructor, which is looked up
 * once and cached. toJson writes all eleven keys in a fixed order using the same per-type
 * adapters.
 */
package com.torletor.core.data.models.announcements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

class AnnouncementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Announcement>() {
    /**
     * A name's position in this list is the index selectName returns, so branch 0 reads text and
     * branch 10 reads seen; reordering names without renumbering the when branches stores values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "title",
            "cta", "url", "disclaimer", "expires_at", "id", "thumbnail", "thumbnail_static",
            "thumbnail_shape", "seen")

    /**
     * Shared by the six required string fields; their null checks happen in fromJson, not in this
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    /**
     * Shared by disclaimer, thumbnail and thumbnail_static, which accept JSON null and keep it as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "disclaimer")

    private val thumbnailShapeAdapter: JsonAdapter<ThumbnailShape> =
        moshi.adapter(ThumbnailShape::class.java, emptySet(), "thumbnailShape")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "seen")

    /**
     * Caches the reflectively found constructor; volatile so other threads see it, and a race only
     * repeats an identical lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Announcement>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Announcement").append(')') }

    override fun fromJson(reader: JsonReader): Announcement {
        // Starts with every bit set, meaning every defaulted parameter takes its default; bit 9
        // (0x200) is cleared when thumbnail_shape is read and bit 10 (0x400) when seen is read.
        var localMask = -1

        var text: String? = null
        var title: String? = null
        var cta: String? = null
        var url: String? = null
        var disclaimer: String? = null
        var expiresAt: String? = null
        var id: String? = null
        var thumbnail: String? = null
        var thumbnailStatic: String? = null
        var thumbnailShape: ThumbnailShape? = null
        var seen: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            val selectedName = reader.selectName(options)
            // Keys not in options are skipped together with their values, so extra fields do not
            // fail parsing.
            if (selectedName == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selectedName) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, while a key that
                    // never appears fails later through missingProperty.
                    if (text == null) {
                        throw unexpectedNull("text", "text", reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }

                2 -> {
                    cta = stringAdapter.fromJson(reader)
                    if (cta == null) {
                        throw unexpectedNull("cta", "cta", reader)
                    }
                }

                3 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw unexpectedNull("url", "url", reader)
                    }
                }

                4 -> disclaimer = nullableStringAdapter.fromJson(reader)

                5 -> {
                    expiresAt = stringAdapter.fromJson(reader)
                    if (expiresAt == null) {
                        throw unexpectedNull(
                            "expiresAt",
                            "expires_at",
                            reader
                        )
                    }
                }

                6 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }

                7 -> thumbnail = nullableStringAdapter.fromJson(reader)

                8 -> thumbnailStatic = nullableStringAdapter.fromJson(reader)

                9 -> {
                    thumbnailShape = thumbnailShapeAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed through instead of being replaced by SQUARE.
                    localMask = localMask and 0x200.inv()
                }

                10 -> {
                    seen = booleanAdapter.fromJson(reader)
                    // Same rule as thumbnail_shape: a present key, even one holding null,
                    // overrides the default false.
                    localMask = localMask and 0x400.inv()
                }
            }
        }

        reader.endObject()

        // -1537 is -1 with 0x200 and 0x400 cleared (-1 - 512 - 1024), so both defaulted keys were
        // present and the ordinary constructor runs; a repeated key keeps the last value read.
        if (localMask == -1537) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Announcement(
                text = text ?: throw missingProperty("text", "text", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                cta = cta ?: throw missingProperty("cta", "cta", reader),
                url = url ?: throw missingProperty("url", "url", reader),
                disclaimer = disclaimer,
                expiresAt = expiresAt ?: throw missingProperty(
                    "expiresAt", "expires_at", reader),
                id = id ?: throw missingProperty("id", "id", reader),
                thumbnail = thumbnail,
                thumbnailStatic = thumbnailStatic,
                thumbnailShape = thumbnailShape,
                seen = seen
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Announcement> = this.constructorRef ?:
            Announcement::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java,
                ThumbnailShape::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the constructor on first use; its parameters are the eleven property
                    // types plus the int mask and the marker type.
                    this.constructorRef = it }

            // Arguments follow constructor order, then the mask and a null marker; with localMask
            // -513 (only thumbnail_shape read), bit 10 stays set, so seen becomes false while
            // thumbnailShape keeps its parsed value.
            return localConstructor.newInstance(
                text ?: throw missingProperty("text", "text", reader), //0
                title ?: throw missingProperty("title", "title", reader), //1
                cta ?: throw missingProperty("cta", "cta", reader), //2
                url ?: throw missingProperty("url", "url", reader), //3
                disclaimer, //4
                expiresAt ?: throw missingProperty("expiresAt", "expires_at", reader), //5
                id ?: throw missingProperty("id", "id", reader), //6
                thumbnail, //7
                thumbnailStatic, //8
                thumbnailShape,
                seen,
                localMask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Announcement?) {
        // Null input is rejected; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable values reach their adapters as null, and whether their keys then appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("disclaimer")
        nullableStringAdapter.toJson(writer, value.disclaimer)

        writer.name("expires_at")
        stringAdapter.toJson(writer, value.expiresAt)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnail)

        writer.name("thumbnail_static")
        nullableStringAdapter.toJson(writer, value.thumbnailStatic)

        writer.name("thumbnail_shape")
        thumbnailShapeAdapter.toJson(writer, value.thumbnailShape)

        writer.name("seen")
        booleanAdapter.toJson(writer, value.seen)

        writer.endObject()
    }
}
