/*
 * Converts MediaPlaceholder to and from JSON with Moshi using seven keys, and leaves every
 * @Transient property out in both directions. fromJson reads the keys in any order and skips
 * unknown ones. It tracks which defaulted parameters were present in mask0 and calls the primary
 * constructor only when all five defaulted JSON fields appeared; otherwise it uses the cached
 * default-argument constructor. One nullable String adapter serves status_id, description and
 * file_remote_url.
 */
package com.torletor.app.data.models.placeholder

import com.torletor.app.data.models.TruthMediaType

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class MediaPlaceholderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaPlaceholder>() {
  /**
   * selectName returns the position in this list, which is the branch number in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "status_id", "complete", "description", "file_remote_url", "type",
      "state")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val statusIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "statusId")

  private val completeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "complete")

  private val typeAdapter: JsonAdapter<TruthMediaType> = moshi.adapter(TruthMediaType::class.java,
      emptySet(), "type")

  private val stateAdapter: JsonAdapter<MediaPlaceholderState?> =
      moshi.adapter(MediaPlaceholderState::class.java, emptySet(), "state")

  @Volatile
  private var constructorCache: Constructor<MediaPlaceholder>? = null

  override fun fromJson(reader: JsonReader): MediaPlaceholder {
    var id: String? = null
    var statusId: String? = null
    var complete: Boolean? = false
    var description: String? = null
    var fileRemoteUrl: String? = null
    var type: TruthMediaType? = null
    var state: MediaPlaceholderState? = null
    // Cleared bits mark parameters read from JSON; the others take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)

        }
        1 -> {
          statusId = statusIdAdapter.fromJson(reader)
        }
        2 -> {
          complete = completeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("complete", "complete", reader)

          // Each cleared bit is the constructor parameter index: complete 2, description 3,
          // file_remote_url 4, type 7 and state 11. statusId has no default, so it gets no bit.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          description = statusIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          fileRemoteUrl = statusIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          type = typeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)

          mask0 = mask0 and 0xffffff7f.toInt()
        }
        6 -> {
          // An explicit JSON null clears the bit and yields a null state, whereas an absent key
          // leaves the default Pending.
          state = stateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff763 is -1 with bits 2, 3, 4, 7 and 11 cleared, so this branch needs all five
    // defaulted keys. That is why complete!! and the cast on type cannot fail here.
    if (mask0 == 0xfffff763.toInt()) {
      return MediaPlaceholder(
        id = id ?:
            throw Util.missingProperty("id", "id", reader),
        statusId = statusId,
        complete = complete!!,
        description = description,
        fileRemoteUrl = fileRemoteUrl,
        type = type as TruthMediaType,
        state = state
      )
    } else {
      // For {"id":"x","type":"Video"} the mask is 0xffffff7f, so this path runs, and complete,
      // description, file_remote_url and state take their defaults.
      val localConstructor = constructorCache
          ?: MediaPlaceholder::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, TruthMediaType::class.java,
              Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, String::class.java,
              MediaPlaceholderState::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorCache = it}
      // The @Transient slots get null, 0f or 0, but bits 5, 6, 8, 9, 10 and 12 stay set, so their
      // declared defaults apply. A missing type likewise arrives as null with bit 7 set, which
      // gives Unknown.
      return localConstructor.newInstance(
        id ?:
            throw Util.missingProperty("id", "id", reader),
        statusId,
        complete,
        description,
        fileRemoteUrl,
        null,
        null,
        type,
        0f,
        0f,
        null, state,
        0,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaPlaceholder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order. Progress, URIs and uploadAttempts are never emitted,
    // so a JSON round trip resets them to their defaults.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("status_id")
    statusIdAdapter.toJson(writer, value_.statusId)
    writer.name("complete")
    completeAdapter.toJson(writer, value_.complete)
    writer.name("description")
    statusIdAdapter.toJson(writer, value_.description)
    writer.name("file_remote_url")
    statusIdAdapter.toJson(writer, value_.fileRemoteUrl)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MediaPlaceholder").append(')') }
}
