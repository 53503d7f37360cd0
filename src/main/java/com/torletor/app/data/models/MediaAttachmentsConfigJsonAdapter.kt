/*
 * Reads and writes a MediaAttachmentsConfig as a JSON object with eight snake_case keys, each
 * mapped to a nullable property. fromJson reads the object once. It matches each key by its index
 * in options, stores the value in a local and clears that key's bit in a mask. After the object
 * closes, the mask picks the path: the primary constructor when all eight keys appeared, otherwise
 * Kotlin's default-arguments constructor found by reflection, so absent keys take the class
 * defaults. toJson writes the same eight keys in the same order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaAttachmentsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MediaAttachmentsConfig>() {

    /**
     * A key's index here is its case number in fromJson and its bit in the mask, so reordering or
     * inserting a key must move all three together.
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
     * One adapter per value type is shared by every property of that type: four Long fields use
     * this one, and three Int fields use the one below.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "videoMatrixLimit")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "videoDurationLimit")

    private val nullableStringListAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "supportedMimeTypes"
    )

    /**
     * Caches the reflected default-arguments constructor after its first lookup; it is only needed
     * when at least one key is absent.
     */
    @Volatile
    private var constructorRef: Constructor<MediaAttachmentsConfig>? = null

    override fun fromJson(reader: JsonReader): MediaAttachmentsConfig? {
        reader.beginObject()

        var videoMatrixLimit: Long? = null
        var videoDurationLimit: Int? = null
        var videoFrameRateLimit: Int? = null
        var imageSizeLimit: Long? = null
        var imageMatrixLimit: Long? = null
        var videoSizeLimit: Long? = null
        var supportedMimeTypes: List<String>? = null
        var maxCharactersDescription: Int? = null

        // Each property read clears its bit; set bits tell the default constructor which defaults to apply
        var mask = 0xffffffffL.toInt()

        while (reader.hasNext()) {
            // An explicit JSON null still clears the bit, so that property becomes null rather
            // than its default; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    videoMatrixLimit = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    videoDurationLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    videoFrameRateLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    imageSizeLimit = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    imageMatrixLimit = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    videoSizeLimit = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    supportedMimeTypes = nullableStringListAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    maxCharactersDescription = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // Keys not in options give -1; both name and value are skipped, so unknown
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Equal only when bits 0 to 7 are all cleared, that is, every key was present. For
        // example, with every key but max_characters_description the mask is 0xFFFFFF7F, so the
        // reflective path runs and that parameter takes its default.
        return if (mask == 0xffffff00.toInt()) {
            MediaAttachmentsConfig(
                videoMatrixLimit,
                videoDurationLimit,
                videoFrameRateLimit,
                imageSizeLimit,
                imageMatrixLimit,
                videoSizeLimit,
                supportedMimeTypes,
                maxCharactersDescription,
            )
        } else {
            // The synthetic constructor takes the eight properties, then the Int mask, then the
            // marker type that sets it apart from the primary constructor.
            val localConstructor = constructorRef ?: MediaAttachmentsConfig::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Set bits in the mask make the constructor ignore the null passed at those positions
            // and use the declared default; the final null fills the marker slot.
            localConstructor.newInstance(
                videoMatrixLimit,
                videoDurationLimit,
                videoFrameRateLimit,
                imageSizeLimit,
                imageMatrixLimit,
                videoSizeLimit,
                supportedMimeTypes,
                maxCharactersDescription,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MediaAttachmentsConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Every key is written even when its value is null; whether such a key appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("video_matrix_limit")
        nullableLongAdapter.toJson(writer, value.videoMatrixLimit)

        writer.name("video_duration_limit")
        nullableIntAdapter.toJson(writer, value.videoDurationLimit)

        writer.name("video_frame_rate_limit")
        nullableIntAdapter.toJson(writer, value.videoFrameRateLimit)

        writer.name("image_size_limit")
        nullableLongAdapter.toJson(writer, value.imageSizeLimit)

        writer.name("image_matrix_limit")
        nullableLongAdapter.toJson(writer, value.imageMatrixLimit)

        writer.name("video_size_limit")
        nullableLongAdapter.toJson(writer, value.videoSizeLimit)

        writer.name("supported_mime_types")
        nullableStringListAdapter.toJson(writer, value.supportedMimeTypes)

        writer.name("max_characters_description")
        nullableIntAdapter.toJson(writer, value.maxCharactersDescription)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaAttachmentsConfig)"
}
