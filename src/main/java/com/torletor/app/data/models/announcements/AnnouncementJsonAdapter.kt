/*
 * Reads and writes Announcement objects as JSON, mapping the snake_case keys to constructor
 * parameters. fromJson walks the object once and matches keys by index against a fixed options
 * table. A bitmask records which of the two defaulted properties appeared. When both appeared it
 * calls the ordinary constructor. Otherwise it looks up the defaults constructor once through
 * reflection, caches it, and passes the mask so that absent properties take their declared
 * defaults.
 */
package com.torletor.app.data.models.announcements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AnnouncementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Announcement>() {
    /**
     * The key order here fixes the indices that selectName returns below, so reordering these
     * strings means renumbering every when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "title", "cta",
        "url", "disclaimer", "expires_at", "id", "thumbnail", "thumbnail_static",
        "thumbnail_shape", "seen")

    /**
     * Shared by all six non-null string properties; each call site turns a null result into an
     * unexpectedNull error.
     */
    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * Shared by disclaimer, thumbnail and thumbnailStatic, which accept an explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "disclaimer")

    private val thumbnailShapeAdapter: JsonAdapter<ThumbnailShape?> =
        moshi.adapter(ThumbnailShape::class.java, emptySet(), "thumbnailShape")

    /**
     * Uses the boxed Boolean type so that a JSON null can be read and held as null.
     */
    private val seenAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "seen")

    @Volatile
    private var cachedConstructor: Constructor<Announcement>? = null

    override fun fromJson(reader: JsonReader): Announcement {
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
        // All bits start set, meaning every parameter counts as absent. Only bit 9
        // (thumbnailShape) and bit 10 (seen) are ever cleared, because they are the only
        // properties with defaults.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the index of a known key in options, or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                1 -> title = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> cta = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta", "cta",
                    reader)
                3 -> url = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                4 -> {
                    disclaimer = nullableStringAdapter.fromJson(reader)
                }
                5 -> expiresAt = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expiresAt", "expires_at", reader)
                6 -> id = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                7 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    thumbnailStatic = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    thumbnailShape = thumbnailShapeAdapter.fromJson(reader)
                    // Clears bit 9 even when the value is JSON null, so an explicit null is passed
                    // through instead of the SQUARE default.
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    seen = seenAdapter.fromJson(reader)
                    // Clears bit 10. For example, seen alone leaves mask at 0xfffffbff with bit 9
                    // still set, so thumbnailShape falls back to SQUARE.
                    mask = mask and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed name and value together so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // 0xfffff9ff is the starting mask with bits 9 and 10 cleared, meaning both defaulted
        // properties appeared and the plain constructor can be used.
        if (mask == 0xfffff9ff.toInt()) {
            // A required key that never appeared is still null here and fails with an error naming
            // both its Kotlin and JSON names.
            if (text == null) {
                throw Util.missingProperty("text", "text", reader)
            }
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (cta == null) {
                throw Util.missingProperty("cta", "cta", reader)
            }
            if (url == null) {
                throw Util.missingProperty("url", "url", reader)
            }
            if (expiresAt == null) {
                throw Util.missingProperty("expiresAt", "expires_at", reader)
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            return Announcement(
                text = text,
                title = title,
                cta = cta,
                url = url,
                disclaimer = disclaimer,
                expiresAt = expiresAt,
                id = id,
                thumbnail = thumbnail,
                thumbnailStatic = thumbnailStatic,
                thumbnailShape = thumbnailShape,
                seen = seen,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Announcement>? = cachedConstructor
            if (localConstructor == null) {
                // The signature is the eleven properties plus the Int mask and a marker parameter,
                // matching the Kotlin defaults constructor of a class with default arguments.
                localConstructor = Announcement::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                        ThumbnailShape::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            if (text == null) {
                throw Util.missingProperty("text", "text", reader)
            }
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (cta == null) {
                throw Util.missingProperty("cta", "cta", reader)
            }
            if (url == null) {
                throw Util.missingProperty("url", "url", reader)
            }
            if (expiresAt == null) {
                throw Util.missingProperty("expiresAt", "expires_at", reader)
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            // Set bits in mask tell the constructor which parameters to replace with their
            // declared defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance( text, // 0
                title, // 1
                cta, // 2
                url, // 3
                disclaimer, // 4
                expiresAt, // 5
                id, // 6
                thumbnail, // 7
                thumbnailStatic, // 8
                thumbnailShape, // 9
                seen, // 10
                mask, // 11
                null /*DefaultConstructorMarker*/)
        }
    }

    override fun toJson(writer: JsonWriter, value: Announcement?) {
        // A null Announcement is rejected, so callers writing optional values must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)

        writer.name("title")
        textAdapter.toJson(writer, value.title)

        writer.name("cta")
        textAdapter.toJson(writer, value.cta)

        writer.name("url")
        textAdapter.toJson(writer, value.url)

        writer.name("disclaimer")
        nullableStringAdapter.toJson(writer, value.disclaimer)

        writer.name("expires_at")
        textAdapter.toJson(writer, value.expiresAt)

        writer.name("id")
        textAdapter.toJson(writer, value.id)

        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnail)

        writer.name("thumbnail_static")
        nullableStringAdapter.toJson(writer, value.thumbnailStatic)

        writer.name("thumbnail_shape")
        thumbnailShapeAdapter.toJson(writer, value.thumbnailShape)

        writer.name("seen")
        seenAdapter.toJson(writer, value.seen)

        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length of GeneratedJsonAdapter(Announcement).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Announcement").append(')')
    }
}
