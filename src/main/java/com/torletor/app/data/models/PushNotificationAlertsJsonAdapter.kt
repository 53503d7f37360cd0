/*
 * Reads and writes PushNotificationAlerts as a JSON object of eighteen optional boolean keys.
 * fromJson keeps one nullable local per key and assigns it from the shared booleanAdapter when its
 * index comes up. It then passes all eighteen to the constructor, so an absent key and a key set
 * to null both end as null. writePushNotificationAlerts writes every key in the same order as
 * options.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PushNotificationAlertsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushNotificationAlerts>() {
  public override fun toJson(writer: JsonWriter, value: PushNotificationAlerts?): Unit =
      writePushNotificationAlerts(writer, value)

  /**
   * Eighteen names whose positions 0 to 17 are the branch numbers in fromJson. Adding a key means
   * adding it here, plus a local, a branch, a constructor argument and a write, all kept in the
   * same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("follow", "favourite",
      "follow_request", "chat", "reblog", "mention", "poll", "poll_vote", "poll_completed",
      "group_mention", "group_reblog", "group_favourite", "group_approval", "group_delete",
      "group_promoted", "group_request", "tv_reminder", "status")

  /**
   * Requested for the boxed Boolean type to match the Boolean? fields, and reused for all eighteen
   * of them.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "follow")

  /**
   * The capacity of 44 is 21 for the prefix, 22 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PushNotificationAlerts").append(')')
    }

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
    var tvReminder: Boolean? = null
    var status: Boolean? = null
    reader.h()
    while (reader.p()) {
      when (reader.G(options)) {
        -1 -> {
          // A name outside options falls here, and nothing is stored for it. Example:
          // {"follow":true,"extra":1} yields follow = true, skips extra and leaves the other
          // seventeen null.
          reader.H()
          reader.I()
        }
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
        16 -> tvReminder = booleanAdapter.fromJson(reader)
        // status is the last entry, at 17. No branch checks for a repeated key, so a repeat simply
        // overwrites the earlier value.
        17 -> status = booleanAdapter.fromJson(reader)
      }
    }
    reader.l()
    // Every argument is passed, even when null, so default values declared on the constructor are
    // not used here, unlike the mask handling in PollsJsonAdapter.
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
        tvReminder = tvReminder,
        status = status,
    )
  }

  /**
   * A null value throws rather than producing JSON null, so callers that need nulls must wrap the
   * adapter, as the message says.
   */
  public fun writePushNotificationAlerts(writer: JsonWriter, `value`: PushNotificationAlerts?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // These literal key strings must match options exactly, or written objects would read back
    // with those fields null.
    writer.h()
    writer.u("follow")
    booleanAdapter.toJson(writer, value.follow)
    writer.u("favourite")
    booleanAdapter.toJson(writer, value.favourite)
    writer.u("follow_request")
    booleanAdapter.toJson(writer, value.followRequest)
    writer.u("chat")
    booleanAdapter.toJson(writer, value.chat)
    writer.u("reblog")
    booleanAdapter.toJson(writer, value.reblog)
    writer.u("mention")
    booleanAdapter.toJson(writer, value.mention)
    writer.u("poll")
    booleanAdapter.toJson(writer, value.poll)
    writer.u("poll_vote")
    booleanAdapter.toJson(writer, value.pollVote)
    writer.u("poll_completed")
    booleanAdapter.toJson(writer, value.pollCompleted)
    writer.u("group_mention")
    booleanAdapter.toJson(writer, value.groupMention)
    writer.u("group_reblog")
    booleanAdapter.toJson(writer, value.groupReblog)
    writer.u("group_favourite")
    booleanAdapter.toJson(writer, value.groupFavourite)
    writer.u("group_approval")
    booleanAdapter.toJson(writer, value.groupApproval)
    writer.u("group_delete")
    booleanAdapter.toJson(writer, value.groupDelete)
    writer.u("group_promoted")
    booleanAdapter.toJson(writer, value.groupPromoted)
    writer.u("group_request")
    booleanAdapter.toJson(writer, value.groupRequest)
    writer.u("tv_reminder")
    booleanAdapter.toJson(writer, value.tvReminder)
    writer.u("status")
    booleanAdapter.toJson(writer, value.status)
    writer.n()
  }
}
