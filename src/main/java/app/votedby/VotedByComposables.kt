/*
 * Holds the voted-by screen's composable lambdas as fixed values: a close button, a padded divider
 * for list items, and the navigation destination body.
 */
package app.votedby

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import buttons.CloseButton
import com.torletor.core.ui.common.components.basic.DividerThickness

internal object VotedByComposables {

    val rowLambda: @Composable () -> Unit = {
        CloseButton()
    }

    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        DividerThickness(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
    }

    /**
     * Ignores the back stack entry and shows VotedByScreen.Route; registerScreen uses it as the
     * route's content.
     */
    val bodyLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        VotedByScreen.Route()
    }
}
