/*
 * Converts JSON objects to MediaAttachmentsConfig values and back. fromJson reads the eight
 * optional keys into locals, clearing one mask bit per key seen. If all eight appeared, it calls
 * the constructor directly; otherwise it reflects the Kotlin defaults constructor, caches it and
 * passes the mask, so unseen fields take their defaults. toJson writes all eight keys in option
 * order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class MediaAttachmentsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaAttachmentsConfig>() {
    /**
     * Positions here are the indices matched in fromJson, 0 to 7, and also set which mask bit each
     * key clears, so the order must stay in step with both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "video_matrix_limit",
        "video_duration_limit",
        "video_frame_rate_limit",
        "image_size_limit",
        "image_matrix_limit",
        "video_size_limit",
        "supported_mime_types",
        "max_characters_description"
    )

    /**
     * javaObjectType requests the boxed Long, matching the nullable properties; this adapter is
     * shared by all four Long fields.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet<Annotation>(),
        "videoMatrixLimit"
    )

    /**
     * Shared by all three Int fields.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation>(),
        "videoDurationLimit"
    )

    /**
     * Built from a parameterized List<String> type, so Moshi resolves a list adapter with String
     * elements.
     */
    private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet<Annotation>(),
        "supportedMimeTypes"
    )

    @Volatile
    private var cachedConstructor: Constructor<MediaAttachmentsConfig>? = null

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("MediaAttachmentsConfig")
            append(')')
        }

    override fun fromJson(reader: JsonReader): MediaAttachmentsConfig {
        var videoMatrixLimit: Long? = null
        var videoDurationLimit: Int? = null
        var videoFrameRateLimit: Int? = null
        var imageSizeLimit: Long? = null
        var imageMatrixLimit: Long? = null
        var videoSizeLimit: Long? = null
        var supportedMimeTypes: List<String?>? = null
        var maxCharactersDescription: Int? = null
        // All bits start set; the keys clear bits 1 through 128, so a set bit marks a field left
        // to its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is stored and still clears the bit, so that field is
                // passed as null instead of defaulted; with null defaults the result is the same.
                0 -> {
                    videoMatrixLimit = longAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    videoDurationLimit = integerAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    videoFrameRateLimit = integerAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    imageSizeLimit = longAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    imageMatrixLimit = longAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    videoSizeLimit = longAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    supportedMimeTypes = listAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    maxCharactersDescription = integerAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -256 is -1 with the low eight bits cleared (1+2+...+128 = 255), meaning every key was
        // present. If max_characters_description is absent, bit 128 stays set, the mask is -128
        // and the reflective path runs.
        if (mask == -256) {
            @Suppress("UNCHECKED_CAST")
            return MediaAttachmentsConfig(
                videoMatrixLimit = videoMatrixLimit,
                videoDurationLimit = videoDurationLimit,
                videoFrameRateLimit = videoFrameRateLimit,
                imageSizeLimit = imageSizeLimit,
                imageMatrixLimit = imageMatrixLimit,
                videoSizeLimit = videoSizeLimit,
                supportedMimeTypes = supportedMimeTypes as List<String>?,
                maxCharactersDescription = maxCharactersDescription
            )
        } else {
            // Boxed types match the nullable properties; the trailing primitive int and marker
            // class complete the signature of Kotlin's defaults constructor, which must match the
            // class's parameters in order.
            @Suppress("UNCHECKED_CAST")
            val constructor = cachedConstructor
                ?: MediaAttachmentsConfig::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // Arguments are positional and follow the declared parameter order; the mask tells the
            // constructor which ones to replace with defaults.
            return constructor.newInstance(
                videoMatrixLimit, // 0
                videoDurationLimit, // 1
                videoFrameRateLimit, // 2
                imageSizeLimit, // 3
                imageMatrixLimit, // 4
                videoSizeLimit, // 5
                supportedMimeTypes, // 6
                maxCharactersDescription, // 7
                mask, // 8
                /* marker = */ null
            )
        }
    }

    /**
     * A null value is rejected rather than written, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MediaAttachmentsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video_matrix_limit")
        longAdapter.toJson(writer, value_.videoMatrixLimit)
        writer.name("video_duration_limit")
        integerAdapter.toJson(writer, value_.videoDurationLimit)
        writer.name("video_frame_rate_limit")
        integerAdapter.toJson(writer, value_.videoFrameRateLimit)
        writer.name("image_size_limit")
        longAdapter.toJson(writer, value_.imageSizeLimit)
        writer.name("image_matrix_limit")
        longAdapter.toJson(writer, value_.imageMatrixLimit)
        writer.name("video_size_limit")
        longAdapter.toJson(writer, value_.videoSizeLimit)
        writer.name("supported_mime_types")
        listAdapter.toJson(writer, value_.supportedMimeTypes)
        writer.name("max_characters_description")
        integerAdapter.toJson(writer, value_.maxCharactersDescription)
        writer.endObject()
    }
}
