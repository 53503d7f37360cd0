/*
 * Holds the two text blocks that GroupCreatedBottomSheetContent passes into its action rows, each
 * a bold title above a lighter subtitle. Because they are vals in an object, each lambda is
 * created once and the same instance is passed on every recomposition, rather than a new lambda
 * per call. Both blocks use the same colour pair, styles and 4dp gap, so a change to one must be
 * copied to the other to keep the rows matching.
 */
package app.groups.report

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.colors.Colores
import app.theme2.AppTheme
import app.theme2.GrayPalette
import com.torletor.core.ui.common.components.basic.HeightSpacer

/**
 * Composable lambdas without captured state that are shared by
 * [GroupCreatedBottomSheetContent].
 */
internal object GroupCreatedSingletons {

    /**
     * Title and subtitle of the action that passes the group URL on.
     */
    val shareLinkButtonText: @Composable () -> Unit = {
        Column {
            // The title uses the same colour pair as the sheet heading, so the row titles and
            // heading stay in step across themes.
            Text(
                text = stringResource(R.string.share_group_link_title),
                color = Colores.themed(GrayPalette.gray50, GrayPalette.gray800),
                style = AppTheme.largeBoldTextStyle(MaterialTheme.typography)
            )
            // The 4dp gap matches the one between the sheet's heading and message.
            HeightSpacer(4.dp)
            Text(
                text = stringResource(R.string.share_group_link_subtitle),
                color = Colores.themed(GrayPalette.gray200, GrayPalette.gray300),
                style = AppTheme.mediumLightTextStyle(MaterialTheme.typography)
            )
        }
    }

    /**
     * Title and subtitle of the action that opens the group.
     */
    val viewGroupButtonText: @Composable () -> Unit = {
        Column {
            // Same layout as shareLinkButtonText, with only the string resources changed.
            Text(
                text = stringResource(R.string.view_group_title),
                color = Colores.themed(GrayPalette.gray50, GrayPalette.gray800),
                style = AppTheme.largeBoldTextStyle(MaterialTheme.typography)
            )
            HeightSpacer(4.dp)
            Text(
                text = stringResource(R.string.view_group_subtitle),
                color = Colores.themed(GrayPalette.gray200, GrayPalette.gray300),
                style = AppTheme.mediumLightTextStyle(MaterialTheme.typography)
            )
        }
    }
}
