/*
 * Converts LiveContent to and from a JSON object with five keys, all required and none nullable.
 * fromJson stores each known key in a local and throws at once on an explicit JSON null. After the
 * object closes it throws for any key that never appeared, then passes the values to the
 * LiveContent constructor. Unknown keys are skipped, and a repeated key keeps its last value.
 * toJson writes all five keys in the order of the options list.
 */
package com.torletor.core.data.models

import app.flow.ToStringHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class LiveContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveContent>() {
  /**
   * selectName returns a key's index in this list, and the when branches in fromJson use those
   * indexes as their cases, so the two must stay aligned.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("channel_id", "name", "image_url", "redirect_url", "program")

  /**
   * The third argument only names the field in error messages; one int adapter and one string
   * adapter serve every field of their type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channelId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val programAdapter: JsonAdapter<LiveContentProgram> =
      moshi.adapter(LiveContentProgram::class.java, emptySet(), "tvProgram")

  public override fun fromJson(reader: JsonReader): LiveContent {
    var channelId: Int? = null
    var name: String? = null
    var imageUrl: String? = null
    var redirectUrl: String? = null
    var tvProgram: LiveContentProgram? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName gives -1 for a name not in options; skipName and skipValue drop both halves
          // of that entry so the loop can continue.
          reader.skipName()
          reader.skipValue()
        }
        0 -> channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
            "channel_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)
        3 -> redirectUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUrl",
            "redirect_url", reader)
        4 -> tvProgram = programAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tvProgram",
            "program", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Absent keys are only detected here, after endObject, so a document without channel_id fails
    // with missingProperty, while an explicit null fails earlier with unexpectedNull.
    return LiveContent(
      channelId = channelId ?: throw Util.missingProperty("channelId", "channel_id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
      redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirect_url", reader),
      tvProgram = tvProgram ?: throw Util.missingProperty("tvProgram", "program", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LiveContent?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel_id")
    intAdapter.toJson(writer, value.channelId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("redirect_url")
    stringAdapter.toJson(writer, value.redirectUrl)
    writer.name("program")
    programAdapter.toJson(writer, value.tvProgram)
    writer.endObject()
  }

  public override fun toString(): String = ToStringHelper.build(33, "GeneratedJsonAdapter(LiveContent)")
}
