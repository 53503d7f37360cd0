/*
 * Renders the sheet shown after a group is created: a centred heading and message, then two action
 * rows whose text blocks come from GroupCreatedSingletons. The first row dismisses the sheet and
 * hands a link built from groupUrl to ExternalLinks.shareText. The second dismisses the sheet and
 * navigates to the group through the NavHandler taken from LocalNavHandler. Both rows get the same
 * icon tint, computed once per composition.
 */
package app.groups.report

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.actions.BottomSheetActionRow
import app.colors.Colores
import app.icons.LinkIcon
import links.ExternalLinks
import app.navhost.NavHandler
import app.navigation.destinations.Destination
import locals.LocalNavHandler
import app.sheets.BottomSheetItemLayout
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import com.torletor.core.ui.common.components.basic.HeightSpacer

@Composable
fun GroupCreatedBottomSheetContent(
    modifier: Modifier = Modifier,
    groupId: String,
    groupUrl: String,
    onDismiss: () -> Unit
) {
    // The handler and context are read here, during composition, because the click lambdas run
    // later outside composition, where CompositionLocal values cannot be read.
    val IntentHandler = LocalNavHandler.current
    val context = LocalContext.current
    // One tint serves both row icons, so the two actions always match in colour.
    val iconTint = Colores.themed(StatusPalette.primary, StatusPalette.primaryDark)
    BottomSheetItemLayout(
        modifier,
        R.string.group_created_sheet_title,
        onDismiss = onDismiss
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.group_created_heading),
                color = Colores.themed(GrayPalette.gray50, GrayPalette.gray800),
                style = AppTheme.headlineTextStyle(MaterialTheme.typography)
            )
            HeightSpacer(4.dp)
            Text(
                text = stringResource(R.string.group_created_message),
                color = Colores.themed(GrayPalette.gray200, GrayPalette.gray300),
                style = AppTheme.mediumLightTextStyle(MaterialTheme.typography)
            )
        }
        HeightSpacer(8.dp)
        // The click lambda captures context and groupUrl from this composition, so it shares the
        // values current when the row was last composed.
        BottomSheetActionRow(
            null,
            GroupCreatedSingletons.shareLinkButtonText,
            { showFormattedToast(onDismiss, context, groupUrl) },
            null
        ) {
            renderVectorIcon(iconTint)
        }
        HeightSpacer(8.dp)
        BottomSheetActionRow(
            null,
            GroupCreatedSingletons.viewGroupButtonText,
            { dismissAndNavigate(onDismiss, IntentHandler, groupId) },
            null
        ) {
            renderStyledIcon(iconTint)
        }
        HeightSpacer(8.dp)
    }
}

/**
 * Called only from the share row's click handler, never during composition, so the Context must be
 * passed in.
 */
private fun showFormattedToast(
    onDismiss: () -> Unit,
    context: Context,
    groupUrl: String
) {
    // The sheet is dismissed before the share call, so it is already closing when the share is
    // started.
    onDismiss()
    val followersTabIndex = context.getString(R.string.url_group_open_format)
    // String.format puts groupUrl into the placeholder of the resource pattern; if the pattern has
    // no placeholder, groupUrl is silently left out of the shared text.
    val groupJoinUrl = String.format(followersTabIndex, groupUrl)
    ExternalLinks.shareText(context, groupJoinUrl)
}

/**
 * Fixed at 24dp so both row icons have the same size whatever the drawable's own dimensions.
 */
@Composable
private fun renderStyledIcon(color: Color) {
    val resizedIcon = Modifier.size(24.dp)

    Icon(
        painter = painterResource(R.drawable.ic_group),
        contentDescription = stringResource(R.string.action_icon_description),
        modifier = resizedIcon,
        tint = color
    )
}

/**
 * rememberVectorPainter keeps the painter for LinkIcon across recompositions instead of rebuilding
 * it each time.
 */
@Composable
private fun renderVectorIcon(color: Color) {
    val resizedIcon = Modifier.size(24.dp)

    Icon(
        painter = rememberVectorPainter(LinkIcon),
        contentDescription = stringResource(R.string.action_icon_description),
        modifier = resizedIcon,
        tint = color
    )
}

private fun dismissAndNavigate(
    onDismiss: () -> Unit,
    IntentHandler: NavHandler,
    groupId: String
) {
    // As with sharing, the sheet is dismissed first, then navigation is requested.
    onDismiss()
    IntentHandler.navigate(
        Destination.Group(groupId, false),
        null
    )
}
