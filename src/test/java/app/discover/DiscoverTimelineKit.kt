package app.discover

import android.os.Looper
import app.actions.EngagementActions
import app.common.base.LegacyTimelineViewModel
import app.data.StatusCreatedEditedService
import app.usecase.status.GetStatusAndCacheRelationships
import app.usecase.status.VideoAttachmentRegistrar
import app.video.player.VideoPlayerManager
import com.torletor.app.data.websocket.TruthWebSocket
import org.robolectric.Shadows.shadowOf
import timeline.TimelineTestKit

/**
 * The timeline view models of the discover part (trending truths, a hashtag's timeline) over the
 * timeline's real repository ([timeline]) and the discover part's services ([kit]), signed in as
 * alice on one server stand-in.
 */
class DiscoverTimelineKit {
    val timeline = TimelineTestKit()
    val server get() = timeline.server
    val kit by lazy { DiscoverKit(server, "alice") }

    /** Never reached: the truths of these tests carry no video. */
    val videoManager: VideoPlayerManager = TimelineTestKit.unused(VideoPlayerManager::class.java)

    fun statusCreatedEdited() = StatusCreatedEditedService(
        timeline.settings.scope,
        TimelineTestKit.unused(GetStatusAndCacheRelationships::class.java),
        TruthWebSocket(timeline.moshi, timeline.settings.sessionManager, timeline.settings.scope, timeline.settings.buildInfo),
    )

    /** What the factory of a timeline ViewModel sets after construction (the members these jobs reach). */
    fun <VM : LegacyTimelineViewModel<*, *>> inject(vm: VM): VM {
        kit.rig.inject(vm)
        vm.baseInteractors = EngagementActions().apply { registerVideoAttachments = VideoAttachmentRegistrar(videoManager) }
        return vm
    }

    fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; server saw ${server.recentRequests}; info bar ${kit.rig.shownTexts()}")
            Thread.sleep(20)
        }
    }

    fun close() {
        kit.close()
        timeline.close()
    }
}
