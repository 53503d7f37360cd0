/*
 * Reads and writes ReactionBody as a JSON object whose only key, reaction, is decoded by the
 * Reaction adapter. Unknown keys are skipped. A null value or a missing key ends parsing with a
 * Moshi exception that names the property and the JSON key.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi

import S5.Util

class ReactionBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReactionBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reaction")

  private val reactionAdapter: JsonAdapter<Reaction> = moshi.adapter(Reaction::class.java, emptySet(), "reaction")

  override fun fromJson(reader: JsonReader): ReactionBody {
    var reaction: Reaction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reaction = reactionAdapter.fromJson(reader)
          // A reaction given as JSON null is rejected here, before the object is built.
          if (reaction == null) {
            throw Util.unexpectedNull("reaction", "reaction", reader)
          }
        }
        -1 -> {
          // Keys other than reaction are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing reaction key is reported only once the whole object has been read.
    return ReactionBody(
      reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReactionBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reaction")
    reactionAdapter.toJson(writer, value_.reaction)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ReactionBody").append(')') }
}
