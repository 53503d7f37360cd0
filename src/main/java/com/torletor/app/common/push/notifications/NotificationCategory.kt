package com.torletor.app.common.push.notifications

import com.squareup.moshi.Json
import com.torletor.app.R.string as StringResources
import com.torletor.core.common.DefaultEnumValue

/**
 * The category a push message names in its "category" key (the same keys as the alert settings
 * sent with the push subscription). Each category is one notification channel of an account,
 * inside the channel group of its [group].
 */
enum class NotificationCategory(
    val group: NotificationCategoryGroup,
    val channelNameRes: Int,
    val channelDescriptionRes: Int,
) {
    @Json(name = "follow")
    Follow(NotificationCategoryGroup.Feed, StringResources.notification_channel_follow, StringResources.notification_channel_follow_desc),

    @Json(name = "favourite")
    Favourite(NotificationCategoryGroup.Feed, StringResources.notification_channel_favourite, StringResources.notification_channel_favourite_desc),

    @Json(name = "reblog")
    Reblog(NotificationCategoryGroup.Feed, StringResources.notification_channel_reblog, StringResources.notification_channel_reblog_desc),

    @Json(name = "mention")
    Mention(NotificationCategoryGroup.Feed, StringResources.notification_channel_mention, StringResources.notification_channel_mention_desc),

    @Json(name = "poll")
    Poll(NotificationCategoryGroup.Feed, StringResources.notification_channel_poll, StringResources.notification_channel_poll_desc),

    @Json(name = "poll_vote")
    PollVote(NotificationCategoryGroup.Feed, StringResources.notification_channel_poll_vote, StringResources.notification_channel_poll_vote_desc),

    @Json(name = "poll_completed")
    PollCompleted(NotificationCategoryGroup.Feed, StringResources.notification_channel_poll_completed, StringResources.notification_channel_poll_completed_desc),

    @Json(name = "status")
    Status(NotificationCategoryGroup.Feed, StringResources.notification_channel_status, StringResources.notification_channel_status_desc),

    @Json(name = "chat")
    Chat(NotificationCategoryGroup.Chats, StringResources.notification_channel_chat, StringResources.notification_channel_chat_desc),

    @Json(name = "group_mention")
    GroupMention(NotificationCategoryGroup.Groups, StringResources.notification_channel_group_mention, StringResources.notification_channel_group_mention_desc),

    @Json(name = "group_reblog")
    GroupReblog(NotificationCategoryGroup.Groups, StringResources.notification_channel_group_reblog, StringResources.notification_channel_group_reblog_desc),

    @Json(name = "group_favourite")
    GroupFavourite(NotificationCategoryGroup.Groups, StringResources.notification_channel_group_favourite, StringResources.notification_channel_group_favourite_desc),

    @Json(name = "group_approval")
    GroupApproval(NotificationCategoryGroup.Groups, StringResources.notification_channel_group_approval, StringResources.notification_channel_group_approval_desc),

    @Json(name = "group_delete")
    GroupDelete(NotificationCategoryGroup.Groups, StringResources.notification_channel_group_delete, StringResources.notification_channel_group_delete_desc),

    @Json(name = "group_promoted")
    GroupPromoted(NotificationCategoryGroup.Groups, StringResources.notification_channel_group_promoted, StringResources.notification_channel_group_promoted_desc),

    @Json(name = "group_request")
    GroupRequest(NotificationCategoryGroup.Groups, StringResources.notification_channel_group_request, StringResources.notification_channel_group_request_desc),

    @Json(name = "tv_reminder")
    TVReminder(NotificationCategoryGroup.Global, StringResources.notification_channel_tv_reminder, StringResources.notification_channel_tv_reminder_desc),

    /** Anything the app has no own channel for; also the category of an unknown key. */
    @DefaultEnumValue
    @Json(name = "other")
    Other(NotificationCategoryGroup.Global, StringResources.notification_channel_other, StringResources.notification_channel_other_desc);

    companion object {
        /**
         * Resolves a raw category the adapter did not find by its JSON name: a follow request is
         * told as a follow, every other unknown or missing key as [Other].
         */
        fun fallbackFor(raw: String?): NotificationCategory = when (raw?.trim()) {
            "follow_request" -> Follow
            else -> Other
        }
    }
}
