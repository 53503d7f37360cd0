/*
 * Bundles one avatar's fixed avatarStatic string, a reassignable currentIndex and an IntOffset
 * Animatable that starts at initialOffset.
 */
package app.discover

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.IntOffset

internal class AvatarState(avatarStatic: String, currentIndex: Int, initialOffset: IntOffset) {
    val avatarStatic: String = avatarStatic
    var currentIndex: Int = currentIndex
    val offsetAnimation = Animatable(
        initialOffset,
        IntOffset.VectorConverter,
        null,
    )
}
