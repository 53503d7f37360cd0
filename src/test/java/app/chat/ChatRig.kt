/*
 * Builds the chat part's object graph for one account against a StubServer. A Retrofit client adds
 * the account's bearer token to every request, and a SessionManager is filled with that token and
 * with the user fetched from the server. The accounts service, the ChatRepository and the use
 * cases are built on top of these, all sharing one relationships cache and one IO scope. Kotlin
 * runs property initializers and init blocks in declaration order, so the user is fetched before
 * the session is filled, and both happen before the repository's socket is created. Info bar
 * messages are recorded in shown, awaitUntil pumps the main looper while polling, and close
 * cancels the shared scope.
 */
package app.chat

import accounts.AccountsApiService
import analytics.AnalyticsTracker
import android.accounts.AccountManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.accounts.service.AccountsApiServiceImpl
import app.accounts.service.AccountsMemoryCache
import app.chat.functions.ChatRepository
import app.chat.usecase.AcceptChat
import app.chat.usecase.DeleteChatMessage
import app.chat.usecase.GetAllChats
import app.chat.usecase.GetChat
import app.chat.usecase.GetChatWithMessages
import app.chat.usecase.GetMessageWithDeliveryInfo
import app.chat.usecase.LeaveChat
import app.chat.usecase.LoadMoreChats
import app.chat.usecase.LoadMoreMessages
import app.chat.usecase.MarkMessagesAsRead
import app.chat.usecase.MessageSorter
import app.chat.usecase.SetMessageExpiration
import app.chat.usecase.ToggleMessageReaction
import app.chat.usecase.ToggleSilenceChat
import app.chat.usecase.UpdateAllChatsFromServer
import app.chat.usecase.UpdateChatAndMessagesFromServer
import app.chat.usecase.UploadChatNewMediaItem
import app.chat.usecase.ValidateAndSendMessage
import app.common.base.BaseViewModel
import app.common.base.ViewModelInjector
import app.common.config.AppInstanceManager
import app.data.AccountManagerWrapper
import app.data.media.MediaAttachmentUploader
import app.data.repository.AccountsRepository
import app.groups.GroupRelationshipStore
import app.images.ImageProcessor
import app.images.UriAccessor
import app.navhost.NavHandler
import app.network.adapter.ApiResponseCallAdapterFactory
import app.preferences2.PreferencesManagerImpl
import app.session.SessionManager
import app.support2.CrashReporter
import app.support2.Logger
import app.usecase.accounts.GetRelationshipByAccountId
import app.usecase.accounts2.BlockAccount
import app.usecase.accounts2.ToggleBlockAccount
import app.usecase.accounts2.UnblockAccount
import appstate.AppStateManager
import buildinfo.AppBuildInfo
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.accounts.AccountsApi
import com.torletor.app.data.api.service.messages.MessagesApi
import com.torletor.app.data.api.service.report.ReportApi
import com.torletor.app.data.websocket.TruthWebSocket
import com.torletor.core.data.models.TorleTorUser
import config.PendingRequestsState
import data.report.ReportApiServiceImpl
import infobar.InfoBarManager
import infobar.InfoBarMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import relationships.UserRelationshipsCache
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import java.lang.reflect.Proxy

/**
 * The chat part's object graph for one signed-in account, as the DI component builds it: the
 * app's Retrofit/Moshi setup against the server stand-in, the chat repository with its use cases,
 * the info bar and navigation handler the ViewModels report through. Tests run under Robolectric;
 * [awaitUntil] lets the main looper run the ViewModels' coroutines while the server answers.
 */
class ChatRig(val server: StubServer, val username: String) {
    /**
     * The Robolectric application context, used by preferences, UriAccessor, AccountManager and
     * the string lookups in shownTexts.
     */
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings. Every component here and
     * the info bar collector run in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The stub server's URL, passed to every component built here that takes build info.
     */
    val buildInfo = AppBuildInfo(baseUrl = server.url)
    /**
     * Looked up by username; its id fills the session, the preferences and the user fetch.
     */
    val account = server.account(username)

    /**
     * Discards every log call.
     */
    val logger = object : Logger() {
        override fun warn(message: String, throwable: Throwable?) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
        override fun logWithLevel(tag: String, level: Int, message: String?) = Unit
        override fun logWithExtras(message: String, extras: Map<String, Any?>) = Unit
        override fun log(message: String) = Unit
    }

    /**
     * Records nothing; every method returns Unit.
     */
    private val crashReporter = object : CrashReporter {
        override fun setUserId(userId: String?) = Unit
        override fun recordException(throwable: Throwable) = Unit
        override fun setCustomKey(key: String, value: String) = Unit
        override fun log(message: String) = Unit
    }

