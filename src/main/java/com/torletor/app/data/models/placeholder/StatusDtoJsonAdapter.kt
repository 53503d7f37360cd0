/*
 * Converts StatusDto to and from JSON with Moshi. fromJson matches each key against a fixed
 * options table and reads it with a per-type adapter built once in the constructor. It also clears
 * bits in a mask for each defaulted parameter it sees. If both defaulted fields were read it calls
 * the constructor directly; otherwise it finds and caches the synthetic defaults constructor and
 * passes the mask. toJson writes all fifteen keys in the same fixed order.
 */
package com.torletor.app.data.models.placeholder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.torletor.app.data.api.service.status.StatusApiService.StatusVisibility
import com.torletor.app.data.models.NewPoll
import java.lang.reflect.Constructor

public class StatusDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatusDto>() {
  /**
   * Order matters here: selectName returns the index into this list. Positions 0 to 14 must stay
   * aligned with the when branches in fromJson and with bits 11 and 12 of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "visibility", "group_id",
      "in_reply_to_id", "quote_id", "content_type", "scheduled_at", "sensitive", "to",
      "spoiler_text", "group_timeline_visible", "published", "poll", "media")

  /**
   * The last argument is only the property name used in error messages. The elvis at the id branch
   * turns a JSON null into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableStatusVisibilityAdapter: JsonAdapter<StatusVisibility?> =
      moshi.adapter(StatusVisibility::class.java, emptySet(), "visibility")

  /**
   * javaObjectType gives the boxed Boolean, so a JSON null can become null. The booleanAdapter
   * below uses the primitive type for the non-null published field.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "sensitive")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "mentions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "published")

  private val nullableNewPollAdapter: JsonAdapter<NewPoll?> = moshi.adapter(NewPoll::class.java,
      emptySet(), "poll")

  private val nullableListOfMediaDtoAdapter: JsonAdapter<List<MediaDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaDto::class.java), emptySet(),
      "media")

  @Volatile
  private var constructorRef: Constructor<StatusDto>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StatusDto").append(')') }

  override fun fromJson(reader: JsonReader): StatusDto {
    var id: String? = null
    var status: String? = null
    var visibility: StatusVisibility? = null
    var groupId: String? = null
    var inReplyToId: String? = null
    var quoteId: String? = null
    var contentType: String? = null
    var scheduledAt: String? = null
    var sensitive: Boolean? = null
    var mentions: List<String>? = null
    var spoilerText: String? = null
    var shareGroupTruthToFeed: Boolean? = null
    // Starts as false, not the declared default of true. On the direct path this value is used
    // only after the published key was read. On the reflective path bit 12 stays set, so the
    // constructor replaces the value with true.
    var published: Boolean? = false
    var poll: NewPoll? = null
    var media: List<MediaDto>? = null
    // -1 sets every bit, marking each defaulted parameter as still missing. Only bits 11 and 12
    // match parameters that have defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id is required and non-null: a JSON null throws here, and a missing key throws after the
        // loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> visibility = nullableStatusVisibilityAdapter.fromJson(reader)
        3 -> groupId = nullableStringAdapter.fromJson(reader)
        4 -> inReplyToId = nullableStringAdapter.fromJson(reader)
        5 -> quoteId = nullableStringAdapter.fromJson(reader)
        6 -> contentType = nullableStringAdapter.fromJson(reader)
        7 -> scheduledAt = nullableStringAdapter.fromJson(reader)
        8 -> sensitive = nullableBooleanAdapter.fromJson(reader)
        9 -> mentions = nullableListOfStringAdapter.fromJson(reader)
        10 -> spoilerText = nullableStringAdapter.fromJson(reader)
        11 -> {
          shareGroupTruthToFeed = nullableBooleanAdapter.fromJson(reader)
          // Clear bit 11: the value was given, so its default is not used
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          published = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("published", "published", reader)
          // Clear bit 12: the value was given, so its default is not used
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> poll = nullableNewPollAdapter.fromJson(reader)
        14 -> media = nullableListOfMediaDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both group_timeline_visible and published present, -1 with bit 11 (0x800) and
    // bit 12 (0x1000) cleared equals 0xffffe7ff, so the plain constructor runs. If either key is
    // absent the mask differs and the defaults path runs.
    if (mask0 == 0xffffe7ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StatusDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status,
        visibility = visibility,
        groupId = groupId,
        inReplyToId = inReplyToId,
        quoteId = quoteId,
        contentType = contentType,
        scheduledAt = scheduledAt,
        sensitive = sensitive,
        mentions = mentions,
        spoilerText = spoilerText,
        shareGroupTruthToFeed = shareGroupTruthToFeed,
        published = published!!,
        poll = poll,
        media = media
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StatusDto> = this.constructorRef ?:
          StatusDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          StatusVisibility::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType, List::class.java,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
          NewPoll::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Where their bits stay set, the mask makes the synthetic constructor substitute true for
      // published and null for shareGroupTruthToFeed. The trailing null fills the
      // DefaultConstructorMarker slot.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        status,
        visibility,
        groupId,
        inReplyToId,
        quoteId,
        contentType,
        scheduledAt,
        sensitive,
        mentions,
        spoilerText,
        shareGroupTruthToFeed,
        published,
        poll,
        media,
        mask0,
        null
      )
    }
  }

  /**
   * Every key is written each time, in the same order as options. Null fields go through the
   * nullable adapters, so whether they appear in the output depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: StatusDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("visibility")
    nullableStatusVisibilityAdapter.toJson(writer, value_.visibility)
    writer.name("group_id")
    nullableStringAdapter.toJson(writer, value_.groupId)
    writer.name("in_reply_to_id")
    nullableStringAdapter.toJson(writer, value_.inReplyToId)
    writer.name("quote_id")
    nullableStringAdapter.toJson(writer, value_.quoteId)
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("scheduled_at")
    nullableStringAdapter.toJson(writer, value_.scheduledAt)
    writer.name("sensitive")
    nullableBooleanAdapter.toJson(writer, value_.sensitive)
    writer.name("to")
    nullableListOfStringAdapter.toJson(writer, value_.mentions)
    writer.name("spoiler_text")
    nullableStringAdapter.toJson(writer, value_.spoilerText)
    writer.name("group_timeline_visible")
    nullableBooleanAdapter.toJson(writer, value_.shareGroupTruthToFeed)
    writer.name("published")
    booleanAdapter.toJson(writer, value_.published)
    writer.name("poll")
    nullableNewPollAdapter.toJson(writer, value_.poll)
    writer.name("media")
    nullableListOfMediaDtoAdapter.toJson(writer, value_.media)
    writer.endObject()
  }
}
