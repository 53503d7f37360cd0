/*
 * Converts MediaAttachment to and from JSON with Moshi, using one delegate adapter per field type.
 * fromJson reads keys in any order into local variables and records in a bit mask which optional
 * fields were present. It then builds the object either through the plain constructor, when every
 * optional field appeared, or through the default-argument constructor, which it looks up by
 * reflection once and caches. toJson writes all twelve keys back in a fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class MediaAttachmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaAttachment>() {

    /**
     * The position of each name here is the index selectName returns, so the cases 0 to 11 in
     * fromJson must keep the same order as this list.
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
        "tv",
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * A single nullable String adapter is shared by all nine optional string fields, while id has
     * its own adapter because it must not be null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "remoteUrl"
    )

    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(
        Meta::class.java, emptySet(), "meta"
    )

    private val typeAdapter: JsonAdapter<TruthMediaType> = moshi.adapter(
        TruthMediaType::class.java, emptySet(), "type"
    )

    private val tvAdapter: JsonAdapter<TV?> = moshi.adapter(
        TV::class.java, emptySet(), "tv"
    )

    @Volatile
    private var cachedConstructor: Constructor<MediaAttachment>? = null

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

        reader.beginObject()
        // All bits start set; each optional field that appears clears its bit, numbered by
        // constructor parameter position. A set bit later tells the default-argument constructor
        // to use that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their values, so extra
                    // server fields never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit null for a required field fails at once, naming the field and
                    // the reader's path.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    remoteUrl = stringAdapter.fromJson(reader)
                    // A present key clears its bit even when its value is null, so "remote_url":
                    // null leaves remoteUrl null. Likewise "preview_url": null gives null instead
                    // of the empty-string default.
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    previewRemoteUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    previewUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    meta = metaAdapter.fromJson(reader)
                    if (meta == null) {
                        throw Util.unexpectedNull("meta", "meta", reader)
                    }
                }

                5 -> {
                    blurhash = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    externalVideoId = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    // This clears bit 8 (0x100), like the inv() masks on the other cases. Unlike
                    // the string fields, an explicit null for type throws above instead of being
                    // stored.
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }

                10 -> {
                    textUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }

                11 -> {
                    tv = tvAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }
            }
        }
        reader.endObject()

        // Bits 0 and 4 (id and meta) are never cleared, and bits 12 and up are unused, so this
        // value means all ten optional fields were present. Example: JSON with only id, meta and
        // url leaves 0xfffffdff, which falls through to the constructor below.
        if (mask == 0xfffff011.toInt()) {
            // All parameters were provided by the JSON token stream
            return MediaAttachment(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                remoteUrl = remoteUrl,
                previewRemoteUrl = previewRemoteUrl,
                previewUrl = previewUrl,
                meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
                blurhash = blurhash,
                description = description,
                externalVideoId = externalVideoId,
                type = type as TruthMediaType,
                url = url,
                textUrl = textUrl,
                tv = tv,
            )
        }

        // Kotlin's default-argument constructor takes the twelve fields plus an int mask and a
        // marker parameter, which is why Int and DEFAULT_CONSTRUCTOR_MARKER end the parameter
        // list.
        val localConstructor = cachedConstructor ?: MediaAttachment::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Meta::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            TruthMediaType::class.java,
            String::class.java,
            String::class.java,
            TV::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { cachedConstructor = it }

        // type may still be null here when the key was absent; bit 8 is then still set, so the
        // constructor substitutes Unknown. Missing id or meta still throws before construction.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            remoteUrl,
            previewRemoteUrl,
            previewUrl,
            meta ?: throw Util.missingProperty("meta", "meta", reader),
            blurhash,
            description,
            externalVideoId,
            type,
            url,
            textUrl,
            tv,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaAttachment?) {
        // A null value is rejected, so a caller that must write null has to wrap this adapter with
        // nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written in the same order as options, through the same adapters used for
        // reading, so written output can be read back by fromJson.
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

    /**
     * Returns a fixed label naming the adapter's target type, which is useful in logs.
     */
    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("MediaAttachment")
            append(')')
        }
    }
}
