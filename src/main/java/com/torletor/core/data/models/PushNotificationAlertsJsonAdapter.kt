/*
 * Converts PushNotificationAlerts to and from a JSON object using Moshi's streaming reader and
 * writer. fromJson walks the object's keys once, matches each key by index against the options
 * table, reads each value with one shared Boolean adapter and builds the model at the end. toJson
 * writes all eighteen keys in a fixed order. The options table, the when branches in fromJson and
 * the key names in toJson are kept in step only by hand.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushNotificationAlertsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushNotificationAlerts>() {
  /**
   * The order of keys here sets the index that selectName returns: "follow" is 0 and "status" is
   * 17. Each when branch below depends on that position, so inserting a key in the middle shifts
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("follow", "favourite",
      "follow_request", "chat", "reblog", "mention", "poll", "poll_vote", "poll_completed",
      "group_mention", "group_reblog", "group_favourite", "group_approval", "group_delete",
      "group_promoted", "group_request", "tv_reminder", "status")

  /**
   * One adapter for the boxed Boolean serves all eighteen keys, and boxing lets a JSON null come
   * back as null; the "follow" argument is only a label passed to Moshi, even though the adapter
   * is reused for every key.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "follow")

  /**
   * A key that never appears keeps its null default, and a key given twice keeps its last value.
   * For example, {"follow":true,"extra":1} sets follow to true, skips extra and leaves the other
   * seventeen flags null.
   */
  public override fun fromJson(reader: JsonReader): PushNotificationAlerts {
    var follow: Boolean? = null
    var favourite: Boolean? = null
    var followRequest: Boolean? = null
    var chat: Boolean? = null
    var reblog: Boolean? = null
    var mention: Boolean? = null
    var poll: Boolean? = null
    var pollVote: Boolean? = null
    var pollCompleted: Boolean? = null
    var groupMention: Boolean? = null
    var groupReblog: Boolean? = null
    var groupFavourite: Boolean? = null
    var groupApproval: Boolean? = null
    var groupDelete: Boolean? = null
    var groupPromoted: Boolean? = null
    var groupRequest: Boolean? = null
    var tv_reminder: Boolean? = null
    var status: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> follow = booleanAdapter.fromJson(reader)
        1 -> favourite = booleanAdapter.fromJson(reader)
        2 -> followRequest = booleanAdapter.fromJson(reader)
        3 -> chat = booleanAdapter.fromJson(reader)
        4 -> reblog = booleanAdapter.fromJson(reader)
        5 -> mention = booleanAdapter.fromJson(reader)
        6 -> poll = booleanAdapter.fromJson(reader)
        7 -> pollVote = booleanAdapter.fromJson(reader)
        8 -> pollCompleted = booleanAdapter.fromJson(reader)
        9 -> groupMention = booleanAdapter.fromJson(reader)
        10 -> groupReblog = booleanAdapter.fromJson(reader)
        11 -> groupFavourite = booleanAdapter.fromJson(reader)
        12 -> groupApproval = booleanAdapter.fromJson(reader)
        13 -> groupDelete = booleanAdapter.fromJson(reader)
        14 -> groupPromoted = booleanAdapter.fromJson(reader)
        15 -> groupRequest = booleanAdapter.fromJson(reader)
        16 -> tv_reminder = booleanAdapter.fromJson(reader)
        17 -> status = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so keys this
          // model does not know do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves any enclosing reader ready for its next
    // key.
    reader.endObject()
    return PushNotificationAlerts(
        follow = follow,
        favourite = favourite,
        followRequest = followRequest,
        chat = chat,
        reblog = reblog,
        mention = mention,
        poll = poll,
        pollVote = pollVote,
        pollCompleted = pollCompleted,
        groupMention = groupMention,
        groupReblog = groupReblog,
        groupFavourite = groupFavourite,
        groupApproval = groupApproval,
        groupDelete = groupDelete,
        groupPromoted = groupPromoted,
        groupRequest = groupRequest,
        tv_reminder = tv_reminder,
        status = status
    )
  }

  public override fun toJson(writer: JsonWriter, value: PushNotificationAlerts?) {
    // A null model is rejected rather than written as a JSON null; callers that need null output
    // must use the nullSafe wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key's name is written before its value, including for null flags, in the same order as
    // the options table.
    writer.beginObject()
    writer.name("follow")
    booleanAdapter.toJson(writer, value.follow)
    writer.name("favourite")
    booleanAdapter.toJson(writer, value.favourite)
    writer.name("follow_request")
    booleanAdapter.toJson(writer, value.followRequest)
    writer.name("chat")
    booleanAdapter.toJson(writer, value.chat)
    writer.name("reblog")
    booleanAdapter.toJson(writer, value.reblog)
    writer.name("mention")
    booleanAdapter.toJson(writer, value.mention)
    writer.name("poll")
    booleanAdapter.toJson(writer, value.poll)
    writer.name("poll_vote")
    booleanAdapter.toJson(writer, value.pollVote)
    writer.name("poll_completed")
    booleanAdapter.toJson(writer, value.pollCompleted)
    writer.name("group_mention")
    booleanAdapter.toJson(writer, value.groupMention)
    writer.name("group_reblog")
    booleanAdapter.toJson(writer, value.groupReblog)
    writer.name("group_favourite")
    booleanAdapter.toJson(writer, value.groupFavourite)
    writer.name("group_approval")
    booleanAdapter.toJson(writer, value.groupApproval)
    writer.name("group_delete")
    booleanAdapter.toJson(writer, value.groupDelete)
    writer.name("group_promoted")
    booleanAdapter.toJson(writer, value.groupPromoted)
    writer.name("group_request")
    booleanAdapter.toJson(writer, value.groupRequest)
    writer.name("tv_reminder")
    booleanAdapter.toJson(writer, value.tv_reminder)
    writer.name("status")
    booleanAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length of "GeneratedJsonAdapter(PushNotificationAlerts)", so the
   * builder never has to grow.
   */
  public override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("PushNotificationAlerts").append(')')
  }
}
