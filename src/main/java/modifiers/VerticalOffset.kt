package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import kotlin.math.roundToInt

/**
 * [modifier] moved [percent] of its own height up (negative) or down; it takes that much less (or
 * more) room, so what follows moves with it.
 */
fun verticalOffset(percent: Int, modifier: Modifier): Modifier = modifier.layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val offset = (placeable.height * percent / 100f).roundToInt()
    layout(placeable.width, (placeable.height + offset).coerceAtLeast(0)) {
        placeable.place(0, offset)
    }
}
