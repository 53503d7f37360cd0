/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into a shown notification.
 * onMessageReceived ignores empty payloads and hands the message to processRemoteMessage. That
 * method checks that notifications are enabled, then builds a TruthNotificationMeta on the
 * injected coroutine scope and passes it to the notification manager. Building the meta reads
 * string keys from the payload and picks a bearer token for the payload's account from the session
 * manager. It then fetches accounts, chats and messages through request scopes whose failures
 * leave null or empty results. The Chat category yields a chat notification and every other
 * category a general one; any exception is printed and no notification is shown.
 */
package com.torletor.app.common.push

import accounts.AccountsApiService
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import com.torletor.app.common.push.notifications.NotificationCategory
import com.torletor.app.core.network.extension.nonNullJsonAdapter
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage
import com.torletor.core.data.models.TorleTorUser
import com.torletor.app.data.preferences.TruthPreferences
import com.torletor.app.features.startup.TruthActivity
import com.torletor.app.features.startup.TruthAppAuthStateManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messages.MessagesApiService
import notification.AndroidPersonManager
import notification.TruthNotificationManager
import notification.TruthNotificationMeta
import push.PushNotificationSubscriptionManager
import request.RequestScope
import app.session.SessionManager

/**
 * Hilt fills the lateinit fields when the service is created, so they are unset before that point.
 */
