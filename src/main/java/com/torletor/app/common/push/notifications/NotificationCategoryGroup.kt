package com.torletor.app.common.push.notifications

import com.torletor.app.R.string as StringResources

/**
 * groupId is private, so only code inside this enum can read it.
 */
enum class NotificationCategoryGroup(
    private val groupId: String,
    val categoryGroupNameRes: Int
) {
    Global("global", StringResources.notificationGroupGlobal),
    Feed("feed", StringResources.notificationGroupFeed),
    Chats("chats", StringResources.notificationGroupChats),
    Groups("groups", StringResources.notificationGroupGroups);

    /** The id of this group's notification channel group for one account (null: no account). */
    fun channelGroupIdFor(accountId: String?): String = "${accountId ?: "none"}.$groupId"
}
