/*
 * Converts NetworkNewStatus to and from a JSON object with Moshi, mapping sixteen properties to
 * snake_case keys. The options table fixes each key's index, and both the when branches in
 * fromJson and the write order in toJson follow that same sequence. Field adapters are resolved
 * once from the Moshi instance at construction and then reused. One nullable string adapter serves
 * six keys and one Boolean adapter serves four. Reading collects each key into a local, then
 * checks the three required values and builds the object in a single constructor call.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.torletor.app.data.models.NewPoll
import com.torletor.app.data.models.StatusVisibility
import ff.a_2

/**
 * Generated Moshi adapter for [NetworkNewStatus]
 */
class NetworkNewStatusJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkNewStatus>() {
  /**
   * selectName returns the position of the key in this list, so inserting or reordering names here
   * requires renumbering the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status_id", "status", "title",
      "media", "poll", "sensitive", "in_reply_to_id", "quote_id", "group_id",
      "group_timeline_visible", "visibility", "scheduled_at", "content_type", "spoiler_text",
      "published", "draft")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "editingStatusId")

  /**
   * The status and title reads guard this adapter's result with an elvis throw, so an explicit
   * JSON null for either key fails instead of reaching a non-null constructor parameter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val mediaListAdapter: JsonAdapter<List<NetworkMediaDescription>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkMediaDescription::class.java),
      emptySet(), "media")

  private val pollAdapter: JsonAdapter<NewPoll?> = moshi.adapter(NewPoll::class.java, emptySet(),
      "poll")

  /**
   * Uses the boxed Boolean type, so a JSON null or a missing key leaves the property null rather
   * than false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sensitive")

  private val visibilityAdapter: JsonAdapter<StatusVisibility?> =
      moshi.adapter(StatusVisibility::class.java, emptySet(), "visibility")

  private val scheduledAtAdapter: JsonAdapter<a_2?> = moshi.adapter(a_2::class.java,
      emptySet(), "scheduledAt")

  /**
   * Writes every key in the options order whatever the values are; whether a null property
   * actually appears as null in the output depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkNewStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status_id")
    nullableStringAdapter.toJson(writer, value_.editingStatusId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.text)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("media")
    mediaListAdapter.toJson(writer, value_.media)
    writer.name("poll")
    pollAdapter.toJson(writer, value_.poll)
    writer.name("sensitive")
    booleanAdapter.toJson(writer, value_.sensitive)
    writer.name("in_reply_to_id")
    nullableStringAdapter.toJson(writer, value_.inReplyToId)
    writer.name("quote_id")
    nullableStringAdapter.toJson(writer, value_.quoteId)
    writer.name("group_id")
    nullableStringAdapter.toJson(writer, value_.groupId)
    writer.name("group_timeline_visible")
    booleanAdapter.toJson(writer, value_.shareGroupTruthToFeed)
    writer.name("visibility")
    visibilityAdapter.toJson(writer, value_.visibility)
    writer.name("scheduled_at")
    scheduledAtAdapter.toJson(writer, value_.scheduledAt)
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("spoiler_text")
    nullableStringAdapter.toJson(writer, value_.spoilerText)
    writer.name("published")
    booleanAdapter.toJson(writer, value_.published)
    writer.name("draft")
    booleanAdapter.toJson(writer, value_.drafted)
    writer.endObject()
  }

  /**
   * Absent optional keys stay null because the constructor receives every argument explicitly, so
   * no default declared on NetworkNewStatus is used. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): NetworkNewStatus {
    reader.beginObject()
    var editingStatusId: String? = null
    var text: String? = null
    var title: String? = null
    var media: List<NetworkMediaDescription>? = null
    var poll: NewPoll? = null
    var sensitive: Boolean? = null
    var inReplyToId: String? = null
    var quoteId: String? = null
    var groupId: String? = null
    var shareGroupTruthToFeed: Boolean? = null
    var visibility: StatusVisibility? = null
    var scheduledAt: a_2? = null
    var contentType: String? = null
    var spoilerText: String? = null
    var published: Boolean? = null
    var drafted: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> editingStatusId = nullableStringAdapter.fromJson(reader)
        1 -> {
          // An explicit null for a required key fails here with unexpectedNull, which names both
          // the property and its JSON key.
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "status", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        3 -> {
          media = mediaListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
        }
        4 -> poll = pollAdapter.fromJson(reader)
        5 -> sensitive = booleanAdapter.fromJson(reader)
        6 -> inReplyToId = nullableStringAdapter.fromJson(reader)
        7 -> quoteId = nullableStringAdapter.fromJson(reader)
        8 -> groupId = nullableStringAdapter.fromJson(reader)
        9 -> shareGroupTruthToFeed = booleanAdapter.fromJson(reader)
        10 -> visibility = visibilityAdapter.fromJson(reader)
        11 -> scheduledAt = scheduledAtAdapter.fromJson(reader)
        12 -> contentType = nullableStringAdapter.fromJson(reader)
        13 -> spoilerText = nullableStringAdapter.fromJson(reader)
        14 -> published = booleanAdapter.fromJson(reader)
        15 -> drafted = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value pending; skipValue consumes it so that the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared fails with missingProperty only after the whole object
    // has been consumed. For example, {"status":"hi","media":[]} throws for title.
    return NetworkNewStatus(
        editingStatusId = editingStatusId,
        text = text ?: throw Util.missingProperty("text", "status", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        media = media ?: throw Util.missingProperty("media", "media", reader),
        poll = poll,
        sensitive = sensitive,
        inReplyToId = inReplyToId,
        quoteId = quoteId,
        groupId = groupId,
        shareGroupTruthToFeed = shareGroupTruthToFeed,
        visibility = visibility,
        scheduledAt = scheduledAt,
        contentType = contentType,
        spoilerText = spoilerText,
        published = published,
        drafted = drafted
    )
  }

  /**
   * Capacity 38 is the exact length of GeneratedJsonAdapter(NetworkNewStatus): 21 + 16 + 1
   * characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NetworkNewStatus").append(')') }
}
