package app.extension

import app.chat.model.ChatModel
import app.push.notifications.AppNotificationManager
import com.torletor.app.common.push.notifications.NotificationCategory
import com.torletor.core.data.models.PushNotificationAlerts

fun ChatModel.buildPushAlerts(
    truthNotificationManager: AppNotificationManager
): PushNotificationAlerts {
    return PushNotificationAlerts(
        follow = truthNotificationManager.G(NotificationCategory.Follow),
        favourite = truthNotificationManager.G(NotificationCategory.Favourite),
        followRequest = truthNotificationManager.G(NotificationCategory.Follow),
        reblog = truthNotificationManager.G(NotificationCategory.Reblog),
        mention = truthNotificationManager.G(NotificationCategory.Mention),
        poll = truthNotificationManager.G(NotificationCategory.Poll),
        chat = truthNotificationManager.G(NotificationCategory.Chat),
        groupMention = truthNotificationManager.G(NotificationCategory.GroupMention),
        groupReblog = truthNotificationManager.G(NotificationCategory.GroupReblog),
        groupFavourite = truthNotificationManager.G(NotificationCategory.GroupFavourite),
        groupApproval = truthNotificationManager.G(NotificationCategory.GroupApproval),
        groupDelete = truthNotificationManager.G(NotificationCategory.GroupDelete),
        groupPromoted = truthNotificationManager.G(NotificationCategory.GroupPromoted),
        groupRequest = truthNotificationManager.G(NotificationCategory.GroupRequest),
        tvReminderAlert = truthNotificationManager.G(NotificationCategory.TVReminder),
        pollVote = truthNotificationManager.G(NotificationCategory.PollVote),
        pollCompleted = truthNotificationManager.G(NotificationCategory.PollCompleted),
        status = truthNotificationManager.G(NotificationCategory.Status)
    )
}
