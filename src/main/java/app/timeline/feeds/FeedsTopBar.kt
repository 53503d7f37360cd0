/*
 * Builds the feeds screen's Material 3 top app bar. The title and navigation icon come from
 * FeedsTopBarSingletons. The actions row holds a white scroll-to-top icon button, followed by the
 * actions that FeedsTopBarSingletons contributes.
 */
package app.timeline.feeds

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.app.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedsTopBarContent(
    modifier: Modifier = Modifier,
) {
    // The resting and scrolled container colors are both the theme background, so the bar keeps
    // the same color when content scrolls beneath it.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colors.background,
        scrolledContainerColor = MaterialTheme.colors.background,
    )
    // The zero window insets keep the bar from adding system-bar padding of its own, and the -4 dp
    // offset moves the whole bar slightly upward.
    TopAppBar(
        title = FeedsTopBarSingletons.title,
        modifier = modifier.offset(y = (-4).dp),
        navigationIcon = FeedsTopBarSingletons.navigationIcon,
        actions = {
            IconButton(
                modifier = Modifier.Companion,
                onClick = { },
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black,
                )
            ) {
                // The Icon takes its tint from the button's black content color and sits on the
                // white container.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_upward),
                    contentDescription = stringResource(id = R.string.content_description_scroll_to_top),
                )
            }
            // The Truth+ button, after the scroll-to-top button.
            FeedsTopBarSingletons.actions(this)
        },
        colors = colors,
        windowInsets = WindowInsets(0,0,0,0),
    )
}
