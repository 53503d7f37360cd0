/*
 * Updates carousel state for one avatar: updateUnseenCarousel calls setSeen(true) on the selected
 * avatar, then passes every list entry through applyUnseenCarouselSeenFlag, which returns a seen
 * copy for a profile or group avatar with the same id and leaves the others as they are.
 */
package com.torletor.app.features.timeline.feeds

import carousel.CarouselAvatar
import com.torletor.core.data.models.GroupCarouselAvatar
import com.torletor.core.data.models.ProfileCarouselAvatar
import kotlinx.coroutines.flow.update

internal fun CarouselAvatar.applyUnseenCarouselSeenFlag(target: CarouselAvatar): CarouselAvatar {
    return applyUnseenCarouselSeenFlagIfSameId(target)
}

private fun CarouselAvatar.applyUnseenCarouselSeenFlagIfSameId(target: CarouselAvatar): CarouselAvatar {
    return when {
        target.id == this.id && target is ProfileCarouselAvatar -> target.copy(seen = true)
        target.id == this.id && target is GroupCarouselAvatar -> target.copy(seen = true)
        else -> target
    }
}

internal fun FeedViewModel.updateUnseenCarousel(avatar: CarouselAvatar) {
    state.update { current ->
        current.selectedAvatar?.setSeen(true)
        val updatedAvatars = current.avatars.toMutableList().apply { replaceAll { currentAvatar -> avatar.applyUnseenCarouselSeenFlag(currentAvatar) } }
        // The same selectedAvatar reference is put back into the copied state.
        current.copy(avatars = updatedAvatars, selectedAvatar = current.selectedAvatar)
    }
}
