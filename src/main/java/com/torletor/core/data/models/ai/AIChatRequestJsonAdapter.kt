/*
 * Moshi adapter for AIChatRequest that reads keys into locals and tracks in a bitmask which
 * defaulted fields were seen. If every defaulted field is present it calls the constructor
 * directly; otherwise it calls the reflective defaults constructor so that missing fields take
 * their declared defaults. A missing or null content throws in either path.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

@Suppress("unused")
class AIChatRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AIChatRequest>() {
  private val options = JsonReader.Options.of("content", "conversation_id", "stream",
      "chunk_stream")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "content")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "conversationId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "stream")

  @Volatile
  private var constructorRef: Constructor<AIChatRequest>? = null

  /**
   * stream starts as false here, but if the key is absent its bit stays set and the defaults
   * constructor substitutes true.
   */
  override fun fromJson(reader: JsonReader): AIChatRequest {
    var content: String? = null
    var conversationId: String? = null
    var stream: Boolean? = false
    var chunkStream: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // content has no default, so no bit is cleared for it and bit 0 of mask0 always stays
          // set.
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
        }
        1 -> {
          conversationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          stream = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stream", "stream",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          chunkStream = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chunkStream",
              "chunk_stream", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xfffffff1 means bits 1 to 3 were cleared and bit 0 is still set, so every
    // defaulted field was read and the non-null assertions below cannot fail.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AIChatRequest(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            conversationId = conversationId,
            stream = stream!!,
            chunkStream = chunkStream!!
        )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          AIChatRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { constructorRef = it }
      // For example, JSON with only content and stream gives a mask of 0xfffffffb, so
      // conversationId takes null and chunkStream takes false from their defaults.
      return localConstructor.newInstance(
        content ?: throw Util.missingProperty("content", "content", reader),
        /* conversationId */ conversationId,
        /* stream */ stream,
        /* chunkStream */ chunkStream,
        /* mask0 */ mask0,
        /* constructor marker */ null)
    }
  }

  /**
   * All four keys are always written, including a null conversation_id.
   */
  override fun toJson(writer: JsonWriter, value: AIChatRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("conversation_id")
    nullableStringAdapter.toJson(writer, value.conversationId)
    writer.name("stream")
    booleanAdapter.toJson(writer, value.stream)
    writer.name("chunk_stream")
    booleanAdapter.toJson(writer, value.chunkStream)
    writer.endObject()
  }

  /**
   * The capacity of 35 fits this text exactly.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter").append('(').append("AIChatRequest").append(')')
  }
}
