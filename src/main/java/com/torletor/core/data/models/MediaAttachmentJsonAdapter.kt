/*
 * Converts JSON objects to MediaAttachment values and back, delegating nested values to Moshi
 * adapters for String, Meta, TruthMediaType and TV. fromJson reads keys into locals and records in
 * a bit mask which optional keys appeared. When all of them did, it calls the constructor
 * directly; otherwise it calls the Kotlin defaults constructor through reflection, so missing
 * fields take their declared defaults. toJson writes each field in a fixed key order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class MediaAttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaAttachment>() {
    /**
     * Key order fixes the index selectName returns, and each index is tied to one branch in
     * fromJson, so inserting or reordering a key shifts the branches after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "remote_url",
        "preview_remote_url",
        "preview_url",
        "meta",
        "blurhash",
        "description",
        "external_video_id",
        "type",
        "url",
        "text_url",
        "tv"
    )

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "remoteUrl"
    )

    private val metaAdapter: JsonAdapter<Meta?> = moshi.adapter(
        Meta::class.java,
        emptySet<Annotation>(),
        "meta"
    )

    private val typeAdapter: JsonAdapter<TruthMediaType?> = moshi.adapter(
        TruthMediaType::class.java,
        emptySet<Annotation>(),
        "type"
    )

    private val tvAdapter: JsonAdapter<TV?> = moshi.adapter(
        TV::class.java,
        emptySet<Annotation>(),
        "tv"
    )

    @Volatile
    private var cachedConstructor: Constructor<MediaAttachment>? = null

    /**
     * Capacity 37 is exactly the length of the built text.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("MediaAttachment")
            append(')')
        }

    override fun fromJson(reader: JsonReader): MediaAttachment {
        var id: String? = null
        var remoteUrl: String? = null
        var previewRemoteUrl: String? = null
        var previewUrl: String? = null
        var meta: Meta? = null
        var blurhash: String? = null
        var description: String? = null
        var externalVideoId: String? = null
        var type: TruthMediaType? = null
        var url: String? = null
        var textUrl: String? = null
        var tv: TV? = null
        // Starts with every bit set; each optional key clears its bit once read, from remoteUrl at
        // 2 up to tv at 2048, and a bit still set means that parameter takes its default. Values 1
        // and 16 belong to id and meta, which are required and never cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the input do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit null throws here; an absent key is reported after the loop as
                    // missing.
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    remoteUrl = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    previewRemoteUrl = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    previewUrl = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    meta = metaAdapter.fromJson(reader)
                    meta ?: throw Util.unexpectedNull("meta", "meta", reader)
                }

                5 -> {
                    blurhash = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    externalVideoId = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    type = typeAdapter.fromJson(reader)
                    // type rejects an explicit null yet stays optional: if the key is absent its
                    // bit stays set and the default applies.
                    type ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    textUrl = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    tv = tvAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()

        // -4079 is -1 minus the ten optional bits (2+4+8+32+64+128+256+512+1024+2048 = 4078), so
        // this path runs only when every optional key was read. Without a tv key, bit 2048 stays
        // set, the mask is -2031 and the reflective path runs.
        if (mask == -4079) {
            id ?: throw Util.missingProperty("id", "id", reader)
            meta ?: throw Util.missingProperty("meta", "meta", reader)
            // Casting type cannot fail here, since bit 256 is cleared only after the null check on
            // type passed.
            return MediaAttachment(
                id = id,
                remoteUrl = remoteUrl,
                previewRemoteUrl = previewRemoteUrl,
                previewUrl = previewUrl,
                meta = meta,
                blurhash = blurhash,
                description = description,
                externalVideoId = externalVideoId,
                type = type as TruthMediaType,
                url = url,
                textUrl = textUrl,
                tv = tv,
            )
        } else {
            // Parameters mirror the defaults constructor Kotlin generates: the twelve properties
            // in declaration order, then the int mask and DefaultConstructorMarker; if
            // MediaAttachment's constructor changes, this list must change with it or
            // getDeclaredConstructor throws.
            @Suppress("UNCHECKED_CAST")
            val constructor = cachedConstructor ?: MediaAttachment::class.java.getDeclaredConstructor(
                String::class.java, // id
                String::class.java, // remoteUrl
                String::class.java, // previewRemoteUrl
                String::class.java, // previewUrl
                Meta::class.java, // meta
                String::class.java, // blurhash
                String::class.java, // description
                String::class.java, // external_video_id
                TruthMediaType::class.java, // type
                String::class.java, // url
                String::class.java, // text_url
                TV::class.java, // tv
                Int::class.javaPrimitiveType, // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER, // default constructor markers
            ).also { cachedConstructor = it }
            // Required fields are still checked before construction, because the mask only covers
            // optional ones.
            id ?: throw Util.missingProperty("id", "id", reader)
            meta ?: throw Util.missingProperty("meta", "meta", reader)
            // For each set mask bit the defaults constructor ignores the passed argument and uses
            // the declared default; the marker passed here is null.
            return constructor.newInstance(
                /* id = */ id,
                /* remoteUrl = */ remoteUrl,
                /* previewRemoteUrl = */ previewRemoteUrl,
                /* previewUrl = */ previewUrl,
                /* meta = */ meta,
                /* blurhash = */ blurhash,
                /* description = */ description,
                /* externalVideoId = */ externalVideoId,
                /* type = */ type,
                /* url = */ url,
                /* textUrl = */ textUrl,
                /* tv = */ tv,

                /* mask = */ mask,
                /* marker = */ null
            )
        }
    }

    /**
     * A null value is rejected, so nullable use needs nullSafe(); keys are written in the same
     * order as options.
     */
    override fun toJson(writer: JsonWriter, value_: MediaAttachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("remote_url")
        stringAdapter.toJson(writer, value_.remoteUrl)
        writer.name("preview_remote_url")
        stringAdapter.toJson(writer, value_.previewRemoteUrl)
        writer.name("preview_url")
        stringAdapter.toJson(writer, value_.previewUrl)
        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.name("blurhash")
        stringAdapter.toJson(writer, value_.blurhash)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("external_video_id")
        stringAdapter.toJson(writer, value_.externalVideoId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("text_url")
        stringAdapter.toJson(writer, value_.textUrl)
        writer.name("tv")
        tvAdapter.toJson(writer, value_.tv)
        writer.endObject()
    }
}
