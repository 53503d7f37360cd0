package app.galtanex

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import app.data.repository.PlaceholderRepositoryPublishTest
import app.data.repository.PlaceholderTestKit
import app.placeholder.CountUserPlaceholders
import app.placeholder.DeleteMediaPlaceholder
import app.placeholder.DeleteStatusPlaceholder
import app.placeholder.EditStatusPlaceholder
import app.placeholder.GetEditStatus
import app.placeholder.GetStatusPlaceholderFlow
import app.placeholder.UpdateStatusPlaceholder
import app.placeholder.UploadPlaceholderMedia
import app.predictions.usecase.PredictionStatusesFlow
import app.usecase.groups.GetGroup
import app.usecase.groups.GetGroupRelationships
import app.valvolin.PredictionApi
import infobar.InfoBarManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sytato.PredictionsHolder

/**
 * Posting a truth with a picture: the picked image is attached at once (a media placeholder, then the
 * pipeline's checks, compression and tus upload), Post publishes, and the truth with its picture
 * is in the author's timeline on the stand-in; five pictures at once are refused with the limit's dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceholderRepositoryPublishTest.RoomyStorage::class])
class GaltaNexMediaTest {
    private lateinit var kit: PlaceholderTestKit

    @Before
    fun setUp() {
        // Robolectric closes content streams through FileDescriptor's private field (surefire's argLine opens it).
        assumeTrue(Any::class.java.module.isOpen("java.io", GaltaNexMediaTest::class.java.module))
        Dispatchers.setMain(Dispatchers.Unconfined)
        kit = PlaceholderTestKit()
        kit.online()
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        if (::kit.isInitialized) kit.close()
    }

    private inline fun <reified T> notReached(): T {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }

    private fun viewModel(): GaltaNexViewModel {
        val repository = kit.repository
        val predictions = kit.unused<PredictionApi>()
        return GaltaNexViewModel(
            SavedStateHandle(),
            kit.session,
            GaltaNexInteractors(
                notReached<GetGroup>(), notReached<GetGroupRelationships>(),
                GetStatusPlaceholderFlow(repository), UpdateStatusPlaceholder(repository), UploadPlaceholderMedia(repository),
                DeleteStatusPlaceholder(repository), EditStatusPlaceholder(repository), DeleteMediaPlaceholder(repository),
                GetEditStatus(repository), CountUserPlaceholders(repository), PredictionsHolder(predictions), PredictionStatusesFlow(predictions),
            ),
            kit.appInstanceManager,
            InfoBarManager(kit.scope),
            kit.statusService,
            kit.unused<app.search.SearchApiService>(),
        )
    }

    private suspend fun <T> await(what: String, check: () -> T?): T = withTimeoutOrNull(60_000) {
        var value: T?
        do {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            value = check()
            if (value == null) delay(100)
        } while (value == null)
        value!!
    } ?: throw AssertionError("timed out waiting for $what; server saw ${kit.server.recentRequests}; work " +
        androidx.work.WorkManager.getInstance(kit.context).getWorkInfosByTag(lastMedia ?: "-").get().map { "${it.tags} ${it.state} ${it.outputData}" } +
        "; media ${vm?.stateFlow?.value?.media}")

    private var lastMedia: String? = null
    private var vm: GaltaNexViewModel? = null

    private fun picture(name: String): Uri = Uri.fromFile(File(kit.context.cacheDir, name).apply {
        outputStream().use { out ->
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
    })

    /**
     * The placeholder sync that the user stream starts has read the server's list (as it has long
     * before anything is picked in the app); a list read before a picture was added and stored
     * after it would drop that picture here.
     */
    private suspend fun afterStartupSync() {
        await("the startup sync") { kit.server.recentRequests.firstOrNull { it.startsWith("GET /api/v1/placeholders/statuses ->") } }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); delay(100) }
    }

    @Test
    fun aTruthWithAPictureReachesTheAuthorsTimeline() = runBlocking {
        val vm = viewModel()
        afterStartupSync()
        vm.textFieldState.setTextAndPlaceCursorAtEnd("A blue square")
        vm.onMediaPicked(listOf(picture("blue.png")))
        this@GaltaNexMediaTest.vm = vm
        val item = await("the picture attached") { vm.uiState.value.mediaItems.singleOrNull() }
        lastMedia = item.id
        assertTrue(item.id.isNotEmpty())

        vm.onSubmitClicked()
        await("the composer to finish") { vm.uiState.value.takeIf { it.isFinished } }
        // Published now, or with the last upload when it was still running.
        val truth = await("the truth with its picture") {
            kit.server.store.statuses.values.singleOrNull { it.account.id == kit.account.id && it.media.isNotEmpty() }
        }
        assertEquals("A blue square", truth.text)
        assertEquals(listOf(item.id), truth.media.map { it.id })
    }

    @Test
    fun fivePicturesAreRefusedWithTheLimitsDialog() = runBlocking {
        val vm = viewModel()
        afterStartupSync()
        vm.onMediaPicked((1..5).map { picture("p$it.png") })
        assertTrue(vm.uiState.value.showMaxMediaDialog)
        vm.onDismissStateDialog()
        assertTrue(!vm.uiState.value.showMaxMediaDialog)
        // The batch is refused whole: two picked next are the truth's only pictures.
        vm.onMediaPicked((1..2).map { picture("q$it.png") })
        await("two pictures attached") { vm.uiState.value.mediaItems.takeIf { it.size == 2 } }
        assertTrue(!vm.uiState.value.showMaxMediaDialog)
    }
}
