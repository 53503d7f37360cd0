package ads

import app.chat.model.AdContext
import app.feed.items.AdResultItem
import com.torletor.app.data.api.service.ads.AdsApi
import com.torletor.core.data.models.AdImpressionSource
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.network.adapter.ApiResponseCallAdapterFactory
import stubs.server.sponsor
import timeline.TimelineTestKit

/**
 * The ads of the timelines: the ad queue fills from the server's sponsored truths of a
 * zone for the list positions the feed asks, and an ad's impression is reported once per scope.
 */
@RunWith(RobolectricTestRunner::class)
class AdsJobTest {
    private val kit = TimelineTestKit()
    private val settings = kit.settings

    private val adsApi: AdsApi = Retrofit.Builder()
        .baseUrl(kit.server.url)
        .client(OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${settings.token}").build()) }
            .build())
        .addCallAdapterFactory(ApiResponseCallAdapterFactory(kit.moshi, settings.logger))
        .addConverterFactory(MoshiConverterFactory.create(kit.moshi))
        .build()
        .create(AdsApi::class.java)

    @After
    fun stop() = kit.close()

    @Test
    fun adsFillTheAskedPositionsAndAnImpressionIsReportedOncePerScope() {
        kit.server.seedAccount("bob", "pw-bob-123")
        val ad = kit.server.sponsor("bob", "Sponsored by bob", zone = "feed")
        val queue = AdQueueManager(AdsServiceImpl(adsApi), kit.repository, settings.scope)

        // Position 40 lies beyond the 10 items of the list: it gets no ad.
        val placed = runBlocking { queue.fetchAdsForIndexes(listOf(3, 40), "feed", maxListSize = 10) }
        assertEquals(listOf(3), placed.map { it.first })
        assertTrue((placed.single().second as AdResultItem).status.content.contains("Sponsored by bob"))

        val impressions = AdImpressionManager(kit.statusApi, settings.scope)
        val context = AdContext("home", 3, AdImpressionSource.HOME_FEED)
        val url = kit.server.url + "api/v1/truth/ads/impressions/" + ad.impression
        impressions.sendImpression(context, url)
        impressions.sendImpression(context, url)
        settings.awaitUntil("the impression reaches the server") { synchronized(kit.server.store) { ad.seenBy.isNotEmpty() } }
        Thread.sleep(300)
        assertEquals(1, synchronized(kit.server.store) { ad.seenBy.size })

        // Another scope (another screen showing the same ad) reports it again.
        impressions.sendImpression(AdContext("profile", 0, AdImpressionSource.PROFILE), url)
        settings.awaitUntil("the second scope's impression") { synchronized(kit.server.store) { ad.seenBy.size == 2 } }
    }
}
