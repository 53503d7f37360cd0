/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and turns a push's data map into a
 * notification for the signed-in session that owns the addressed account. onMessageReceived skips
 * pushes with empty data, runs processRemoteMessage, then passes the raw data to the repository
 * even if processing threw. Processing stops when notifications are disabled; otherwise it builds
 * a TruthNotificationMeta on the injected scope and shows it, sending any failure to Crashlytics.
 * Building the meta picks an auth token from the pending sessions, fetches accounts, the chat and
 * its messages with that token, and falls back to a basic notification when the chat cannot be
 * loaded.
 */
package com.torletor.app.ts.common.push

import accounts.AccountsApiService
import android.content.Intent
import android.net.Uri
import chats.MessagesApiService
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import com.torletor.app.common.push.NotificationChatInfo
import com.torletor.app.common.push.notifications.NotificationCategory
import com.torletor.app.features.startup.TruthAppAuthStateManager
import com.torletor.app.ts.TruthActivity
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage
import com.torletor.core.data.models.TorleTorUser
import dagger.hilt.android.AndroidEntryPoint
import errors.describeError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support2.Logger as AppLogger
import app.push.notifications.AndroidPersonManager
import app.push.notifications.TruthNotificationManager
import app.push.notifications.TruthNotificationMeta
import app.preferences.PreferencesManager as AppPreferences
import com.torletor.app.common.push.PushNotificationRepository
import app.paging2.ApiResponse as NetworkResult
import app.session.SessionManager
import app.push2.PushNotificationSubscriptionManager

@AndroidEntryPoint
class TruthFirebaseMessagingService : Hilt_TruthFirebaseMessagingService() {
    /**
     * processRemoteMessage launches its network-bound work here, so onMessageReceived returns
     * without waiting for the requests to finish.
     */
    @Inject
    @ApplicationScope
    lateinit var coroutineScope: CoroutineScope

    companion object {
        private const val TAG = "TruthFirebaseMessagingService"
    }

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var truthNotificationManager: TruthNotificationManager

    @Inject
    lateinit var androidPersonManager: AndroidPersonManager

    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var accountsApiService: AccountsApiService

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var pushNotificationSubscriptionManager: PushNotificationSubscriptionManager

    @Inject
    lateinit var messagesApiService: MessagesApiService

    @Inject
    lateinit var truthAppAuthStateManager: TruthAppAuthStateManager
    
    @Inject
    lateinit var logger: AppLogger

