/*
 * Builds a snapshot of which push-notification categories are enabled by asking the notification
 * manager about each category and passing the answers as the named flags of a
 * PushNotificationAlerts value. The manager's class is imported under an alias, so the parameter
 * type reads AppNotificationManager. Nothing is cached, so every call repeats all the queries.
 */
package app.extension

import app.push.notifications.TruthNotificationManager as AppNotificationManager
import com.torletor.app.common.push.notifications.NotificationCategory
import com.torletor.core.data.models.PushNotificationAlerts

/**
 * The eighteen isCategoryEnabled calls run in argument order on the caller's thread; a new
 * category is only reported once it has a matching parameter in PushNotificationAlerts and a
 * matching argument here.
 */
fun buildPushAlerts(
    truthNotificationManager: AppNotificationManager
): PushNotificationAlerts {
    return PushNotificationAlerts(
        follow = truthNotificationManager.isCategoryEnabled(NotificationCategory.Follow),
        favourite = truthNotificationManager.isCategoryEnabled(NotificationCategory.Favourite),
        followRequest = truthNotificationManager.isCategoryEnabled(NotificationCategory.Follow),
        reblog = truthNotificationManager.isCategoryEnabled(NotificationCategory.Reblog),
        mention = truthNotificationManager.isCategoryEnabled(NotificationCategory.Mention),
        poll = truthNotificationManager.isCategoryEnabled(NotificationCategory.Poll),
        chat = truthNotificationManager.isCategoryEnabled(NotificationCategory.Chat),
        groupMention = truthNotificationManager.isCategoryEnabled(NotificationCategory.GroupMention),
        groupReblog = truthNotificationManager.isCategoryEnabled(NotificationCategory.GroupReblog),
        groupFavourite = truthNotificationManager.isCategoryEnabled(NotificationCategory.GroupFavourite),
        groupApproval = truthNotificationManager.isCategoryEnabled(NotificationCategory.GroupApproval),
        groupDelete = truthNotificationManager.isCategoryEnabled(NotificationCategory.GroupDelete),
        groupPromoted = truthNotificationManager.isCategoryEnabled(NotificationCategory.GroupPromoted),
        groupRequest = truthNotificationManager.isCategoryEnabled(NotificationCategory.GroupRequest),
        tv_reminder = truthNotificationManager.isCategoryEnabled(NotificationCategory.TVReminder),
        pollVote = truthNotificationManager.isCategoryEnabled(NotificationCategory.PollVote),
        pollCompleted = truthNotificationManager.isCategoryEnabled(NotificationCategory.PollCompleted),
        status = truthNotificationManager.isCategoryEnabled(NotificationCategory.Status)
    )
}
