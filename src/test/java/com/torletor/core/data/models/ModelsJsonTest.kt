/*
 * Reads two models with a Moshi set up like the API client's: a RumbleVideo with nested asset
 * lists and quality strings, and a SportingEvent whose data type is chosen by its type key. Only
 * SportingEventJsonAdapter.FACTORY is added to the builder, so SportingEvent goes through that
 * factory while RumbleVideo needs nothing registered here.
 */
package com.torletor.core.data.models

import app.dispatch.ac.SportingEvent
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.predictions.SportingEventData
import com.torletor.core.data.models.predictions.SportingEventJsonAdapter
import com.torletor.core.data.models.rumble.RumbleVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Models read through their checked-in Moshi adapters, as the API client reads them. */
class ModelsJsonTest {
    private val moshi = Moshi.Builder().add(SportingEventJsonAdapter.FACTORY).build()

    @Test
    fun readsNestedVideoListsAndQualityNames() {
        // The key id-v fills idV, and there is no top-level height, so the read leaves height
        // null.
        val json = """{"duration":61,"id-v":"v2abc","id":7,"width":1280,
            "assets":{"thumb":[{"url":"https://t/1.jpg","quality":"small"}],
                      "video":[{"width":640,"url":"https://v/480.mp4","quality":"480p","height":360},
                               {"width":1280,"url":"https://v/720.mp4","quality":"720p","height":720}]}}"""

        val video = moshi.adapter(RumbleVideo::class.java).fromJson(json)!!

        assertEquals("v2abc", video.idV)
        assertEquals(1280, video.width)
        assertNull(video.height)
        assertEquals(listOf("https://t/1.jpg"), video.assets.thumb.map { it.url })
        // Quality strings such as 480p become enum constants with a leading underscore, because a
        // Kotlin identifier cannot start with a digit.
        assertEquals(listOf(VideoQuality._480p, VideoQuality._720p), video.assets.video.map { it.quality })
        // The last video entry is the 720p one, and its quality carries 720 as value.
        assertEquals(720, video.assets.video.last().quality.value)
    }

    @Test
    fun sportingEventWithDataBeforeTypeIsReparsedAndAbsentKeysTakeDefaults() {
        // "data" arrives before "type": the adapter buffers it and parses it once the type is known.
        val json = """{"data":{"inning":"Top 3","home_team":{"score":2}},"type":"mlb"}"""

        val event = moshi.adapter(SportingEvent::class.java).fromJson(json)!!

        assertEquals("mlb", event.type)
        val game = event.data as SportingEventData.BaseballGameData
        assertEquals("Top 3", game.inning)
        assertEquals(false, game.isLive) // absent "is_live" takes the constructor default
        assertEquals("", game.homeTeam?.name) // absent "name" takes GameTeam's default
        assertEquals(2, game.homeTeam?.score)
        // away_team is absent from the JSON, so awayTeam stays null and does not take a default
        // team.
        assertNull(game.awayTeam)
    }
}