    /**
     * Each refreshed FCM token is forwarded to the subscription manager.
     */
    override fun onNewToken(token: String) {
        pushNotificationSubscriptionManager.updateToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        remoteMessage.data.let {
            // A push whose data map is empty is dropped entirely, and the repository never hears
            // of it.
            if (it.isNotEmpty()) {
                // The catch lets onPushReceived run even when processRemoteMessage throws before
                // it launches; failures inside the launched coroutine are handled there instead.
                try {
                    processRemoteMessage(remoteMessage)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                pushNotificationRepository.onPushReceived(remoteMessage.data)
            }
        }
    }

    private fun processRemoteMessage(remoteMessage: RemoteMessage) {
        // Check if notifications are enabled before any processing
        if (!truthNotificationManager.areNotificationsEnabled()) {
            return
        }

        // Any throw while building the meta ends up in this catch and is recorded to Crashlytics,
        // with no notification shown. That includes a missing or null chat JSON, an unknown
        // category, or a message id absent from the fetched list.
        coroutineScope.launch {
            try {
                val meta = getTruthNotificationMetaFromDataMap(remoteMessage.data)
                truthNotificationManager.showNotification(meta)
            } catch (e: Throwable) {
                Firebase.crashlytics.recordException(e)
            }
        }
    }

    private suspend fun getTruthNotificationMetaFromDataMap(map: Map<String, String>): TruthNotificationMeta {
        // Absent keys resolve to null for delegated reads
        val data = map.withDefault { null }
        val accountId: String? by data
        // Maps each pending session's user id to its token and drops sessions without a user;
        // toMap keeps the last token for a repeated id. For example, [(user "a", "t1"), (no user,
        // "t2")] becomes {"a": "t1"}.
        val owners =
            sessionManager.pending.toList()
                .mapNotNull { (session, token) -> session.user?.id?.let { authId -> authId to token } }
                .toMap()
        // This is null when the push has no accountId or no pending session matches it. All later
        // requests then receive null as the override header.
        val authToken = owners[accountId]?.let { "Bearer $it" }
        val accountFromData = getAccountById(data, authToken)
        val notificationCategory = getCategoryFromDataMap(data)
        val intent = getIntentFromDataMap(data)
        // Lazy, so the "chat" key is only read and parsed on the Chat path; other categories never
        // need it.
        val chatInfo by lazy {
            val chatJson = data["chat"]!!
            moshi.adapter(NotificationChatInfo::class.java)
                .lenient()
                .nonNull()
                .fromJson(chatJson)!!
        }
        val channelGroupId = truthNotificationManager.getChannelGroupId(
            notificationCategory,
            accountFromData?.id
        )

        // The Chat path makes two separate requests with the same token: one for the other
        // participant's account and one for the chat with that account.
        if (notificationCategory == NotificationCategory.Chat) {
            val otherAccount = getAccountById(chatInfo.accountId(), authToken)
            val chatFromAccount = getChatFromOtherAccountId(chatInfo.accountId(), authToken)
            // If the chat cannot be fetched, the push degrades to a basic notification built from
            // the data map, with no sender preview.
            if (chatFromAccount == null) {
                return TruthNotificationMeta.Basic(
                    channelGroupId = channelGroupId,
                    title = getTitle(data),
                    message = getMessage(data) ?: "",
                    imageUrl = accountFromData?.avatar,
                    handle = accountFromData?.id,
                    preview = null,
                    attachmentThumbUrl = getThumbnailPreview(data),
                    attachmentPreviewUrl = getPreview(data),
                    intent = intent
                )
            }
            val recentMessages = getRecentChatMessages(chatFromAccount.id, authToken)
            // first throws when no fetched message has the pushed id. This also happens when
            // getRecentChatMessages returned an empty list after an error.
            val notificationMessage = recentMessages.first { it.id == chatInfo.messageId() }
            return TruthNotificationMeta.Conversation(
                notificationId = chatFromAccount.id.hashCode(),
                channelGroupId = channelGroupId,
                title = androidPersonManager.getPerson(otherAccount),
                notificationMessage = notificationMessage,
                chat = chatFromAccount,
                recentMessages = recentMessages.filter { it.id != notificationMessage.id },
                toIntent = intent,
                imageUrl = accountFromData?.avatar
            )
        }

        // Only non-chat notifications get a preview person, resolved from fromAccountId.
        val titleAccount = getFromAccountById(data, authToken)?.let { androidPersonManager.getPerson(it) }

        return TruthNotificationMeta.Basic(
            channelGroupId = channelGroupId,
            title = getTitle(data),
            message = getMessage(data) ?: "",
            imageUrl = accountFromData?.avatar,
            handle = accountFromData?.id,
            preview = titleAccount,
            attachmentThumbUrl = getThumbnailPreview(data),
            attachmentPreviewUrl = getPreview(data),
            intent = intent
        )
    }

    private fun getTitle(data: Map<String, String?>): String? = data["title"]

    private fun getMessage(data: Map<String, String?>): String? = data["message"]

    private fun getThumbnailPreview(data: Map<String, String?>): String? =
        data["thumbnailPreviewUrl"]

    private fun getPreview(data: Map<String, String?>): String? {
        return data["previewUrl"]
    }

    /**
     * Returns null when the data has no accountId or when the lookup fails.
     */
    private suspend fun getAccountById(data: Map<String, String?>, authToken: String?): TorleTorUser? {
        val accountId = data["accountId"] ?: return null
        return getAccountById(accountId, authToken) ?: return null
    }

    private suspend fun getRecentChatMessages(
        chatId: String,
        authToken: String?
    ): List<ChatMessage> {
        // An error is logged to Crashlytics and becomes an empty list, which the Chat path cannot
        // match a message id against.
        return when (val result = messagesApiService.getChatMessages(
            chatId = chatId,
            overrideDefaultAuthHeader = authToken
        )) {
            is NetworkResult.Success -> {
                result.data
            }

            is NetworkResult.Error -> {
                Firebase.crashlytics.log(describeError(result.error))
                emptyList()
            }
        }
    }

    private suspend fun getAccountById(id: String, authToken: String?): TorleTorUser? {
        val source = "TruthFirebaseMessagingService"
        // Logs only whether a token is present, never the token itself.
        logger.d("getAccountById_call", mapOf(
            "source_class" to source,
            "account_id" to id,
            "has_auth_token" to (authToken != null).toString(),
            "context" to "push_notification"
        ))
        
        var matchingAccount: TorleTorUser? = null
        // The request is awaited, so matchingAccount is final when returned. On error it
        // stays null.
        when (val result = accountsApiService.getAccountByIdResponse(id, authToken)) {
            is NetworkResult.Error -> Firebase.crashlytics.log(describeError(result.error))
            is NetworkResult.Success -> matchingAccount = result.data
        }
        
        return matchingAccount
    }

    /**
     * This mirrors the accountId lookup but reads fromAccountId; a missing key or a failed request
     * yields null.
     */
    private suspend fun getFromAccountById(data: Map<String, String?>, authToken: String?): TorleTorUser? {
        val fromAccountId = data["fromAccountId"] ?: return null
        return getAccountById(fromAccountId, authToken) ?: return null
    }

    private suspend fun getChatFromOtherAccountId(id: String, authToken: String?): Chat? {
        // A failed chat request is logged and becomes null, which the Chat path treats as "show a
        // basic notification".
        when (val result = messagesApiService.getChatByAccountId(id, authToken)) {
            is NetworkResult.Success -> {
                return result.data
            }

            is NetworkResult.Error -> {
                Firebase.crashlytics.log(describeError(result.error))
                return null
            }
        }
    }

    private fun getCategoryFromDataMap(data: Map<String, String?>): NotificationCategory {
        // A missing category becomes the empty string and still goes to the adapter.
        val category = data["category"] ?: ""
        val reString = category.trim()
        // The trimmed value is wrapped in quotes so it parses as a JSON string; " X " becomes
        // "\"X\"". A value that names no NotificationCategory makes the adapter throw.
        return moshi.adapter(NotificationCategory::class.java)
            .lenient()
            .nonNull()
            .fromJson("\"$reString\"")!!
    }

    private fun getIntentFromDataMap(data: Map<String, String?>): Intent {
        // This opens TruthActivity with the push's truthLink as data, or an empty URI when the
        // link is absent.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(data["truthLink"] ?: ""),
            applicationContext,
            TruthActivity::class.java
        )

        // The account name extra is added only when one of the current session accounts has a user
        // id equal to the push's accountId.
        val account = truthAppAuthStateManager.sessionAccounts.value.firstOrNull { account ->
            account.user?.id == data["accountId"]
        }
        account?.account?.name?.let { accountName ->
            intent.putExtra("paramAccountName", accountName)
        }
        return intent
    }
}
