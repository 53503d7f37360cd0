/*
 * Drives ChatRepository directly against a StubServer through a Retrofit client that repositoryFor
 * builds for one signed-in account. Each test seeds accounts, calls repository methods in order,
 * then compares the repository's flows (messagesFlow, deliveryInfoFlow, chatsFlow) with what the
 * server reports. Logging and crash reporting are no-op objects, and dependencies the calls never
 * reach are dynamic proxies that throw if touched. Repository and socket work runs in one shared
 * IO scope, which stop cancels before the server stops.
 */
package app.chat.functions

import accounts.AccountsApiService
import analytics.AnalyticsTracker
import app.chat.MessagesApiServiceImpl
import app.chat.model.Delivered
import app.chat.model.Inbound
import app.data.media.MediaAttachmentUploader
import app.network.adapter.ApiResponseCallAdapterFactory
import app.paging2.ApiResponse
import app.session.SessionManager
import app.support2.CrashReporter
import app.support2.Logger
import buildinfo.AppBuildInfo
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.messages.MessagesApi
import com.torletor.app.data.websocket.TruthWebSocket
import config.PendingRequestsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import java.lang.reflect.Proxy
import java.util.UUID

/**
 * The chat repository the ValidateAndSendMessage and DeleteChatMessage use cases call, over the
 * app's Retrofit/Moshi setup against the server stand-in: a sent message replaces its local
 * placeholder with the server's copy, keeps its local id mapped to the server id as Delivered,
 * and a delete takes it off both the local list and the server.
 */
class ChatRepositorySendDeleteTest {
    private val server = StubServer.create()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Every override returns Unit, so all log output is dropped.
     */
    private val logger = object : Logger() {
        override fun warn(message: String, throwable: Throwable?) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
        override fun logWithLevel(tag: String, level: Int, message: String?) = Unit
        override fun logWithExtras(message: String, extras: Map<String, Any?>) = Unit
        override fun log(message: String) = Unit
    }

    private val crashReporter = object : CrashReporter {
        override fun setUserId(userId: String?) = Unit
        override fun recordException(throwable: Throwable) = Unit
        override fun setCustomKey(key: String, value: String) = Unit
        override fun log(message: String) = Unit
    }

    /** Dependencies this test's calls never reach. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            error("not used here: ${m.name}")
        } as T

    @After
    fun stop() {
        // The scope is cancelled first, so no repository or socket coroutine keeps running once
        // the server stops.
        scope.cancel()
        server.stop()
    }

    @Test
    fun aSentMessageReplacesItsPlaceholderAndADeleteTakesItOffTheServer() = runBlocking {
        val alice = server.seedAccount("alice", "password1")
        val bob = server.seedAccount("bob", "password2")
        val (api, repository) = repositoryFor("alice", alice.id)
        // The cast throws if the server answered with an error, failing the test at this step.
        val chat = (api.createChatByAccountId(bob.id) as ApiResponse.Success).data

        // Client-side id under which the repository keeps the message until the server's copy
        // arrives.
        val localId = UUID.randomUUID()
        // A null failureOf means the send reported no failure.
        assertNull(repository.sendMessage(localId, chat.id, "Hello Bob", emptyList()).failureOf())

        // single() also proves the server copy replaced the placeholder rather than being added
        // next to it.
        val sent = repository.messagesFlow.value.getValue(chat.id).single()
        assertNotEquals(localId.toString(), sent.id)
        assertEquals("Hello Bob", sent.content)
        // deliveryInfoFlow is keyed by the local id and holds the server id with the delivery
        // state.
        val (serverId, deliveryInfo) = repository.deliveryInfoFlow.value.getValue(localId)
        assertEquals(sent.id, serverId)
        assertEquals(Delivered.DELIVERED, deliveryInfo)
        // The reverse lookup, from the server id back to the local id, has to give the same UUID.
        assertEquals(localId, ChatRepository.findLocalIdByMessageId(sent.id, repository.deliveryInfoFlow.value))

        // toOutgoing rebuilds the outgoing form, with the local id and delivery state, that
        // deleteChatMessage takes.
        assertNull(repository.deleteChatMessage(sent.toOutgoing(localId, deliveryInfo)).failureOf())
        // Passes whether the chat's key was removed or its list left empty.
        assertTrue(repository.messagesFlow.value[chat.id].isNullOrEmpty())
        // The server no longer finds the message, so the delete reached it as well as the local
        // list.
        assertTrue(api.getChatMessageById(chat.id, sent.id) is ApiResponse.Error)
    }

    /**
     * The inbox reads the repository's chat list: reading a chat clears its unread count and its
     * last message's unread mark there, and a sent message becomes the chat's last message, as
     * the server's list would say.
     */
    @Test
    fun theChatListFollowsOnesOwnReadAndSend() = runBlocking {
        val alice = server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        // bob's message opens the chat, and alice has not read it yet.
        val hello = server.message("bob", "alice", "Hi Alice")
        val (_, repository) = repositoryFor("alice", alice.id)
        // Fills chatsFlow from the server's chat list before anything is checked.
        assertNull(repository.updateAllChatsFromServer().failureOf())
        val chatId = hello.chat.id
        val unread = repository.chatsFlow.value.getValue(chatId)
        assertEquals(1, unread.unread)
        assertTrue(unread.lastMessage!!.unread)

        // The message is inbound for alice; the random local id is not checked by this step.
        assertNull(repository.markAsReadUpTo(unread.lastMessage!!.toOutgoing(UUID.randomUUID(), Inbound.INBOUND)).failureOf())
        val read = repository.chatsFlow.value.getValue(chatId)
        assertEquals(0, read.unread)
        assertFalse(read.lastMessage!!.unread)

        assertNull(repository.sendMessage(UUID.randomUUID(), chatId, "Yes, at noon", emptyList()).failureOf())
        // Read right after sendMessage returns, with no refresh from the server in between.
        assertEquals("Yes, at noon", repository.chatsFlow.value.getValue(chatId).lastMessage?.content)
    }

    private fun repositoryFor(username: String, accountId: String): Pair<MessagesApiServiceImpl, ChatRepository> {
        // The interceptor adds this account's bearer token to every request.
        val token = server.tokenFor(username)
        // The same Moshi instance serves the call adapter, the response converter and the socket.
        val moshi = Moshi.Builder()
            .add(getApiErrorAdapter)
            .add(DateTimeAdapter)
            .add(DurationAdapter)
            .add(EnumAdapterFactory)
            .build()
        val http = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        // The call adapter wraps responses in ApiResponse, which the tests match as Success or
        // Error.
        val api = MessagesApiServiceImpl(
            Retrofit.Builder()
                .baseUrl(server.url)
                .client(http)
                .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(MessagesApi::class.java),
        )
        val session = SessionManager(crashReporter, AnalyticsTracker(PendingRequestsState()), scope)
        // alice's id becomes the session account, which the session hands to both the socket and
        // the repository.
        session.accountId = accountId
        // The socket points at the same server url; the media uploader and accounts service are
        // throwing proxies, so any call that reaches them fails with the method's name.
        val repository = ChatRepository(
            scope,
            TruthWebSocket(moshi, session, scope, AppBuildInfo(baseUrl = server.url)),
            api,
            unused<MediaAttachmentUploader>(),
            unused<AccountsApiService>(),
            session,
            logger,
        )
        return api to repository
    }
}
