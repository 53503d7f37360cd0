/*
 * Drives the repository's posting path with real collaborators: an in-memory Room store, Retrofit
 * over the StubServer, a session signed in as alice, and WorkManager with a factory that builds
 * the pipeline's workers. A picture file becomes a status placeholder plus a media placeholder.
 * The test then polls WorkManager until the steps tagged with the media id have finished, and
 * waits for the media row to reach Completed. Only after that does it publish, and it checks both
 * the server's stored status and the local placeholder. The order matters: WorkManager must be
 * initialized before StatusWorkerManager and the data source are built, and media must be complete
 * before publishing.
 */
package app.data.repository

import analytics.AnalyticsTracker
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.storage.StorageManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.chat.model.MediaPlaceholder
import app.chat.model.NewStatusContent
import app.common.config.AppInstanceManager
import app.data.datasource.PlaceholdersLocalDataSource
import app.data.placeholder.PlaceholderApiServiceImpl
import app.images.ImageProcessor
import app.images.UriAccessor
import app.instance.InstanceService
import app.network.adapter.ApiResponseCallAdapterFactory
import app.preferences2.PreferencesManagerImpl
import app.rennenix.TruthRenneNix
import app.session.SessionManager
import app.support2.CrashReporter
import app.support2.Logger
import app.support2.getOrNull
import buildinfo.AppBuildInfo
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.placeholder.PlaceholderApi
import com.torletor.app.data.room.TruthLocalDatabase
import com.torletor.app.data.websocket.TruthWebSocket
import com.torletor.app.features.timeline.galtanex.workmanager.CreateMediaPlaceholderWorker
import com.torletor.app.features.timeline.galtanex.workmanager.ImageCompressionWorker
import com.torletor.app.features.timeline.galtanex.workmanager.MediaUploadWorker
import com.torletor.app.features.timeline.galtanex.workmanager.PrerequisiteWorker
import com.torletor.app.features.timeline.galtanex.workmanager.VideoCompressionWorker
import com.torletor.core.data.models.MediaPlaceholderState
import com.torletor.core.data.models.StatusVisibility
import com.torletor.core.data.models.TorleTorUser
import config.PendingRequestsState
import infobar.InfoBarController
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.NetworkObserverManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStorageManager
import com.torletor.app.common.push.PushNotificationRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import video.compression.CompressVideo
import video.compression.MediaInfoReader
import workmanager.StatusWorkerManager

