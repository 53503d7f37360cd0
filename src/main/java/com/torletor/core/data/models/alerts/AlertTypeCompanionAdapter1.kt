/*
 * Maps the JSON string of an alert type to an AlertType object and back, writing the type's key on
 * output. Reading matches the string against a fixed set of names and creates a new object on each
 * call; any other string becomes UnknownAlertType.
 */
package com.torletor.core.data.models.alerts

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import vc.AlertType
import vc.FollowsAlertType
import vc.GroupDemotionAlertType
import vc.GroupPromotionAlertType
import vc.GroupRequestsAlertType
import vc.MarketingMessageAlertType
import vc.MentionAlertType
import vc.PollCloseAlertType
import vc.PollVotesAlertType
import vc.QuoteAlertType
import vc.ReactionsAlertType
import vc.ReblogsAlertType
import vc.ReplyAlertType
import vc.SubscribedStatusAlertType
import vc.TvReminderAlertType
import vc.UnknownAlertType

class AlertTypeCompanionAdapter1 : JsonAdapter<AlertType>() {
  @ToJson
  override fun toJson(writer: JsonWriter, value: AlertType?) {
    // A null value writes a JSON null, because key is only read from a non-null value.
    writer.value(value?.key)
  }

  @FromJson
  override fun fromJson(reader: JsonReader): AlertType {
    // Three of these branches pass their name to the constructor. Any name not listed maps to
    // UnknownAlertType("unknown") instead of throwing.
    return when (reader.nextString()) {
        "follows" -> FollowsAlertType()
      "group_demotion" -> GroupDemotionAlertType()
        "group_promotion" -> GroupPromotionAlertType()
        "group_requests" -> GroupRequestsAlertType("group_requests")
        "marketing_message" -> MarketingMessageAlertType()
        "mention" -> MentionAlertType("mention")
        "poll_close" -> PollCloseAlertType()
        "poll_votes" -> PollVotesAlertType("poll_votes")
        "quote" -> QuoteAlertType()
        "reactions" -> ReactionsAlertType()
        "reblogs" -> ReblogsAlertType()
        "reply" -> ReplyAlertType()
        "subscribed_status" -> SubscribedStatusAlertType()
        "tv_reminder" -> TvReminderAlertType()
        else -> UnknownAlertType("unknown")
    }
  }
}
