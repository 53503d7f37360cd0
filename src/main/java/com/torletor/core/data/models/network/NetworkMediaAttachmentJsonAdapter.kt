/*
 * Reads and writes NetworkMediaAttachment as JSON for Moshi. fromJson scans the keys once and
 * skips unknown ones. id, type and processing reject an explicit JSON null through
 * Util.unexpectedNull, while the three text fields accept it. Each defaulted property that is
 * present clears its bit in mask. When all five were seen, the primary constructor runs; otherwise
 * a reflected defaults constructor, cached in constructorRef, fills the missing ones. A missing id
 * fails with Util.missingProperty on either path.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.TruthMediaType
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class NetworkMediaAttachmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkMediaAttachment>() {
    /**
     * Index order must match the when branches in fromJson, since selectName returns these
     * positions.
     */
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
     * Used only for id, whose branch turns a null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Used for url, previewUrl and description, where null is kept.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
        )

    /**
     * The Unknown default applies only when "type" is absent; an explicit null for it throws
     * instead.
     */
    private val truthMediaTypeAdapter: JsonAdapter<TruthMediaType> =
        moshi.adapter(
            TruthMediaType::class.java,
            emptySet(),
            "type",
        )

    /**
     * Reads the JSON key "processing" into the property state, so errors name both.
     */
    private val networkMediaAttachmentStateAdapter: JsonAdapter<NetworkMediaAttachmentState> =
        moshi.adapter(
            NetworkMediaAttachmentState::class.java,
            emptySet(),
            "state",
        )

    /**
     * Volatile publishes a cached constructor across threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkMediaAttachment>? = null

    override fun fromJson(reader: JsonReader): NetworkMediaAttachment {
        reader.beginObject()

        var id: String? = null
        var url: String? = null
        var previewUrl: String? = null
        var description: String? = null
        var type: TruthMediaType? = null
        var state: NetworkMediaAttachmentState? = null

        // id has no default, so its bit 0x1 is never cleared. The five defaulted properties use
        // bits 0x2 through 0x20, in constructor order.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null id is rejected at once and mask is left unchanged.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    // A JSON null is accepted for url and still counts as present.
                    url = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0x00000002.inv()
                    }
                }

                2 -> {
                    previewUrl = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0x00000004.inv()
                    }
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0x00000008.inv()
                    }
                }

                4 -> {
                    // type must be non-null; its bit is cleared only after that check passes.
                    type = truthMediaTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    state = networkMediaAttachmentStateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "processing", reader)
                    mask = mask and 0x00000020.inv()
                }
            }
        }

        reader.endObject()

        // Every defaulted property was present, so the primary constructor can be used
        if (mask == 0xFFFFFFC1.toInt()) {
            // 0xFFFFFFC1 is -1 with bits 0x2 through 0x20 cleared, meaning all five defaulted keys
            // appeared. The casts hold because those bits are cleared only after non-null values
            // for type and state were stored.
            return NetworkMediaAttachment(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                url = url,
                previewUrl = previewUrl,
                description = description,
                type = type as TruthMediaType,
                state = state as NetworkMediaAttachmentState,
            )
        }

        // Parameter list: the six property types in order, then the int mask and a
        // DefaultConstructorMarker, matching Kotlin's defaults constructor.
        val constructor =
            constructorRef ?: NetworkMediaAttachment::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    TruthMediaType::class.java,
                    NetworkMediaAttachmentState::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { constructorRef = it }

        // id is checked before invoking, since the defaults constructor would not reject a null.
        // For example, {"url":"x"} reaches this line and throws missingProperty naming id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        // Null type or state arguments are replaced by Unknown because their bits are still set.
        // For example, {"id":"7"} yields null url, previewUrl and description with type and state
        // Unknown.
        return constructor.newInstance(
            id,
            url,
            previewUrl,
            description,
            type,
            state,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkMediaAttachment?,
    ) {
        // Only the nullSafe wrapper can emit JSON null for a whole attachment.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.name("preview_url")
        nullableStringAdapter.toJson(writer, value.previewUrl)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("type")
        truthMediaTypeAdapter.toJson(writer, value.type)

        // The state property is written under "processing", matching the key fromJson reads.
        writer.name("processing")
        networkMediaAttachmentStateAdapter.toJson(writer, value.state)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkMediaAttachment)"
}
