/*
 * Shows a row of small user avatars that rotates. Every few seconds the front avatar slides off,
 * the others move forward one slot, and the one that left returns at the back. Each avatar has a
 * state object holding its slot index and an animated offset. A keyed effect loop changes the
 * slots and runs the animations, and SlidingAvatarStackMeasurePolicy reads the offsets when
 * placing children to set their position and draw order. A fading gradient is drawn over the row.
 */
package app.discover

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.contact.AnimationCurves
import app.ui.account.Size32
import app.ui.account.avatarWithBorder
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun SlidingAvatarStack(
    modifier: Modifier = Modifier,
    avatars: List<TorleTorUser>
) {
    // An empty list draws nothing and starts no animation loop.
    if (avatars.isEmpty()) return

    val density = LocalDensity.current
    val avatarSizePx = with(density) { 20.dp.toPx().roundToInt() }
    // This is a negative x target; the front avatar animates here as it leaves, a short way past
    // slot zero.
    val overlapPx = with(density) { -(14.dp.toPx().roundToInt()) }

    // The key is built from user ids only, so the states and the loop are reset only when the ids
    // or their order change.
    val avatarysString = remember(avatars) {
        avatars.joinToString(transform = { it.getAvatarText() })
    }

    val avatarStates = remember(avatarysString) {
        avatars.mapIndexed { index, user ->
            AvatarState(
                user.avatarStatic,
                currentIndex = index,
                IntOffset(index * avatarSizePx, 0)
            )
        }
    }

    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(avatarysString) {
        // Holds the list position of the avatar now in slot 0, which is the next one to slide out.
        var faddedIndex = 0

        //sliding animation
        delay(3000)
        while (true) {
            val removedAvatar = avatarStates.getOrNull(faddedIndex)

            //animate out the removed avatar
            removedAvatar?.offsetAnimation?.animateTo(
                IntOffset(x = overlapPx, 0),
                animationSpec = tween(durationMillis = 400, easing = AnimationCurves.curve)
            )

            //shift other avatars
            avatarStates.forEachIndexed { index, state ->
                val newIndex = state.currentIndex - 1
                // Slots rotate down by one, and slot 0 wraps to the last slot. For example, three
                // avatars in slots 0,1,2 move to 2,0,1, and faddedIndex becomes 1.
                state.currentIndex = if (newIndex < 0) avatarStates.size - 1 else newIndex
                if (newIndex == 0) {
                    faddedIndex = index
                }
            }

            //animate the other avatars into place
            for (state in avatarStates) {
                // Each animation is launched on its own so all avatars move together, and the
                // delay below waits out their 800ms. The removed avatar travels from its off-row
                // spot to the last slot.
                coroutineScope.launch {
                    val newOffset = IntOffset((state.currentIndex * avatarSizePx) , 0)
                    state.offsetAnimation.animateTo(
                        targetValue = newOffset,
                        animationSpec = tween(
                            durationMillis = 800,
                            easing = AnimationCurves.curve
                        )
                    )
                }
            }

            delay(800)
            delay(3000)
        }
    }

    Box(modifier = modifier) {
        // The policy takes avatarSizePx as its step and places each child from its state's offset,
        // drawing lower slots on top.
        Layout(
            content = {
                avatarStates.forEach { state ->
                    Box(
                        modifier = Modifier.border(width = 2.dp, color = MaterialTheme.colors.background, shape = CircleShape).padding(2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        avatarWithBorder(state.avatarStatic, size = Size32)
                    }
                }
            },
            measurePolicy = remember(avatarSizePx, avatarStates) { SlidingAvatarStackMeasurePolicy(avatarSizePx, avatarStates) }
        )
        // A gradient runs from the background color at 28% to transparent at 65%, sized to cover
        // the row.
        Box(modifier = Modifier.background(brush = Brush.verticalGradient(0.28f to MaterialTheme.colors.background, 0.65f to Color.Transparent)).matchParentSize())
    }
}

private fun TorleTorUser.getAvatarText(): CharSequence {
    return this.userId
}
