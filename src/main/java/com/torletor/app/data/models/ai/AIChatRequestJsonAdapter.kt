/*
 * Converts AIChatRequest to and from JSON with Moshi, reusing string, nullable-string and boolean
 * adapters created once. Reading records in a bit mask which optional keys appeared. It then calls
 * the plain constructor when all of them did, or else the reflected Kotlin defaults constructor,
 * so absent fields get their declared defaults. Writing emits all four keys in a fixed order.
 */
package com.torletor.app.data.models.ai

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import util.Util
import java.lang.reflect.Constructor

class AIChatRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AIChatRequest>() {

    /**
     * selectName returns positions in this list, so the when branches 0 to 3 must keep this same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content", "conversation_id", "stream", "chunk_stream"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "conversationId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "stream")

    @Volatile
    private var constructorCache: Constructor<AIChatRequest>? = null

    override fun fromJson(reader: JsonReader): AIChatRequest {
        var content: String? = null
        var conversationId: String? = null
        // When a key is absent its mask bit stays set and the defaults constructor uses the class
        // default instead, so a missing stream ends up true, not this false.
        var stream: Boolean? = false
        var chunkStream: Boolean? = false
        // Each optional property that was read clears its bit; the rest fall back to defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> {
                    conversationId = nullableStringAdapter.fromJson(reader)
                    // Bits 1, 2 and 3 belong to conversationId, stream and chunkStream. Bit 0
                    // (content) is never cleared because content has no default.
                    mask = mask and -3
                }
                2 -> {
                    stream = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stream", "stream", reader)
                    mask = mask and -5
                }
                3 -> {
                    chunkStream = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chunkStream", "chunk_stream", reader)
                    mask = mask and -9
                }
                -1 -> {
                    // Keys outside the four known names are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional properties were present, so no defaults are needed.
        if (mask == -15) {
            // With all three optional keys read, -1 and -3 and -5 and -9 gives -15, so this path
            // runs. A missing content still throws here.
            return AIChatRequest(
                content = content
                    ?: throw Util.missingProperty("content", "content", reader),
                conversationId = conversationId,
                stream = stream!!,
                chunkStream = chunkStream!!
            )
        }

        val localConstructor = constructorCache ?: AIChatRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Boolean::class.java,
            Boolean::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorCache = it }
        // Set mask bits tell this constructor which arguments to replace with their defaults, and
        // the trailing null fills its marker parameter.
        return localConstructor.newInstance(
            content ?: throw Util.missingProperty("content", "content", reader),
            conversationId,
            stream,
            chunkStream,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AIChatRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content"); stringAdapter.toJson(writer, value_.content)
        writer.name("conversation_id"); nullableStringAdapter.toJson(writer, value_.conversationId)
        writer.name("stream"); booleanAdapter.toJson(writer, value_.stream)
        writer.name("chunk_stream"); booleanAdapter.toJson(writer, value_.chunkStream)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AIChatRequest)"
}
