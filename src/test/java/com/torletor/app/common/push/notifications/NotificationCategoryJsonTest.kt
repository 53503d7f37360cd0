package com.torletor.app.common.push.notifications

import com.squareup.moshi.Moshi
import com.torletor.app.common.di.NotificationCategoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The category key of a push message, read as the messaging service reads it (a quoted JSON
 * string through the app's adapter): known keys by their JSON names, a follow request as a
 * follow, and unknown or empty keys as Other, whose channel every unknown push goes to.
 */
class NotificationCategoryJsonTest {
    private val adapter = Moshi.Builder().add(NotificationCategoryAdapter).build()
        .adapter(NotificationCategory::class.java).lenient().nonNull()

    private fun read(key: String) = adapter.fromJson("\"$key\"")!!

    @Test
    fun pushCategoryKeysMapToTheirChannels() {
        assertEquals(NotificationCategory.Chat, read("chat"))
        assertEquals(NotificationCategory.GroupMention, read("group_mention"))
        assertEquals(NotificationCategory.TVReminder, read("tv_reminder"))
        assertEquals(NotificationCategory.Follow, read("follow_request"))
        assertEquals(NotificationCategory.Other, read("something_new"))
        assertEquals(NotificationCategory.Other, read(""))
        assertEquals("\"poll_vote\"", adapter.toJson(NotificationCategory.PollVote))
    }
}