/**
 * Posting a truth, its data path: a truth with an image is composed into a placeholder, the image runs through
 * the WorkManager pipeline (prerequisites, compression, tus upload) against the server stand-in,
 * and publishing puts the truth with its image in the author's timeline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceholderRepositoryPublishTest.RoomyStorage::class])
class PlaceholderRepositoryPublishTest {
    /** A device with room to spare (the test host reports none). */
    @Implements(StorageManager::class)
    class RoomyStorage : ShadowStorageManager() {
        /**
         * 1L shl 32 is 4,294,967,296 bytes, reported for any volume.
         */
        @Implementation
        fun getAllocatableBytes(uuid: UUID): Long = 1L shl 32

        /**
         * Every path resolves to the default volume, so a lookup by path followed by
         * getAllocatableBytes gets the value above.
         */
        @Implementation
        fun getUuidForPath(path: File): UUID = StorageManager.UUID_DEFAULT
    }

    /**
     * JUnit makes a new instance for each test method, so every test gets its own server, stopped
     * in tearDown.
     */
    private val server = StubServer.create()
    private val scope = CoroutineScope(
        // The stand-ins of what these tests do not reach (the instance settings service) fail in
        // the app's background refreshes; those failures stay in this scope.
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> },
    )
    /**
     * The Robolectric application of the current test.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * lateinit because it is built only in setUp, after the assumption passes.
     */
    private lateinit var db: TruthLocalDatabase

    /**
     * Discards all output, so logging calls made by the code under test have no effect.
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

    /**
     * Builds a java.lang.reflect.Proxy for the interface T. Any call on it, including toString,
     * equals or hashCode, throws IllegalStateException naming the method. T must be an interface,
     * or newProxyInstance throws.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            error("not used here: ${m.name}")
        } as T

    /**
     * assumeTrue marks the test as skipped, not failed, when java.base does not open java.io to
     * this test's module.
     */
    @Before
    fun setUp() {
        // Robolectric closes content streams through FileDescriptor's private field, which the
        // JVM opens only with --add-opens java.base/java.io=ALL-UNNAMED (surefire's argLine).
        assumeTrue(
            "run with --add-opens java.base/java.io=ALL-UNNAMED",
            Any::class.java.module.isOpen("java.io", PlaceholderRepositoryPublishTest::class.java.module),
        )
        // An in-memory database, gone once closed, with TruthRenneNix registered as its type
        // converter.
        db = Room.inMemoryDatabaseBuilder(context, TruthLocalDatabase::class.java).addTypeConverter(TruthRenneNix()).build()
    }

    @After
    fun tearDown() {
        // Guards the case where the assumption skipped setUp before db was assigned.
        if (::db.isInitialized) db.close()
        // The scope is cancelled and the server stopped after the database closes, so background
        // work launched in the scope ends with the test.
        scope.cancel()
        server.stop()
    }

    @Test
    fun aTruthWithAnImageIsUploadedAndPublishedToTheAuthorsTimeline() = runBlocking {
        // The seeded account supplies the id that the session, the preferences and the assertions
        // all use.
        val alice = server.seedAccount("alice", "password1")
        val token = server.tokenFor("alice")
        val moshi = Moshi.Builder().add(getApiErrorAdapter).add(DateTimeAdapter).add(DurationAdapter).add(EnumAdapterFactory).build()
        // Every request carries alice's bearer token, so the server treats each call as hers.
        val http = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        // The placeholder API is built with the same Moshi adapters and the same error-wrapping
        // call adapter factory that the kit uses.
        val placeholderService = PlaceholderApiServiceImpl(
            Retrofit.Builder().baseUrl(server.url).client(http)
                .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build().create(PlaceholderApi::class.java),
        )
        // Points appBuildInfo at the same server as Retrofit.
        val appBuildInfo = AppBuildInfo(baseUrl = server.url)
        val session = SessionManager(crashReporter, AnalyticsTracker(PendingRequestsState()), scope)
        // The session is signed in by setting the account id and token; no user object is set,
        // unlike in the kit.
        session.accountId = alice.id
        session.authToken = token
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Online (the test host's network has no capabilities until given some).
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
        // Built after the capabilities are set, as the kit's online() also does.
        val network = NetworkObserverManager(connectivity)
        // Calls to the instance service throw through the proxy; the scope's handler swallows the
        // failures of refreshes launched there.
        val appInstanceManager = AppInstanceManager(unused<InstanceService>(), scope)
        val uriAccessor = UriAccessor(context.contentResolver, context, appBuildInfo)
        // lateinit because the factory below captures it before it can be built. The data source
        // needs StatusWorkerManager, which comes after WorkManager's initialization. The factory
        // reads it only when WorkManager creates a worker, by which time it is assigned. An
        // earlier read would throw UninitializedPropertyAccessException.
        lateinit var dataSource: PlaceholdersLocalDataSource
        // Preferences keyed to alice's id, with no user.
        val preferences = PreferencesManagerImpl(context, scope, MutableStateFlow<String?>(alice.id), MutableStateFlow<TorleTorUser?>(null), logger)

        // The app's HiltWorkerFactory builds the workers from their factories; here they are built
        // with the same dependencies directly.
        val factory = object : WorkerFactory() {
            // Matches the requested class name to a constructor. Returning null leaves any other
            // class to WorkManager's default reflection-based creation.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
                when (workerClassName) {
                    // The StorageManager here is answered by RoomyStorage, and connectivity has
                    // the internet capability set above.
                    PrerequisiteWorker::class.java.name -> PrerequisiteWorker(
                        appContext, workerParameters, context.getSystemService(StorageManager::class.java)!!, network, preferences,
                        connectivity, uriAccessor, dataSource,
                    )
                    ImageCompressionWorker::class.java.name -> ImageCompressionWorker(
                        appContext, workerParameters, ImageProcessor(appInstanceManager), uriAccessor, context.contentResolver,
                        appBuildInfo, logger, dataSource,
                    )
                    VideoCompressionWorker::class.java.name -> VideoCompressionWorker(
                        appContext, workerParameters, CompressVideo(context, appInstanceManager, appBuildInfo), appBuildInfo, logger, dataSource,
                    )
                    MediaUploadWorker::class.java.name -> MediaUploadWorker(appContext, workerParameters, logger, session, appBuildInfo, dataSource)
                    CreateMediaPlaceholderWorker::class.java.name -> CreateMediaPlaceholderWorker(appContext, workerParameters)
                    else -> null
                }
        }
        // Resets WorkManager's singleton and initializes it with this factory. This must come
        // before StatusWorkerManager is built and before any work is enqueued.
        PlaceholderTestKit.initWorkManager(context, Configuration.Builder().setWorkerFactory(factory).build())
        val statusWorkerManager = StatusWorkerManager(context)
        // Built last in this chain, which assigns the lateinit the factory reads.
        dataSource = PlaceholdersLocalDataSource(
            context, db, db.statusPlaceholderDao(), db.mediaPlaceholderDao(), db.pollDao(), logger, statusWorkerManager, context.contentResolver,
        )

        // The InfoBarController proxy throws if any method is called, so a call during this path
        // fails the test.
        val repository = PlaceholderRepository(
            context.contentResolver, unused<InfoBarController>(), session, scope, network, dataSource, placeholderService,
            statusWorkerManager, TruthWebSocket(moshi, session, scope, appBuildInfo), PushNotificationRepository(),
            MediaInfoReader(context), appInstanceManager, uriAccessor,
        )

        // A picked picture (a file the app may read).
        val picture = File(context.cacheDir, "picked.png").apply {
            // A 40 by 30 red bitmap written as PNG; the quality of 100 is ignored for the lossless
            // PNG format.
            outputStream().use { out ->
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                    .compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        }
        // added.id is the status placeholder's id, and added.result holds the new media
        // placeholder's id, which also tags its work.
        val added = repository.createMediaPlaceholder(null, alice.id, Uri.fromFile(picture))
        val statusPlaceholderId = checkNotNull(added.id)
        // The message includes the whole result, so a failure shows the error instead of only a
        // null.
        val mediaPlaceholderId = checkNotNull(added.result.getOrNull()) { "media placeholder: ${added.result}" }

        // The pipeline's three steps all ran and succeeded.
        val work = withTimeout(30_000) {
            var infos: List<WorkInfo>
            do {
                // WorkManager hands some steps to the main thread, which this test's thread is.
                shadowOf(Looper.getMainLooper()).idle()
                delay(100)
                // get() blocks on WorkManager's future; the tag is the media placeholder id.
                infos = WorkManager.getInstance(context).getWorkInfosByTag(mediaPlaceholderId).get()
            } while (infos.size < 3 || infos.any { !it.state.isFinished })
            infos
        }
        // The message lists every step's tags and state, so a failure shows which step did not
        // succeed.
        assertTrue(work.joinToString { "${it.tags} ${it.state}" }, work.all { it.state == WorkInfo.State.SUCCEEDED })
        val media = withTimeout(10_000) {
            // The safe call skips null emissions while the row is missing; the first Completed
            // emission ends the wait.
            repository.observeMediaPlaceholder(mediaPlaceholderId).first { it?.state == MediaPlaceholderState.Completed }
        }
        assertNotNull(media)

        // The description is keyed by the media placeholder id, which links the text to the
        // uploaded image.
        val result = repository.saveOrPublishStatusPlaceholder(
            statusPlaceholderId, alice.id, publish = true,
            content(text = "Hello from the composer", mediaDescriptions = mapOf(mediaPlaceholderId to "a red square")),
        )
        val published = checkNotNull(result.result.getOrNull()) { "publish: ${result.result}" }
        assertNotNull(published.statusId)

        // getValue throws NoSuchElementException if the server stored no status with the returned
        // id.
        val status = server.store.statuses.getValue(published.statusId!!)
        assertEquals(alice.id, status.account.id)
        assertEquals("Hello from the composer", status.text)
        // One media item whose description is the one passed in proves the image and its text
        // travelled together.
        assertEquals(listOf("a red square"), status.media.map { it.description })
        // Stored locally as published, so the upload badge and side sheet see it done.
        val local = checkNotNull(dataSource.getStatusPlaceholder(statusPlaceholderId))
        assertEquals(published.statusId, local.statusId)
        // single() throws unless the placeholder holds exactly one media item.
        assertTrue((local.content.media.single() as MediaPlaceholder).state == MediaPlaceholderState.Completed)
    }

    /**
     * A public post with only text and media descriptions, and with no poll, reply, quote, group
     * or schedule.
     */
    private fun content(text: String, mediaDescriptions: Map<String, String> = emptyMap()) = NewStatusContent(
        editingStatusId = null,
        text = text,
        title = "",
        mediaDescriptions = mediaDescriptions,
        poll = null,
        inReplyToId = null,
        quoteId = null,
        groupId = null,
        shareGroupTruthToFeed = null,
        visibility = StatusVisibility.PUBLIC,
        scheduledAt = null,
        hidePredictionPositions = null,
    )
}
