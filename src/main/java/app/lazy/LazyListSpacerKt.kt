/*
 * Adds a single lazy-list item holding an empty square Spacer whose side is the given number of
 * dp.
 */
package app.lazy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun LazyListScope.spacer(
    size: Float
): Unit = item {
    // animateItem is available because item provides a lazy item scope, so the gap animates with
    // list changes.
    Spacer(
        modifier = Modifier
            .size(
                size = size.dp
            )
            .animateItem()
    )
}
