/*
 * Shows content in a frame that shrinks as a top app bar scroll behavior collapses. An inner box
 * measures the content's full height into remembered dp state. After each composition, a side
 * effect sets that height, in negated pixels, as the scroll state's offset limit. The outer frame
 * is then sized to that height plus the current scroll offset and clips the rest.
 */
package app.scroll

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderScrollBehaviorBox(
    scrollBehavior: TopAppBarScrollBehavior,
    modifier: Modifier = Modifier,
    content: @Composable (BoxScope) -> Unit
) {
    val heightOffset = remember { mutableStateOf<Dp>(0.dp) }

    // Runs after every composition; onSizeChanged writes the state read here, which forces
    // recomposition, so the limit follows each new measurement.
    SideEffect {
        setHeightOffset(scrollBehavior, heightOffset)
    }

    val heightOffsetValue =
        readHeightOffset(heightOffset)

    // heightOffset is in pixels; dividing by the system density gives dp, e.g. -50 px at density 2
    // is -25 dp.
    val actualHeightDp =
        scrollBehavior.state.heightOffset /
                Resources.getSystem().displayMetrics.density

    // With 100 dp content and a -25 dp offset the frame is 75 dp; content sits bottom-aligned, so
    // clipping hides its top.
    val frameModifier = 
        modifier.height(
            (actualHeightDp + heightOffsetValue.value).dp
        ).clipToBounds()
    

    Box(
        modifier = frameModifier,
        contentAlignment = Alignment.BottomStart
    ) {

        // Unbounded wrapContentHeight lets content measure at full height inside a shorter frame,
        // so the stored height does not shrink while collapsing.
        val measurementModifier =
            Modifier.wrapContentHeight(
                Alignment.Bottom,
                true
            ).onSizeChanged(
                remember {
                    { size: IntSize ->
                        setHeightFromLayout(heightOffset, size)
                    }
                }
            )

        Box(
            modifier = measurementModifier,
            contentAlignment = Alignment.TopStart
        ) {
            content(this)
        }
    }
}

private fun readHeightOffset(heightOffset: MutableState<Dp>): Dp = heightOffset.value

private fun writeHeightOffset(heightOffset: MutableState<Dp>, value: Dp) {
    heightOffset.value = value
}

// Pushes the measured content height, in pixels, into the scroll state as a negative offset.
@OptIn(ExperimentalMaterial3Api::class)
private fun setHeightOffset(scrollBehavior: TopAppBarScrollBehavior, heightOffset: MutableState<Dp>) {
    val delta = readHeightOffset(heightOffset)
    val density = Resources.getSystem().displayMetrics.density
    // Example: 100 dp at density 2 gives a limit of -200 px.
    val newValue = -(delta.value * density)
    if (scrollBehavior.state.heightOffsetLimit != newValue) {
        scrollBehavior.state.heightOffsetLimit = newValue
    }
}

// Stores the measured content height, truncated to whole dp.
private fun setHeightFromLayout(heightOffset: MutableState<Dp>, size: IntSize) {
    val density = Resources.getSystem().displayMetrics.density
    // Example: 201 px at density 2 is 100.5, stored as 100 dp.
    val newHeight = (size.height / density).toInt().dp
    writeHeightOffset(heightOffset, newHeight)
}
