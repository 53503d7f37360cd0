/*
 * Starts the profile's per-tab loaders as coroutines in the view model's scope and then waits for
 * them. A null tab selects all four loaders (truths, replies, media and likes), and a set tab
 * selects only its own loader. Every chosen loader is launched before any of them is awaited, so
 * they run concurrently.
 */
package com.torletor.app.features.profile

import app.api.deferred.ApiCalls
import com.torletor.app.extension.awaitSafely
import com.torletor.app.features.profile.tabs.UserProfileTabType
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.async

/** Loads activity tabs (truths/replies/media/likes). */
internal class ProfileDetailsLoader(
    private val tab: UserProfileTabType?,
    private val model: UserProfileViewModel,
    private val user: TorleTorUser,
) {
    suspend operator fun invoke(apiCalls: ApiCalls) {
        val truthsJob = if (tab == null || tab == UserProfileTabType.TRUTHS) {
            model.async { TruthsLoader(model, user)(this) }
        } else null
        val repliesJob = if (tab == null || tab == UserProfileTabType.REPLIES) {
            model.async { RepliesLoader(model, user)(this) }
        } else null
        val mediaJob = if (tab == null || tab == UserProfileTabType.MEDIA) {
            model.async { MediaLoader(model, user)(this) }
        } else null
        val likesJob = if (tab == null || tab == UserProfileTabType.LIKES) {
            model.async { LikesLoader(model, user)(this) }
        } else null
        // Waiting in this fixed order does not serialize the loads, because they were already
        // started. Tabs that were not chosen hold null jobs, which the safe call skips.
        truthsJob?.awaitSafely()
        repliesJob?.awaitSafely()
        mediaJob?.awaitSafely()
        likesJob?.awaitSafely()
    }
}
