/*
 * Builds a real VideoPlayerManager from SettingsTestKit's context, scope, preferences, session and
 * APIs. It registers StandardVideoItems with putVideoItem and opens
 * VideoSettingsBottomSheetViewModel by the item's id. The tests check the sheet's
 * uiState.videoItem and the kit's info-bar texts.
 */
package app.timeline.bottomsheet

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.chat.model.StandardVideoItem
import app.rumble.RumbleRepository
import app.tv.TvApiServiceImpl
import app.usersettings.SettingsTestKit
import app.video.player.AudioVolumeObserver
import app.video.player.PlayerViewRegistry
import app.video.player.VideoPlayerManager
import com.torletor.app.data.api.service.rumble.RumbleApi
import com.torletor.app.data.api.service.tv.TvApi
import com.torletor.core.data.models.VideoQuality
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.GetStreamForLiveTV
import usecase.GetStreamForRumble
import usecase.LiveTVPing
import usecase.VideoPlayerManagerInteractors

/**
 * A video's settings sheet in a timeline: the sheet opened for a video the player knows
 * shows that video and follows it as the player changes it; a video the player does not know
 * shows the generic error.
 */
@RunWith(RobolectricTestRunner::class)
class VideoSettingsSheetJobTest {
    private val kit = SettingsTestKit()
    private val tv = TvApiServiceImpl(kit.api(TvApi::class.java))
    private val rumble = RumbleRepository(kit.api(RumbleApi::class.java))
    /**
     * The TV and Rumble stream use cases, the ping and the volume observer all share kit.scope
     * with the player. The volume observer's Handler runs on the main looper.
     */
    private val player = VideoPlayerManager(
        kit.context, tv, rumble, kit.scope,
        VideoPlayerManagerInteractors(GetStreamForLiveTV(kit.scope, tv), GetStreamForRumble(kit.scope, rumble), LiveTVPing(tv, kit.scope)),
        kit.preferencesManager, AudioVolumeObserver(kit.context, Handler(Looper.getMainLooper()), kit.scope), PlayerViewRegistry(), kit.sessionManager,
    )

    /**
     * Releases the player first, then closes the kit whose context, scope and server the player
     * was built from.
     */
    @After
    fun tearDown() {
        player.release()
        kit.close()
    }

    /**
     * The id is stored Uri-encoded in SavedStateHandle. The first test's assertSame expects the
     * sheet to find the item under its raw id from this encoded value.
     */
    private fun sheet(videoItemId: String) = kit.inject(
        VideoSettingsBottomSheetViewModel(kit.infoBar, kit.sessionManager, kit.userRelationshipsCache, player,
            SavedStateHandle(mapOf("videoItemId" to Uri.encode(videoItemId))))
    )

    @Test
    fun sheetShowsTheVideoAndFollowsThePlayer() {
        // The id "media/1 2" contains a slash and a space, both of which Uri.encode changes, so
        // this id puts that encoding to work. The URL points at the kit's server.
        val video = StandardVideoItem("media/1 2", kit.server.url + "media/files/1.ts")
        player.putVideoItem(video.id, video)

        val vm = sheet(video.id)
        // Checks identity, not equality: the sheet must hold the exact object that was put into
        // the player.
        assertSame(video, vm.uiState.value.videoItem)

        // Same id and URL, only the quality set to the last VideoQuality entry. This makes it a
        // separate object, so the === check below proves the sheet switched to the new instance.
        val replaced = StandardVideoItem(video.id, video.videoUrl!!).apply { videoQuality = VideoQuality.entries.last() }
        player.putVideoItem(video.id, replaced)
        kit.awaitUntil("the replaced item") { vm.uiState.value.videoItem === replaced }
        // On this path no message reaches the info bar.
        assertEquals(emptyList<String>(), kit.infoBarTexts())
    }

    @Test
    fun unknownVideoShowsTheGenericError() {
        // "missing" was never put into the player, so videoItem is null straight away.
        val vm = sheet("missing")
        assertNull(vm.uiState.value.videoItem)
        // The error arrives after the view model is created, so the test waits for it before
        // checking the exact list of messages.
        kit.awaitUntil("the error") { kit.infoBarTexts().isNotEmpty() }
        assertEquals(listOf("Something went wrong. Please try again."), kit.infoBarTexts())
    }
}
