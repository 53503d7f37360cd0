/*
 * Maps alert keys in JSON strings to a sealed class hierarchy and back. Each subclass passes a
 * fixed key to the base constructor. The companion adapter reads a string and builds the subclass
 * whose key matches it. Writing emits the value's key. Subclasses are plain classes with no equals
 * override, so two reads of the same key give objects that are not equal.
 */
package com.torletor.app.features.alerts.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Alert type identified by its API key. Unrecognized keys map to [Unknown].
 */
sealed class AlertType(val key: String) {
    /**
     * These keys must match the strings in fromJson. A subclass added without a matching fromJson
     * branch would read back as Unknown.
     */
    class Follows : AlertType("follows")
    class MarketingMessage : AlertType("marketing_message")
    class Mention : AlertType("mention")
    class Quote : AlertType("quote")
    class Reblogs : AlertType("reblogs")
    class Reply : AlertType("reply")
    class Reactions : AlertType("reactions")
    class SubscribedStatus : AlertType("subscribed_status")
    class GroupDemotion : AlertType("group_demotion")
    class GroupPromotion : AlertType("group_promotion")
    class GroupRequests : AlertType("group_requests")
    class PollClose : AlertType("poll_close")
    class PollVotes : AlertType("poll_votes")
    class TvReminder : AlertType("tv_reminder")
    class Unknown : AlertType("unknown")

    companion object {
        val adapter: JsonAdapter<AlertType> = object : JsonAdapter<AlertType>() {
            @FromJson
            override fun fromJson(reader: JsonReader): AlertType {
                // Matching is exact and case-sensitive, so a string such as "Mention" falls
                // through to Unknown. A token that is not a string makes nextString throw.
                return when (reader.nextString()) {
                    "follows" -> Follows()
                    "marketing_message" -> MarketingMessage()
                    "mention" -> Mention()
                    "quote" -> Quote()
                    "reblogs" -> Reblogs()
                    "reply" -> Reply()
                    "reactions" -> Reactions()
                    "subscribed_status" -> SubscribedStatus()
                    "group_demotion" -> GroupDemotion()
                    "group_promotion" -> GroupPromotion()
                    "group_requests" -> GroupRequests()
                    "poll_close" -> PollClose()
                    "poll_votes" -> PollVotes()
                    "tv_reminder" -> TvReminder()
                    else -> Unknown()
                }
            }

            @ToJson
            override fun toJson(writer: JsonWriter, value: AlertType?) {
                // A null value writes a JSON null. Unknown writes "unknown", not the key that was
                // originally read.
                writer.value(value?.key)
            }
        }
    }
}
