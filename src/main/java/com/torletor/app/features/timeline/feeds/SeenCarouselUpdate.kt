/*
 * Marks one avatar as seen in the view model's carousel list: updateSeenCarousel passes every list
 * entry through applySeenFlag, which returns a seen copy only for a profile or group avatar whose
 * id equals the given avatar's id and returns every other entry unchanged.
 */
package com.torletor.app.features.timeline.feeds

import carousel.CarouselAvatar
import com.torletor.core.data.models.GroupCarouselAvatar
import com.torletor.core.data.models.ProfileCarouselAvatar
import kotlinx.coroutines.flow.update

internal fun CarouselAvatar.applySeenFlag(target: CarouselAvatar): CarouselAvatar {
    return applySeenFlagIfSameId(target)
}

private fun CarouselAvatar.applySeenFlagIfSameId(target: CarouselAvatar): CarouselAvatar {
    return when {
        target.id == this.id && target is ProfileCarouselAvatar -> target.copy(seen = true)
        target.id == this.id && target is GroupCarouselAvatar -> target.copy(seen = true)
        else -> target
    }
}

internal fun FeedViewModel.updateSeenCarousel(avatar: CarouselAvatar) {
    state.update { current ->
        val updatedPages = current.avatars.toMutableList().apply { replaceAll { currentAvatar -> avatar.applySeenFlag(currentAvatar) } }
        current.copy(avatars = updatedPages)
    }
}