    /**
     * One Moshi instance serves the converter, the ApiResponse call adapter, the websocket and the
     * account manager wrapper.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(getApiErrorAdapter)
        .add(DateTimeAdapter)
        .add(DurationAdapter)
        .add(EnumAdapterFactory)
        .build()

    /**
     * The stub server's token for this user, sent by the interceptor on every request and set on
     * the session in init.
     */
    private val token = server.tokenFor(username)
    /**
     * The call adapter factory lets API methods return ApiResponse, which the user fetch below
     * casts to Success.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(
            OkHttpClient.Builder()
                .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
                .build(),
        )
        .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * The account id is set here, before any later initializer reads the session.
     */
    val session = SessionManager(crashReporter, AnalyticsTracker(PendingRequestsState()), scope).also {
        it.accountId = account.id
    }
    /** The signed-in user, as the session loads it at sign-in. */
    val user: TorleTorUser = runBlocking {
        (retrofit.create(AccountsApi::class.java).getAccountById(account.id) as app.paging2.ApiResponse.Success).data
    }
    /**
     * This block runs after user has been fetched and before preferences and the TruthWebSocket
     * are constructed.
     */
    init {
        // Signed in: the session holds the token and the user, so the streaming socket connects.
        session.authToken = token
        session.setUser(user)
    }

    /**
     * Receives fixed flows holding this account's id and user rather than flows that follow the
     * session.
     */
    internal val preferences = PreferencesManagerImpl(
        context, scope, MutableStateFlow<String?>(account.id), MutableStateFlow<TorleTorUser?>(user), logger,
    )
    /**
     * A single cache shared by the accounts service, the accounts repository, the relationship use
     * case, toggleBlockAccount and every injected ViewModel.
     */
    val relationships = UserRelationshipsCache()
    val messagesApi = MessagesApiServiceImpl(retrofit.create(MessagesApi::class.java))
    /**
     * Backs the ImageProcessor instances used by the accounts service and the media compressor.
     */
    val instanceManager = AppInstanceManager(
        app.instance.InstanceServiceImpl(retrofit.create(com.torletor.app.data.api.service.instance.InstanceApi::class.java)), scope,
    )
    /**
     * Wraps the device AccountManager through Robolectric's AccountManager.get; it shares the
     * session and the relationships cache with the rest of the graph.
     */
    val accountsApi: AccountsApiService = AccountsApiServiceImpl(
        retrofit.create(AccountsApi::class.java),
        session,
        ImageProcessor(instanceManager),
        UriAccessor(context.contentResolver, context, buildInfo),
        AccountsMemoryCache(),
        relationships,
        AccountManagerWrapper(AccountManager.get(context), context, null, moshi, buildInfo),
        buildInfo,
        logger,
    )
    val reportService = ReportApiServiceImpl(retrofit.create(ReportApi::class.java))
    /**
     * The TruthWebSocket reads the same session, which by this point already holds the token and
     * the user.
     */
    val repository = ChatRepository(
        scope,
        TruthWebSocket(moshi, session, scope, buildInfo),
        messagesApi,
        app.data.media.MediaAttachmentUploaderImpl(
            retrofit.create(com.torletor.app.data.api.service.media.MediaApi::class.java), context.contentResolver,
        ),
        accountsApi,
        session,
        logger,
    )
    /**
     * Block and unblock both go through this repository, and toggleBlockAccount decides between
     * them using the shared cache.
     */
    val accountsRepository = AccountsRepository(accountsApi, relationships, scope)
    val blockAccount = BlockAccount(accountsRepository)
    val toggleBlockAccount = ToggleBlockAccount(relationships, blockAccount, UnblockAccount(accountsRepository))

    /**
     * Each use case wraps the same repository, so a ViewModel's calls and the socket's updates act
     * on one shared state.
     */
    val getChat = GetChat(repository)
    val getMessageWithDeliveryInfo = GetMessageWithDeliveryInfo(repository)
    /**
     * Also looks up relationships in the shared cache and orders messages with MessageSorter.
     */
    val getChatWithMessages = GetChatWithMessages(repository, GetRelationshipByAccountId(relationships), MessageSorter())
    val validateAndSendMessage = ValidateAndSendMessage(repository)
    val toggleMessageReaction = ToggleMessageReaction(repository)
    val deleteChatMessage = DeleteChatMessage(repository)
    val acceptChat = AcceptChat(repository)
    val leaveChat = LeaveChat(repository)
    val loadMoreMessages = LoadMoreMessages(repository)
    val markMessagesAsRead = MarkMessagesAsRead(repository)
    val updateChatAndMessagesFromServer = UpdateChatAndMessagesFromServer(repository)
    val uploadChatNewMediaItem = UploadChatNewMediaItem(repository)
    val toggleSilenceChat = ToggleSilenceChat(repository)
    val setMessageExpiration = SetMessageExpiration(repository)
    val getAllChats = GetAllChats(repository)
    val updateAllChatsFromServer = UpdateAllChatsFromServer(repository)
    val loadMoreChats = LoadMoreChats(repository)

