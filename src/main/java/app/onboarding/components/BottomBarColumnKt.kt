/*
 * Lays out a bottom bar as a column: a thin divider on top, then the caller's content inside
 * padding, all kept above the navigation bar and the on-screen keyboard. The divider's height
 * follows the optional scroll state, so the line appears only while more content can still scroll
 * forward beneath the bar.
 */
package app.onboarding.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.torletor.core.ui.common.components.basic.DividerThickness

/**
 * Passing Color.Unspecified as backgroundColor leaves the bar with no background of its own. The
 * default padding is 16 dp on every side of the content.
 */
@Composable
fun BottomBarColumn(
    modifier: Modifier = Modifier,
    scrollState: ScrollState? = null,
    backgroundColor: Color = MaterialTheme.colors.surface,
    padding: PaddingValues = PaddingValues(16.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Divider height animates between 0 and 1 dp
    val dividerHeight by animateFloatAsState(
        targetValue = if (scrollState?.canScrollForward == true) 1F else 0F,
    )

    // The background is applied before the navigation-bar and keyboard insets, so its color also
    // fills the inset area while the children are pushed up above it.
    Column(
        modifier = modifier
            .then(
                if (backgroundColor == Color.Unspecified) {
                    Modifier
                } else {
                    Modifier.background(color = backgroundColor, shape = RectangleShape)
                }
            )
            .navigationBarsPadding()
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The divider shows while content is scrolled under the bar; a null scrollState counts as
        // nothing under it, so the divider collapses to 0 dp.
        DividerThickness(
            modifier = Modifier
                .height(dividerHeight.dp),
        )
        // Only this inner column carries the padding, so the divider above spans the full width
        // while the content is inset.
        Column(
            modifier = Modifier
                .padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content()
        }
    }
}
