/*
 * Holds the icon content for a view-groups button as one shared lambda. It draws a forward arrow
 * that mirrors itself in right-to-left layouts.
 */
package app.compose.lambdas2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object NewsFollowHeaderSingletons {
    val viewGroupsButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = "View Groups",
        )
    }
}
