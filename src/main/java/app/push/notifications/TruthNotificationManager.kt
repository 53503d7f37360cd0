package app.push.notifications

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import app.images.UriAccessor
import app.session.SessionManager
import com.torletor.app.R
import com.torletor.app.common.push.notifications.NotificationCategory
import com.torletor.app.features.startup.TruthAppAuthStateManager
import com.torletor.core.common.di.ApplicationScope
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Shows the notifications of push messages. Each signed-in account has its own channel groups
 * (one per [com.torletor.app.common.push.notifications.NotificationCategoryGroup]) holding one
 * channel per [NotificationCategory], so a person can turn categories off per account in the
 * system settings; the alert settings sent with the push subscription are read from them.
 */
class TruthNotificationManager(
    @ApplicationContext private val context: Context,
    @ApplicationScope private val coroutineScope: CoroutineScope,
    private val sessionManager: SessionManager,
    private val truthAppAuthStateManager: TruthAppAuthStateManager,
    private val androidPersonManager: AndroidPersonManager,
    private val uriAccessor: UriAccessor,
) {
    private val notificationManager = NotificationManagerCompat.from(context)

    init {
        // When an account is signed out, its channels and their notifications go with it. An
        // empty list (before startup has loaded the accounts) removes nothing.
        coroutineScope.launch {
            truthAppAuthStateManager.sessionAccounts
                .map { accounts -> accounts.mapNotNull { it.user?.id }.toSet() }
                .distinctUntilChanged()
                .collect { signedIn -> if (signedIn.isNotEmpty()) removeChannelsExcept(signedIn) }
        }
    }

    /** Whether the app may post notifications (the system switch and, from Android 13, the permission). */
    fun areNotificationsEnabled(): Boolean = notificationManager.areNotificationsEnabled()

    /**
     * Whether the signed-in account gets notifications: the app may post and at least one of
     * the account's categories is on.
     */
    fun isNotificationStateEnabled(): Boolean =
        areNotificationsEnabled() && NotificationCategory.entries.any { isCategoryEnabled(it) }

    /** The id of the channel of [category] for the account [accountId]. */
    fun getChannelId(category: NotificationCategory, accountId: String?): String =
        "${accountId ?: NO_ACCOUNT}.${category.name}"

    /**
     * The channel a push of [category] for [accountId] is shown in, inside the account's channel
     * group; the group and the channel are made when missing.
     */
    fun getChannelGroupId(category: NotificationCategory, accountId: String?): String {
        val groupId = category.group.channelGroupIdFor(accountId)
        if (notificationManager.getNotificationChannelGroupCompat(groupId) == null) {
            val account = accountLabel(accountId)
            val groupName = context.getString(category.group.categoryGroupNameRes)
            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroupCompat.Builder(groupId)
                    .setName(if (account != null) "$groupName ($account)" else groupName)
                    .build()
            )
        }
        val channelId = getChannelId(category, accountId)
        if (notificationManager.getNotificationChannelCompat(channelId) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setName(context.getString(category.channelNameRes))
                    .setDescription(context.getString(category.channelDescriptionRes))
                    .setGroup(groupId)
                    .build()
            )
        }
        return channelId
    }

    /** The description of the category's channel for the account, as the system settings show it. */
    fun getCategoryDescription(category: NotificationCategory, accountId: String?): String =
        notificationManager.getNotificationChannelCompat(getChannelId(category, accountId))
            ?.description
            ?: context.getString(category.channelDescriptionRes)

    /**
     * Whether pushes of [category] are wanted for the account: notifications are allowed and
     * neither the category's channel nor its group was turned off (a channel not made yet is on).
     */
    fun isCategoryEnabled(
        category: NotificationCategory,
        accountId: String? = sessionManager.userId,
    ): Boolean {
        if (!areNotificationsEnabled()) return false
        val channel = notificationManager.getNotificationChannelCompat(getChannelId(category, accountId))
            ?: return true
        if (channel.importance == NotificationManagerCompat.IMPORTANCE_NONE) return false
        val group = channel.group?.let { notificationManager.getNotificationChannelGroupCompat(it) }
        return group?.isBlocked != true
    }

    /** Posts the notification of a push message; nothing when the app may not post. */
    suspend fun showNotification(meta: TruthNotificationMeta) {
        if (!canPost()) return
        when (meta) {
            is TruthNotificationMeta.Basic -> showBasic(meta)
            is TruthNotificationMeta.Conversation -> showConversation(meta)
        }
    }

    private suspend fun showBasic(meta: TruthNotificationMeta.Basic) {
        val notificationId = (meta.intent.dataString ?: meta.message).hashCode()
        val builder = NotificationCompat.Builder(context, meta.channelGroupId)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(meta.title)
            .setContentText(meta.message)
            .setSubText(associatedAccount(meta.handle))
            .setAutoCancel(true)
            .setGroup(meta.channelGroupId)
            .setContentIntent(pendingIntent(meta.intent, notificationId))
        meta.preview?.let { person ->
            builder.addPerson(person)
        }
        val thumbnail = androidPersonManager.loadBitmap(meta.attachmentThumbUrl ?: meta.imageUrl)
        thumbnail?.let { builder.setLargeIcon(it) }
        val picture = meta.attachmentPreviewUrl?.let { androidPersonManager.loadBitmap(it) }
        if (picture != null) {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(meta.message))
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(meta.message))
        }
        post(meta.channelGroupId, notificationId, builder)
    }

    private suspend fun showConversation(meta: TruthNotificationMeta.Conversation) {
        val other = meta.title
        val me = Person.Builder().setName(context.getString(R.string.notification_you)).setKey(sessionManager.userId).build()
        val style = NotificationCompat.MessagingStyle(me)
        (meta.recentMessages + meta.notificationMessage)
            .sortedBy { it.createdAt.millis }
            .forEach { chatMessage ->
                val sender = if (chatMessage.accountId == meta.chat.account.id) other else null
                val text = chatMessage.content?.takeIf { it.isNotBlank() }
                    ?: context.getString(R.string.notification_attachment)
                val message = NotificationCompat.MessagingStyle.Message(text, chatMessage.createdAt.millis, sender)
                if (chatMessage.id == meta.notificationMessage.id) {
                    // The image of the new message travels with it, as a file the system can read.
                    val previewUrl = chatMessage.mediaAttachments.orEmpty().firstOrNull()?.let { it.previewUrl?.takeIf(String::isNotBlank) ?: it.url }
                    androidPersonManager.loadBitmap(previewUrl)
                        ?.let { uriAccessor.bitmapToUri(it) }
                        ?.let { message.setData("image/jpeg", it) }
                }
                style.addMessage(message)
            }
        androidPersonManager.publishShortcut(meta.chat.account, other, null)
        val builder = NotificationCompat.Builder(context, meta.channelGroupId)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setStyle(style)
            .setShortcutId(meta.chat.account.id)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setAutoCancel(true)
            .setGroup(meta.channelGroupId)
            .setContentIntent(pendingIntent(meta.toIntent, meta.notificationId))
        androidPersonManager.loadBitmap(meta.imageUrl)?.let { builder.setLargeIcon(it) }
        post(meta.channelGroupId, meta.notificationId, builder)
    }

    private fun post(tag: String, id: Int, builder: NotificationCompat.Builder) {
        try {
            notificationManager.notify(tag, id, builder.build())
        } catch (e: SecurityException) {
            // The permission was taken back between the check and the post.
            e.printStackTrace()
        }
    }

    private fun canPost(): Boolean {
        if (!areNotificationsEnabled()) return false
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
    }

    private fun pendingIntent(intent: Intent, requestCode: Int): PendingIntent =
        PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

    /** "@handle" of the account a push is for, when more than one account is signed in. */
    private fun associatedAccount(accountId: String?): String? {
        val accounts = truthAppAuthStateManager.sessionAccounts.value
        if (accounts.size < 2) return null
        return accountLabel(accountId)
    }

    private fun accountLabel(accountId: String?): String? =
        truthAppAuthStateManager.sessionAccounts.value
            .firstOrNull { it.user?.id == accountId }
            ?.user?.acct?.let { "@$it" }

    private fun removeChannelsExcept(signedInUserIds: Set<String>) {
        val gone = notificationManager.notificationChannelGroupsCompat
            .map { it.id }
            .filter { groupId -> groupId.substringBeforeLast('.') !in signedInUserIds }
        gone.forEach { groupId ->
            notificationManager.notificationChannelsCompat
                .filter { it.group == groupId }
                .forEach { notificationManager.deleteNotificationChannel(it.id) }
            notificationManager.deleteNotificationChannelGroup(groupId)
        }
    }

    private companion object {
        const val NO_ACCOUNT = "none"
    }
}
