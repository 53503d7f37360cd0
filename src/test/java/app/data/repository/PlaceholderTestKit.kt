/*
 * Wires the placeholder stack for tests: a StubServer with one seeded account, a session signed in
 * as it, an in-memory Room store, and Retrofit services with the app's adapters. It also builds a
 * WorkManager whose factory creates the media pipeline's workers and a PlaceholderRepository over
 * all of these. Properties are built in declaration order, and the init block initializes
 * WorkManager before StatusWorkerManager and the data source are created. The workers read the
 * network and preferences only when they are created. online() swaps in a connected network for
 * workers created after it runs, and close() cancels work before the store, the scope and the
 * server go.
 */
package app.data.repository

import analytics.AnalyticsTracker
import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.common.config.AppInstanceManager
import app.data.datasource.PlaceholdersLocalDataSource
import app.data.placeholder.PlaceholderApiServiceImpl
import app.images.UriAccessor
import app.instance.InstanceService
import app.network.adapter.ApiResponseCallAdapterFactory
import app.rennenix.TruthRenneNix
import app.session.SessionManager
import app.support2.CrashReporter
import app.support2.Logger
import buildinfo.AppBuildInfo
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.placeholder.PlaceholderApi
import com.torletor.app.data.room.TruthLocalDatabase
import com.torletor.app.data.websocket.TruthWebSocket
import com.torletor.core.data.models.StatusVisibility
import com.torletor.core.data.models.TorleTorUser
import app.chat.model.NewStatusContent
import config.PendingRequestsState
import infobar.InfoBarController
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import network.NetworkObserverManager
import okhttp3.OkHttpClient
import com.torletor.app.common.push.PushNotificationRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import video.compression.MediaInfoReader
import workmanager.StatusWorkerManager
import com.torletor.app.features.timeline.galtanex.workmanager.CreateMediaPlaceholderWorker
import com.torletor.app.features.timeline.galtanex.workmanager.ImageCompressionWorker
import com.torletor.app.features.timeline.galtanex.workmanager.MediaUploadWorker
import com.torletor.app.features.timeline.galtanex.workmanager.PrerequisiteWorker
import com.torletor.app.features.timeline.galtanex.workmanager.VideoCompressionWorker
import app.accounts.service.AccountsMemoryCache
import app.status.StatusApi2
import app.status.StatusApiServiceImpl
import com.torletor.app.common.di.NetworkModule
import com.torletor.app.data.api.service.status.StatusApi

/**
 * The placeholder stack the composer's view models stand on, wired as the app wires it, against
 * the server stand-in, signed in as [username]: the Room store (in memory), the placeholder API
 * over the app's Retrofit/Moshi setup, and [PlaceholderRepository].
 */