    /**
     * The fourth argument comes from unusedInstance, an object built without running its
     * constructor.
     */
    val compressMultipleMediaItems = app.chat.usecase.CompressMultipleMediaItems(
        scope,
        app.chat.usecase.CompressMediaItem(
            context.contentResolver,
            UriAccessor(context.contentResolver, context, buildInfo),
            ImageProcessor(instanceManager),
            unusedInstance(),
            instanceManager,
        ),
    )

    /**
     * ViewModels report through these; the collector below reads infoBar, and inject hands
     * navHandler to each ViewModel.
     */
    val infoBar = InfoBarManager(scope)
    val navHandler = NavHandler(scope)

    /** What the info bar has shown, oldest first. */
    val shown = ArrayList<InfoBarMessage>()

    init {
        // Each non-null message is appended under the lock and then dismissed, so the next queued
        // one can be emitted. For example, two queued messages end up in shown in the order they
        // were queued. The collector runs on an IO thread, which is why shown is locked on both
        // sides.
        scope.launch { infoBar.messages.collect { m -> if (m != null) { synchronized(shown) { shown.add(m) }; infoBar.dismissCurrent() } } }
    }

    /** The texts the info bar has shown, oldest first (a resource as its string). */
    fun shownTexts(): List<String> = synchronized(shown) { shown.toList() }.map { m ->
        val bar = m as infobar.TruthInfoBarMessage
        // Uses the literal text when present, otherwise formats the resource with its argument,
        // otherwise records an empty entry.
        bar.text ?: bar.textResource?.let { r -> context.getString(r.resId, r.formatArg) } ?: ""
    }

    /** Gives [viewModel] the members the ViewModel factories inject after construction. */
    fun <T : BaseViewModel<*, *>> inject(viewModel: T): T = viewModel.also {
        // The cast fits the star-projected ViewModel to the setters' concrete type parameters.
        // Generics are erased, so the cast itself performs no check at runtime.
        @Suppress("UNCHECKED_CAST")
        val vm = it as BaseViewModel<app.common.base.UiState, app.common.base.ViewModelState>
        // These are the same instances the rig uses, so the ViewModel sees the same session, cache
        // and navigation as the repository.
        ViewModelInjector.setAccountsApiService(vm, accountsApi)
        ViewModelInjector.setUserRelationshipsCache(vm, relationships)
        ViewModelInjector.setPreferencesManager(vm, preferences)
        ViewModelInjector.setSessionManager(vm, session)
        ViewModelInjector.setNavHandlerField(vm, navHandler)
    }

    /** Runs the main looper until [condition] holds, failing after [timeoutMs]. */
    fun awaitUntil(what: String, timeoutMs: Long = 10_000, describe: () -> Any? = { null }, condition: () -> Boolean) {
        // The deadline is measured on the wall clock, not on the looper's clock.
        val end = System.currentTimeMillis() + timeoutMs
        // A condition that already holds skips the loop and only reaches the final idle.
        while (!condition()) {
            // The looper's clock follows the wall clock, so delays (debounce) on the main thread pass.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // The failure message carries describe's output and every info bar text shown so far.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for: $what; ${describe()}; info bar: ${shownTexts()}")
            // The sleep gives IO threads time to finish server calls before the next check.
            Thread.sleep(20)
        }
        // Runs whatever the final state change posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Cancels every coroutine launched in scope, including the info bar collector.
     */
    fun close() = scope.cancel()

    /**
     * Two ways to fill dependencies the tests' calls never reach.
     */
    companion object {
        /** Dependencies a test's calls never reach. */
        inline fun <reified T> unused(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
                error("not used here: ${m.name}")
            } as T

        /** An instance of a class a test's calls never reach, made without running its constructor. */
        inline fun <reified T> unusedInstance(): T {
            // Reflection reads the Unsafe singleton from its private field.
            val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
            val unsafe = field.get(null)
            // allocateInstance creates T without running any constructor, so its fields keep JVM
            // defaults such as null and zero.
            return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
        }
    }
}
