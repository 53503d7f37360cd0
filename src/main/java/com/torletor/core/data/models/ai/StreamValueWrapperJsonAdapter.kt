/*
 * Converts StreamValueWrapper to and from JSON, using the snake_case keys conversation_id and
 * search_results and the plain keys id, content and images. All five parameters default to null,
 * so fromJson tracks each key it sees in a bit mask. After the object closes, it calls the
 * constructor directly when every key appeared, or else calls the cached defaults constructor with
 * the mask. The three string fields share one adapter, while the two lists use adapters built for
 * List of AISource and List of AIResultImage.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class StreamValueWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<StreamValueWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "conversation_id",
      "search_results", "content", "images")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val searchResultsAdapter: JsonAdapter<List<AISource>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AISource::class.java), emptySet(),
      "searchResults")

  private val imagesAdapter: JsonAdapter<List<AIResultImage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AIResultImage::class.java),
      emptySet(), "images")

  /**
   * Filled on the first object that lacks any key and reused after that; volatile so other threads
   * see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<StreamValueWrapper>? = null

  override fun fromJson(reader: JsonReader): StreamValueWrapper? {
    var id: String? = null
    var conversationId: String? = null
    var searchResults: List<AISource>? = null
    var content: String? = null
    var images: List<AIResultImage>? = null
    // Bits 1, 2, 4, 8 and 16 stand for id, conversation_id, search_results, content and images,
    // and a set bit means use the default. For example, with only id and content present, -1 and
    // -2 and -9 gives -10. That leaves bits 2, 4 and 16 set, so the other three fields default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }

        1 -> {
          conversationId = stringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }

        2 -> {
          searchResults = searchResultsAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }

        3 -> {
          content = stringAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }

        4 -> {
          images = imagesAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Clearing all five low bits from -1 gives -32, so only an object with every key takes this
    // path.
    return if (mask0 == -32) {
      // All parameters with defaults are set, invoke the constructor directly
      StreamValueWrapper(
          id = id,
          conversationId = conversationId,
          searchResults = searchResults,
          content = content,
          images = images
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<StreamValueWrapper> = this.constructorRef ?:
          StreamValueWrapper::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          id,
          conversationId,
          searchResults,
          content,
          images,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StreamValueWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Null fields are passed to the writer as null; whether the key then appears depends on the
    // writer's serializeNulls setting.
    stringAdapter.toJson(writer, value.id)
    writer.name("conversation_id")
    stringAdapter.toJson(writer, value.conversationId)
    writer.name("search_results")
    searchResultsAdapter.toJson(writer, value.searchResults)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("images")
    imagesAdapter.toJson(writer, value.images)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter").append('(').append("StreamValueWrapper").append(')')
  }
}
