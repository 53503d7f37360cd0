/*
 * Converts LiveContentProgram to and from a JSON object keyed title, description, start_time and
 * end_time. The three required strings are read through a String adapter and throw at once on JSON
 * null. Description uses a nullable adapter and is the only field tracked in a presence mask. If
 * description was read, fromJson calls the primary constructor; otherwise it calls the
 * default-argument constructor, looked up by reflection and cached in constructorRef. toJson
 * writes all four keys in a fixed order.
 */
package com.torletor.core.data.models

import app.flow.ToStringHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class LiveContentProgramJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveContentProgram>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "start_time",
      "end_time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Has the same String type as stringAdapter, but no null check follows its reads, so a JSON null
   * description stays null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * Filled on the first fromJson call that lacks description; volatile so that other threads see
   * the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<LiveContentProgram>? = null

  public override fun toString(): String = ToStringHelper.build(40,
      "GeneratedJsonAdapter(LiveContentProgram)")

  public override fun fromJson(reader: JsonReader): LiveContentProgram {
    var title: String? = null
    var description: String? = null
    var startTime: String? = null
    var endTime: String? = null
    reader.beginObject()
    // Only bit 1, the position of the description parameter, is ever cleared; the required fields
    // need no bit because they have no default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          startTime = stringAdapter.fromJson(reader)
          if (startTime == null) {
            throw Util.unexpectedNull("startTime", "start_time", reader)
          }
        }
        3 -> {
          endTime = stringAdapter.fromJson(reader)
          if (endTime == null) {
            throw Util.unexpectedNull("endTime", "end_time", reader)
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Example: with all four keys present the mask is -1 and 0xfffffffd = 0xfffffffd, so this
    // branch runs. Without description the mask stays -1, and the set bit 1 makes the defaults
    // constructor supply null.
    if (mask0 == 0xfffffffd.toInt()) {
      return LiveContentProgram(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
        endTime = endTime ?: throw Util.missingProperty("endTime", "end_time", reader)
      )
    }
    // Description was absent: use the synthetic defaults constructor with the presence mask
    val localConstructor = this.constructorRef ?: LiveContentProgram::class.java.getDeclaredConstructor(java.lang.String::class.java,
        java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Required fields are checked before the reflective call, so a missing title fails with
    // missingProperty here just as it does in the branch above.
    return localConstructor.newInstance(
      title ?: throw Util.missingProperty("title", "title", reader),
      description,
      startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
      endTime ?: throw Util.missingProperty("endTime", "end_time", reader),
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value: LiveContentProgram?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("start_time")
    stringAdapter.toJson(writer, value.startTime)
    writer.name("end_time")
    stringAdapter.toJson(writer, value.endTime)
    writer.endObject()
  }
}
