/*
 * Converts NetworkMediaAttachment to and from JSON with the same mask and constructor scheme as
 * the draft adapter, but with stricter null rules. id must be present and non-null. type and
 * processing may be absent but not JSON null. toJson writes all six keys in option order.
 */
package com.torletor.app.data.models.network

import A5.StringHelper
import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import S5.Util
import com.torletor.app.data.models.TruthMediaType
import java.lang.reflect.Constructor

class NetworkMediaAttachmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkMediaAttachment>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "url",
            "preview_url",
            "description",
            "type",
            "processing",
        )

    /**
     * Non-null String adapter, used only for id; the other string properties go through
     * nullableStringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "url")

    private val truthMediaTypeAdapter: JsonAdapter<TruthMediaType> =
        moshi.adapter<TruthMediaType>(TruthMediaType::class.java, emptySet(), "type")

    /**
     * Serves the property state, which is read and written under the JSON key processing.
     */
    private val stateAdapter: JsonAdapter<NetworkMediaAttachmentState> =
        moshi.adapter<NetworkMediaAttachmentState>(NetworkMediaAttachmentState::class.java, emptySet(), "state")

    @Volatile
    private var constructorRef: Constructor<NetworkMediaAttachment>? = null

    override fun fromJson(reader: JsonReader): NetworkMediaAttachment {
        var id: String? = null
        var url: String? = null
        var previewUrl: String? = null
        var description: String? = null
        var type: TruthMediaType? = null
        var state: NetworkMediaAttachmentState? = null
        // Bit i stands for option index i. Bit 0 is never cleared because id has no default and is
        // checked separately.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for id throws through Util.unexpectedNull. The mask is
                // left alone because id has no default.
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    previewUrl = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    // type and state reject JSON null because their properties are non-null. If
                    // the key is absent, the bit stays set and the default Unknown applies.
                    type =
                        this.truthMediaTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    state =
                        this.stateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("state", "processing", reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -63 is ~62: bits 1 to 5 clear and bit 0 still set, so every optional key was seen. That
        // also means type and state were assigned non-null, which makes the casts below hold.
        // Example: {"id":"7","url":"u"} leaves mask at -3 and takes the else branch.
        return if (mask == -63) {
            // All parameters present, call constructor directly
            NetworkMediaAttachment(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                url = url,
                previewUrl = previewUrl,
                description = description,
                type = type as TruthMediaType,
                state = state as NetworkMediaAttachmentState,
            )
        } else {
            // Some parameters absent, lookup and call constructor with default arguments
            val
            // Only the defaults-aware constructor, with its Int mask and marker parameters, is
            // looked up here; the direct branch above needs no reflection.
            localConstructor: Constructor<NetworkMediaAttachment> =
                this.constructorRef
                    ?: NetworkMediaAttachment::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        TruthMediaType::class.java,
                        NetworkMediaAttachmentState::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).apply {
                        // Cached for later calls; the parameter list is the six property types,
                        // then the Int mask, then the marker type.
                        this@NetworkMediaAttachmentJsonAdapter.constructorRef = this
                    }
            // Throws missingProperty when id never appeared. type and state may be null at this
            // point, and their set mask bits make the constructor use Unknown, as with -3 where
            // previewUrl and description become null.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                url,
                previewUrl,
                description,
                type,
                state,
                mask,
                null,
            )
        }
    }

    /**
     * A null attachment throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkMediaAttachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("preview_url")
        this.nullableStringAdapter.toJson(writer, value_.previewUrl)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("type")
        this.truthMediaTypeAdapter.toJson(writer, value_.type)
        writer.name("processing")
        this.stateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted class, built through StringHelper.
     */
    override fun toString(): String = StringHelper.buildString(44, "GeneratedJsonAdapter(NetworkMediaAttachment)")
}