class PlaceholderTestKit(username: String = "alice") : AutoCloseable {
    /**
     * Each kit creates its own server, stopped in close().
     */
    val server: StubServer = StubServer.create()
    /**
     * Cancelled in close(), which ends whatever the repository and session launched in it.
     */
    val scope = CoroutineScope(
        // The stand-ins of what these tests do not reach (the instance settings service) fail in
        // the app's background refreshes; those failures stay in this scope.
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> },
    )
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Seeded at construction; its id is used by the session, the user and the preferences.
     */
    val account = server.seedAccount(username, "password1")
    /**
     * Sent as a bearer token on every request of both Retrofit clients.
     */
    private val token = server.tokenFor(username)

    val logger = object : Logger() {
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

    /**
     * Builds a java.lang.reflect.Proxy for the interface T whose every method, Object's included,
     * throws IllegalStateException naming the method. It is public and inline so that tests can
     * call it with a reified type.
     */
    inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            error("not used here: ${m.name}")
        } as T

    val moshi: Moshi = Moshi.Builder().add(getApiErrorAdapter).add(DateTimeAdapter).add(DurationAdapter).add(EnumAdapterFactory).build()
    /**
     * Takes the Moshi as a parameter so the two services can differ. Each call also builds a new
     * OkHttpClient with the token interceptor.
     */
    private fun retrofit(moshi: Moshi) = Retrofit.Builder().baseUrl(server.url)
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
        .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
    /**
     * Uses the kit's Moshi, the one the repository's socket is also given.
     */
    val placeholderService = PlaceholderApiServiceImpl(retrofit(moshi).create(PlaceholderApi::class.java))
    /** Statuses as the app reads them (with the app's Moshi and its adapters). */
    val statusService: StatusApi2 = StatusApiServiceImpl(retrofit(NetworkModule.provideMoshi()).create(StatusApi::class.java), AccountsMemoryCache())
    val appBuildInfo = AppBuildInfo(baseUrl = server.url)
    /**
     * Avatars are empty strings; only the id and names come from the seeded account.
     */
    val user = TorleTorUser(id = account.id, username = username, acct = username, avatar = "", avatarStatic = "")
    /**
     * Unlike the publish test, this session also has its user set.
     */
    val session = SessionManager(crashReporter, AnalyticsTracker(PendingRequestsState()), scope).also {
        it.accountId = account.id
        it.authToken = token
        it.setUser(user)
    }
    val db: TruthLocalDatabase = Room.inMemoryDatabaseBuilder(context, TruthLocalDatabase::class.java).addTypeConverter(TruthRenneNix()).build()

    /**
     * Runs after the store and session exist and before StatusWorkerManager, since initialization
     * follows declaration order.
     */
    init {
        // The media pipeline's workers, built as the app's HiltWorkerFactory builds them.
        initWorkManager(context, Configuration.Builder().setWorkerFactory(PipelineWorkers()).build())
    }

    /**
     * Created only after WorkManager has been initialized in the init block.
     */
    val statusWorkerManager = StatusWorkerManager(context)
    val dataSource = PlaceholdersLocalDataSource(
        context, db, db.statusPlaceholderDao(), db.mediaPlaceholderDao(), db.pollDao(), logger, statusWorkerManager, context.contentResolver,
    )
    /**
     * Calls to the instance service throw through the proxy; their failures in background
     * refreshes are swallowed by the scope's handler.
     */
    val appInstanceManager = AppInstanceManager(unused<InstanceService>(), scope)
    /**
     * Its NetworkObserverManager is built here from the connectivity of the moment; online() does
     * not replace this one.
     */
    val repository = PlaceholderRepository(
        context.contentResolver, unused<InfoBarController>(), session, scope,
        NetworkObserverManager(context.getSystemService(ConnectivityManager::class.java)!!), dataSource, placeholderService,
        statusWorkerManager, TruthWebSocket(moshi, session, scope, appBuildInfo), PushNotificationRepository(),
        MediaInfoReader(context), appInstanceManager, UriAccessor(context.contentResolver, context, appBuildInfo),
    )

    /**
     * Lets the media pipeline run: the device is online (the test host's network has no
     * capabilities until given some). Storage must have room too (a test shadows StorageManager for
     * that, see PlaceholderRepositoryPublishTest.RoomyStorage).
     */
    fun online() {
        // Called after construction, so the capabilities are set on the same ConnectivityManager
        // the workers use.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
                org.robolectric.Shadows.shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            },
        )
        // Only workers created after this call see it; workers built earlier got their own from
        // connectivity.
        network = NetworkObserverManager(connectivity)
    }

    /** The network as the pipeline's prerequisites see it (online once [online] ran). */
    private var network: NetworkObserverManager? = null

    /**
     * An inner class, so each worker creation reads the kit's current network, preferences and
     * dataSource.
     */
    private inner class PipelineWorkers : androidx.work.WorkerFactory() {
        /**
         * A getter, so the system service is fetched on each access.
         */
        private val connectivity get() = context.getSystemService(ConnectivityManager::class.java)!!
        /**
         * Also a getter: every worker that asks gets a new UriAccessor.
         */
        private val uriAccessor get() = UriAccessor(context.contentResolver, context, appBuildInfo)

        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: androidx.work.WorkerParameters): androidx.work.ListenableWorker? =
            when (workerClassName) {
                // Uses the network from online() when it has run, and otherwise a new observer
                // built from connectivity as it stands.
                PrerequisiteWorker::class.java.name -> PrerequisiteWorker(
                    appContext, workerParameters, context.getSystemService(android.os.storage.StorageManager::class.java)!!,
                    network ?: NetworkObserverManager(connectivity), preferences, connectivity, uriAccessor, dataSource,
                )
                ImageCompressionWorker::class.java.name -> ImageCompressionWorker(
                    appContext, workerParameters, app.images.ImageProcessor(appInstanceManager), uriAccessor, context.contentResolver,
                    appBuildInfo, logger, dataSource,
                )
                VideoCompressionWorker::class.java.name -> VideoCompressionWorker(
                    appContext, workerParameters, video.compression.CompressVideo(context, appInstanceManager, appBuildInfo), appBuildInfo, logger, dataSource,
                )
                // The upload worker signs with the kit's session.
                MediaUploadWorker::class.java.name -> MediaUploadWorker(appContext, workerParameters, logger, session, appBuildInfo, dataSource)
                CreateMediaPlaceholderWorker::class.java.name -> CreateMediaPlaceholderWorker(appContext, workerParameters)
                else -> null
            }
    }

    /**
     * Lazy, so it is built on the first worker creation and not during construction.
     */
    private val preferences by lazy {
        app.preferences2.PreferencesManagerImpl(
            context, scope, kotlinx.coroutines.flow.MutableStateFlow<String?>(account.id), kotlinx.coroutines.flow.MutableStateFlow<TorleTorUser?>(null), logger,
        )
    }

    /**
     * Like the publish test's helper, but with no media descriptions and an optional schedule
     * time.
     */
    fun content(text: String, scheduledAt: org.joda.time.DateTime? = null) = NewStatusContent(
        editingStatusId = null, text = text, title = "", mediaDescriptions = emptyMap<String, String>(), poll = null,
        inReplyToId = null, quoteId = null, groupId = null, shareGroupTruthToFeed = null,
        visibility = StatusVisibility.PUBLIC, scheduledAt = scheduledAt, hidePredictionPositions = null,
    )

    companion object {
        /**
         * WorkManager for this test's application: the one a previous test in the same JVM set up
         * is dropped first (it belongs to that test's application).
         */
        fun initWorkManager(context: Context, configuration: Configuration) {
            // WorkManager keeps its instance in these static fields. WorkManager.initialize throws
            // IllegalStateException once one is set. Setting both fields to null lets each test's
            // application initialize its own.
            val impl = androidx.work.impl.WorkManagerImpl::class.java
            for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
                impl.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
            WorkManager.initialize(context, configuration)
            // FileProvider keeps the roots of the first application it served (its files folder);
            // each test has an application of its own.
            runCatching {
                // runCatching ignores the case where the field is missing or unreadable.
                val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null)
                // Clearing the map under its lock forces FileProvider to rebuild its roots from
                // the current application.
                synchronized(cache) { (cache as MutableMap<*, *>).clear() }
            }
        }
    }

    /**
     * The order matters: work is cancelled and given time to wind down before the database closes.
     * Only after that are the scope and the server stopped.
     */
    override fun close() {
        // Uploads still running stop here, before the store they write to closes (their files are
        // named by media id, which the next test's stand-in hands out again).
        runCatching { WorkManager.getInstance(context).cancelAllWork().result.get() }
        // A fixed 300 ms pause between cancelling the work and closing the database.
        Thread.sleep(300)
        db.close()
        scope.cancel()
        server.stop()
    }
}
