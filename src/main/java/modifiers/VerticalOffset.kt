package modifiers

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [modifier] moved [dp] up (negative) or down, without taking more room. */
fun verticalOffset(dp: Int, modifier: Modifier): Modifier = modifier.offset(y = dp.dp)