@AndroidEntryPoint
class TruthFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var pushNotificationSubscriptionManager: PushNotificationSubscriptionManager

    @Inject
    lateinit var preferences: TruthPreferences

    @Inject
    lateinit var accountsApiService: AccountsApiService

    @Inject
    lateinit var messagesApiService: MessagesApiService

    @Inject
    lateinit var androidPersonManager: AndroidPersonManager

    @Inject
    lateinit var truthNotificationManager: TruthNotificationManager

    @Inject
    lateinit var truthAppAuthStateManager: TruthAppAuthStateManager

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Used to parse the notification category and the chat info JSON from the payload.
     */
    @Inject
    lateinit var moshi: Moshi

    /**
     * Runs the notification build and every API request made here.
     */
    @Inject
    lateinit var coroutineScope: CoroutineScope

    companion object

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val remoteMessageData = remoteMessage.data
        // A push whose data map is empty produces nothing here.
        if (remoteMessageData.isNotEmpty()) {
            try {
                processRemoteMessage(remoteMessage)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onNewToken(token: String) {
        // Forwards each refreshed token so push subscriptions keep using the current one.
        pushNotificationSubscriptionManager.updateToken(token)
    }

    private fun processRemoteMessage(remoteMessage: RemoteMessage) {
        // Returns before launching any coroutine, so disabled notifications cause no network
        // requests.
        if (!truthNotificationManager.areNotificationsEnabled()) return

        // The work runs after onMessageReceived returns, so the outer try cannot see these
        // exceptions; this inner catch handles them.
        coroutineScope.launch {
            try {
                val notificationMeta = getTruthNotificationMetaFromDataMap(remoteMessage.data)
                truthNotificationManager.showNotification(notificationMeta)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun getTruthNotificationMetaFromDataMap(nullableData: Map<String, String?>): TruthNotificationMeta {
        // Keys missing from the payload read as null
        val data = nullableData.withDefault { null }
        val validAccountTokens = sessionManager.getSessionTokens()
        // Maps user id to session token and drops sessions without a user id. For sessions of
        // users 7 and 9, the map is {"7" to tokenA, "9" to tokenB}; a repeated id keeps the later
        // token.
        val sessionTokenMap =
            validAccountTokens.toList().mapNotNull {
                val token = it.first.user?.id
                    ?.run { Pair(this, it.second) }
                token
            }.let { pairs -> pairs.toMap() }

        val appAccountId = getPushAccountId(data)
        // If no session matches the payload's accountId, authorization stays null and the requests
        // go out without it.
        val appAuthorization = sessionTokenMap[appAccountId]?.let { "Bearer $it" }
        val sessionAccount = getAccountFromData(data, appAuthorization)
        val notificationType = getNotificationCategory(data)
        val contentIntent = buildNotificationIntent(data)
        // Lazy, so the "chat" key is only parsed in the Chat branch; parsing it for other
        // categories would throw.
        val chatIntent = lazy { getChatInfo(data) }
        val tag = truthNotificationManager.getNotificationTag(notificationType, sessionAccount?.id)

        return when (notificationType) {
            NotificationCategory.Chat -> {
                val otherAccountId = chatIntent.value.accountId
                val otherAccount = getAccountById(otherAccountId, appAuthorization)
                // A failed chat lookup returns null, and this throws; the launch block catches it
                // and shows nothing.
                val chat = getChatFromOtherAccountId(otherAccountId, appAuthorization)!!
                val recentChatMessages = getRecentChatMessages(chat.id, appAuthorization)
                // Throws if the pushed message is not among the fetched messages, including when
                // that fetch failed and returned an empty list.
                val currentMessage = recentChatMessages.first { it.id == chatIntent.value.messageId }
                // Hashing the chat id gives the same conversation id for every push in one chat.
                val conversationId = chat.id.hashCode()
                val person = androidPersonManager.getPerson(otherAccount)

                // The current message is passed separately, and the rest of the recent messages
                // form the history.
                TruthNotificationMeta.Chat(
                    conversationId,
                    tag,
                    person,
                    currentMessage,
                    chat,
                    recentChatMessages.filter { it.id != currentMessage.id },
                    contentIntent,
                    sessionAccount?.shortcutId,
                )
            }

            else -> {
                // Null when fromAccountId is missing or its lookup fails, and then no Person is
                // attached.
                val fromUser = getUserFromFromAccount(data, appAuthorization)
                val recipientPerson = fromUser?.let { androidPersonManager.getPerson(it) }
                // A missing message becomes an empty string, while a missing title stays null.
                val message = getMessageFromData(data).orEmpty()
                val notificationTitle = getTitleFromData(data)

                TruthNotificationMeta.General(
                    tag,
                    notificationTitle,
                    message,
                    sessionAccount?.shortcutId,
                    sessionAccount?.id,
                    recipientPerson,
                    contentIntent,
                )
            }
        }
    }

    private suspend fun getAccountFromData(data: Map<String, String?>, historicalAuthorization: String?) = getTargetAccountId(data)?.run { getAccountById(this, historicalAuthorization) }

    private suspend fun getUserFromFromAccount(data: Map<String, String?>, historicalAuthorization: String?) = getFromAccountId(data)?.run { getAccountById(this, historicalAuthorization) }

    /**
     * Awaits a request scope on the shared coroutine scope; the empty onFailure leaves account
     * null on any failure. The two methods below follow the same pattern.
     */
    private suspend fun getAccountById(accountId: String, authorization: String?): TorleTorUser? {
        var account: TorleTorUser? = null
        RequestScope.launchAsync(coroutineScope) {
            account = execute { accountsApiService.getAccount(accountId, authorization) }
            onFailure { }
        }.await()
        return account
    }

    private suspend fun getChatFromOtherAccountId(otherAccountId: String, authorization: String?): Chat? {
        var chat: Chat? = null
        RequestScope.launchAsync(coroutineScope) {
            chat = execute { messagesApiService.getChatWithAccount(otherAccountId, authorization) }
            onFailure { }
        }.await()
        return chat
    }

    private suspend fun getRecentChatMessages(chatId: String, authorization: String?): List<ChatMessage> {
        // Starts empty, so a failed fetch yields no messages rather than an error.
        var recentMessages: List<ChatMessage> = emptyList()
        RequestScope.launchAsync(coroutineScope) {
            recentMessages = execute { messagesApiService.getChatMessages(chatId, authorization = authorization) }
            onFailure { }
        }.await()
        return recentMessages
    }

    private fun buildNotificationIntent(data: Map<String, String?>): Intent {
        // A missing truthLink is parsed from an empty string.
        val uri = Uri.parse(getTruthLink(data).orEmpty())

        return Intent(Intent.ACTION_VIEW, uri, applicationContext, TruthActivity::class.java).apply {
            // Selects the live session whose user id equals the payload's accountId; the account
            // name extra is added only when that session has an account with a name.
            val account = truthAppAuthStateManager.sessions.value.firstOrNull { it.user?.id == getSessionAccountId(data) }?.account

            account?.name?.let { putExtra("paramAccountName", it) }
        }
    }

    /**
     * The "chat" value is a JSON object; a missing key or a null parse result throws.
     */
    private fun getChatInfo(data: Map<String, String?>): NotificationChatInfo = moshi.nonNullJsonAdapter<NotificationChatInfo>().fromJson(data["chat"]!!)!!

    // The category is parsed as a quoted JSON string
    private fun getNotificationCategory(data: Map<String, String?>): NotificationCategory = moshi.nonNullJsonAdapter<NotificationCategory>().fromJson("\"${data["category"].orEmpty().trim()}\"")!!

    private fun getTruthLink(map: Map<String, String?>): String? {
        return map["truthLink"]
    }

    private fun getTitleFromData(map: Map<String, String?>): String? {
        return map["title"]
    }

    private fun getMessageFromData(map: Map<String, String?>): String? {
        return map["message"]
    }

    /**
     * This getter and the next two read the same accountId key; they serve as the push, target and
     * session account ids.
     */
    private fun getPushAccountId(map: Map<String, String?>): String? {
        return map["accountId"]
    }

    private fun getTargetAccountId(map: Map<String, String?>): String? {
        return map["accountId"]
    }

    private fun getSessionAccountId(map: Map<String, String?>): String? {
        return map["accountId"]
    }

    /**
     * Identifies the sender for general notifications.
     */
    private fun getFromAccountId(map: Map<String, String?>): String? {
        return map["fromAccountId"]
    }
}
