/*
 * Converts NewTruth to and from JSON with Moshi, handing each value to a per-type adapter built
 * once from the supplied Moshi. fromJson reads keys in any order into locals and skips unknown
 * ones. It rejects required fields that are missing or null. It then builds the object with the
 * plain constructor, or, when group_timeline_visible is absent, with a cached defaults-aware
 * constructor found by reflection. toJson writes all twelve keys in a fixed order.
 */
package com.torletor.app.data.models

import com.torletor.app.data.api.service.status.StatusApiService
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewTruthJsonAdapter(moshi: Moshi) : JsonAdapter<NewTruth>() {
  /**
   * Option indices 0 to 11 match the branches in fromJson, so reordering this list means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "spoiler_text",
      "in_reply_to_id", "quote_id", "visibility", "sensitive", "media_ids", "scheduled_at", "to",
      "poll", "group_id", "group_timeline_visible")

  /**
   * The trailing name appears in Moshi error messages. status and warningText share this non-null
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Shared by inReplyToId, quotedId, scheduledAt and groupId, all of which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToId")

  private val visibilityAdapter: JsonAdapter<StatusApiService.StatusVisibility?> =
      moshi.adapter(StatusApiService.StatusVisibility::class.java, emptySet(), "visibility")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "sensitive")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "mediaIds")

  private val pollAdapter: JsonAdapter<NewPoll?> = moshi.adapter(NewPoll::class.java, emptySet(),
      "poll")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shareGroupTruthToFeed")

  @Volatile
  private var constructorCache: Constructor<NewTruth>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("NewTruth").append(')') }

  override fun fromJson(reader: JsonReader): NewTruth {
    reader.beginObject()
    // Each set bit marks a constructor parameter whose default should apply. -1 starts with all
    // bits set, and only bit 11 (0x800, shareGroupTruthToFeed) is ever cleared.
    var _mask = -1
    // Locals start null, so after the loop a null required value means its key never appeared. A
    // repeated key overwrites the earlier value.
    var status: String? = null
    var warningText: String? = null
    var inReplyToId: String? = null
    var quotedId: String? = null
    var visibility: StatusApiService.StatusVisibility? = null
    var sensitive: Boolean? = null
    var mediaIds: List<String>? = null
    var scheduledAt: String? = null
    var mentions: List<String>? = null
    var poll: NewPoll? = null
    var groupId: String? = null
    var shareGroupTruthToFeed: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed with their values so the reader stays on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here via unexpectedNull, while an absent key is caught
          // after the loop by missingProperty.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          warningText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("warningText",
              "spoiler_text", reader)
        }
        2 -> inReplyToId = nullableStringAdapter.fromJson(reader)
        3 -> quotedId = nullableStringAdapter.fromJson(reader)
        4 -> visibility = visibilityAdapter.fromJson(reader)
        5 -> {
          sensitive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sensitive",
              "sensitive", reader)
        }
        6 -> mediaIds = listOfStringAdapter.fromJson(reader)
        7 -> scheduledAt = nullableStringAdapter.fromJson(reader)
        8 -> mentions = listOfStringAdapter.fromJson(reader)
        9 -> poll = pollAdapter.fromJson(reader)
        10 -> groupId = nullableStringAdapter.fromJson(reader)
        11 -> {
          shareGroupTruthToFeed = nullableBooleanAdapter.fromJson(reader)
          // Clear the default bit for shareGroupTruthToFeed since it was present.
          _mask = _mask and 0xFFFFF7FF.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Example: with group_timeline_visible present, _mask is 0xFFFFF7FF and the plain constructor
    // runs. With it absent, _mask stays -1 and the else branch passes it on so the default null
    // applies.
    if (_mask == 0xFFFFF7FF.toInt()) {
      return NewTruth(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          warningText = warningText ?: throw Util.missingProperty("warningText", "spoiler_text",
              reader),
          inReplyToId = inReplyToId,
          quotedId = quotedId,
          visibility = visibility,
          sensitive = sensitive ?: throw Util.missingProperty("sensitive", "sensitive", reader),
          mediaIds = mediaIds,
          scheduledAt = scheduledAt,
          mentions = mentions,
          poll = poll,
          groupId = groupId,
          shareGroupTruthToFeed = shareGroupTruthToFeed
      )
    } else {
      // The types must follow NewTruth's constructor parameters in order, then the Int mask and
      // the marker that Kotlin's default-arguments constructor takes. Adding or reordering
      // properties means changing this list.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NewTruth> = this.constructorCache ?:
          NewTruth::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, StatusApiService.StatusVisibility::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, String::class.java, List::class.java,
          NewPoll::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
          }
      // The final null fills the marker slot. Required fields are still checked first, so a
      // missing status, spoiler_text or sensitive throws before construction.
      return localConstructor.newInstance(
          status ?: throw Util.missingProperty("status", "status", reader),
          warningText ?: throw Util.missingProperty("warningText", "spoiler_text", reader),
          inReplyToId,
          quotedId,
          visibility,
          sensitive ?: throw Util.missingProperty("sensitive", "sensitive", reader),
          mediaIds,
          scheduledAt,
          mentions,
          poll,
          groupId,
          shareGroupTruthToFeed,
          _mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewTruth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("spoiler_text")
    stringAdapter.toJson(writer, value_.warningText)
    writer.name("in_reply_to_id")
    nullableStringAdapter.toJson(writer, value_.inReplyToId)
    writer.name("quote_id")
    nullableStringAdapter.toJson(writer, value_.quotedId)
    writer.name("visibility")
    visibilityAdapter.toJson(writer, value_.visibility)
    writer.name("sensitive")
    booleanAdapter.toJson(writer, value_.sensitive)
    writer.name("media_ids")
    listOfStringAdapter.toJson(writer, value_.mediaIds)
    writer.name("scheduled_at")
    nullableStringAdapter.toJson(writer, value_.scheduledAt)
    writer.name("to")
    listOfStringAdapter.toJson(writer, value_.mentions)
    writer.name("poll")
    pollAdapter.toJson(writer, value_.poll)
    writer.name("group_id")
    nullableStringAdapter.toJson(writer, value_.groupId)
    writer.name("group_timeline_visible")
    nullableBooleanAdapter.toJson(writer, value_.shareGroupTruthToFeed)
    writer.endObject()
  }
}
