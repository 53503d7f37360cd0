/*
 * Holds composable lambdas as properties of one object, so each is created once and the same
 * instance is handed out on every use. The pieces are filled into LeftAlignedTopAppBar's title,
 * content and actions slots by actionContent, and previewContent wraps that sample in AppTheme.
 * Only backButtonContent is public; the others are used just inside this object.
 */
package app.ui.basic

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.subtitleStyle
import app.theme2.titleStyle
import appbar.AppBarTitle
import buttons.BackButton
import buttons.InvisibleStyle
import buttons.SmallButton
import com.torletor.app.common.components.component.basic.LeftAlignedTopAppBar

object ComposableSingletonsLeftAlignedTopAppBarKt {

    // Default navigation icon of the app bar.
    val backButtonContent: @Composable RowScope.() -> Unit = {
        BackButton()
    }

    /**
     * Title slot showing AppBarTitle inset 16 dp on both left and right, with the same ColumnScope
     * receiver as titleSubtitleContent.
     */
    private val paddedTitleContent: @Composable ColumnScope.() -> Unit = {
        AppBarTitle(modifier = Modifier.padding(horizontal = 16.dp))
    }

    /**
     * Stacks the title above the subtitle, each styled from the current MaterialTheme typography
     * through titleStyle and subtitleStyle.
     */
    private val titleSubtitleContent: @Composable ColumnScope.() -> Unit = {
        Text("Title", style = MaterialTheme.typography.titleStyle)
        Text("Subtitle", style = MaterialTheme.typography.subtitleStyle)
    }

    /**
     * Passed as the bar's content slot and draws the same BackButton as backButtonContent.
     */
    private val trailingIconContent: @Composable RowScope.() -> Unit = {
        BackButton()
    }

    /**
     * Save text action drawn in InvisibleStyle in the actions row.
     */
    private val saveButtonContent: @Composable RowScope.() -> Unit = {
        SmallButton(text = "Save", style = InvisibleStyle, onClick = {})
    }

    // Sample app bar with title, back button and a save action.
    private val actionContent: @Composable () -> Unit = {
        LeftAlignedTopAppBar(
            titleSubtitleContent = titleSubtitleContent,
            content = trailingIconContent,
            actions = saveButtonContent,
        )
    }

    /**
     * Wraps the sample bar in AppTheme so it renders inside the app's theme.
     */
    private val previewContent: @Composable () -> Unit = {
        AppTheme(content = actionContent)
    }
}
