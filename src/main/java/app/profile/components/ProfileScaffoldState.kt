/*
 * Holds a scroll offset as Compose float state, starting at 1, which callers can read and set
 * directly and which collapse() animates. A caller records an offset with setLastOffset, and
 * collapse then animates from the current value to the negative of that offset. Each animation
 * frame is written back into offsetState on the state's coroutine scope.
 * rememberProfileScaffoldState keeps one instance across recomposition and saved-state restore; it
 * saves only the offset and supplies the composition's coroutine scope again.
 */
package app.profile.components

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileScaffoldState private constructor(
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Stays 0 until setLastOffset is called, so a collapse before that animates to 0.
     */
    private var lastOffset = 0f
    private var offsetAnimatable = Animatable(1f)
    val offsetState: MutableFloatState = mutableFloatStateOf(1f)

    /**
     * Private and called only on restore, to start from a saved offset instead of 1.
     */
    private constructor(
        coroutineScope: CoroutineScope,
        scrollOffset: Float,
    ) : this(coroutineScope) {
        offsetState.floatValue = scrollOffset
    }

    internal val scrollOffset: Float
        get() = offsetState.value

    internal fun collapse() {
        animateScrollOffsetValue(-lastOffset)
    }

    internal fun setLastOffset(value: Float) {
        lastOffset = value
    }

    internal fun setScrollOffset(value: Float) {
        offsetState.floatValue = value
    }

    private fun animateScrollOffsetValue(targetValue: Float) {
        coroutineScope.launch {
            // Snapping first makes the animation start from the current offset, which
            // setScrollOffset may have changed, rather than from where the animatable last
            // stopped.
            offsetAnimatable.snapTo(offsetState.value)
            offsetAnimatable.animateTo(
                targetValue = targetValue,
                block = {
                    // Copy every animation frame into the scroll offset state
                    offsetState.floatValue = value
                }
            )
        }
    }

    companion object {
        @Composable
        fun rememberProfileScaffoldState(): ProfileScaffoldState {
            val coroutineScope = rememberCoroutineScope()
            // The saver is keyed on the scope so that restored states launch their animations in
            // the current composition's scope.
            val profileScaffoldStateSaver = remember(coroutineScope) {
                ProfileScaffoldStateSaver(coroutineScope)
            }
            return rememberSaveable(saver = profileScaffoldStateSaver) {
                ProfileScaffoldState(coroutineScope = coroutineScope)
            }
        }

        /**
         * Delegates to a listSaver whose restore reads the first element as a Number, so a saved
         * offset comes back as a Float whatever numeric type it was stored as.
         */
        class ProfileScaffoldStateSaver(
            coroutineScope: CoroutineScope,
        ) : Saver<ProfileScaffoldState, Any> {

            // Only the scroll offset is saved; the coroutine scope is supplied again on restore
            private val listSaver = listSaver<ProfileScaffoldState, Any>(
                save = {
                    listOf(it.scrollOffset)
                },
                restore = {
                    ProfileScaffoldState(coroutineScope, (it[0] as Number).toFloat())
                }
            )

            override fun restore(value: Any): ProfileScaffoldState? = listSaver.restore(value)
            override fun SaverScope.save(value: ProfileScaffoldState): Any? = with(listSaver) { save(value) }
        }
    }
}
