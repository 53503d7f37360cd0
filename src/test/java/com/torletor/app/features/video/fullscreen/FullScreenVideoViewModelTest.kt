/*
 * Builds FullScreenVideoViewModel with a real AdImpressionManager on the kit's status API and
 * checks through the server's store which accounts saw a sponsored ad. The order is: give the
 * model ad data, track and wait for the server to record it, track again, clear the ad data, track
 * once more, then pause and expect exactly one viewer. Every read of ad.seenBy locks the server's
 * store.
 */
package com.torletor.app.features.video.fullscreen

import ads.AdImpressionManager
import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.chat.model.AdContext
import app.images.ImageProcessor
import app.images.UriAccessor
import com.torletor.app.data.api.service.ads.NativeVideoAdData
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.AdMetrics
import config.PendingRequestsState
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.sponsor
import timeline.TimelineTestKit

/**
 * A sponsored video watched fullscreen: the fullscreen player records the ad's
 * impression on the server once per screen, and no longer once the ad is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenVideoViewModelTest {
    private val kit = TimelineTestKit()
    private val settings = kit.settings

    @After
    fun tearDown() = kit.close()

    @Test
    fun adImpressionIsRecordedOnceThenNotAfterTheAdIsCleared() {
        kit.server.seedAccount("brand", "password2")
        val ad = kit.server.sponsor("brand", "Watch our clip")
        // The URI and image helpers are unused instances; only the ad manager and the tracker take
        // part.
        val vm = FullScreenVideoViewModel(
            SavedStateHandle(), TimelineTestKit.unused(UriAccessor::class.java), TimelineTestKit.unused(ImageProcessor::class.java),
            AdImpressionManager(kit.statusApi, settings.scope), AnalyticsTracker(PendingRequestsState()),
        )
        // The impression URL is the server's address plus the ad's impression id. The time
        // argument is set one day after now.
        val metrics = AdMetrics(kit.server.url + "api/v1/truth/ads/impressions/" + ad.impression, DateTime.now().plusDays(1), "Sponsored")
        vm.updateAdData(NativeVideoAdData(AdContext("fullscreen", 0, AdImpressionSource.entries.first()), metrics, null, null))

        vm.trackAdImpression()
        // The first call records asynchronously, so the test waits until the store shows a viewer.
        settings.awaitUntil("the impression") { synchronized(kit.server.store) { ad.seenBy.isNotEmpty() } }
        vm.trackAdImpression()
        vm.updateAdData(null)
        vm.trackAdImpression()
        // An impression that must not happen cannot be awaited. A fixed sleep gives any extra
        // request time to arrive.
        Thread.sleep(300)
        // A single entry, the signed-in account, means the repeat call and the call after clearing
        // added nothing.
        assertEquals(listOf(settings.account.id), synchronized(kit.server.store) { ad.seenBy.toList() })
    }
}
