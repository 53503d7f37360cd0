/*
 * Builds public empty-state and success-state composables that all route through a private
 * EmptyState. EmptyState turns nullable texts, an icon and an action into optional slot lambdas,
 * and EmptyStateLayout stacks the slots that are present in a scrolling, padded column. Each
 * public overload fixes which slots can appear: PrimaryEmptyState has no icon, SuccessState always
 * supplies a title, a subtitle and a themed icon, and SecondaryEmptyState shows one text as the
 * subtitle under an icon. A slot is dropped when its text is null or blank or its icon is null, so
 * an empty string hides that part.
 */
package app.ui.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torletor.core.ui.common.components.basic.HeightSpacer
import buttons.AppButton
import buttons.InvisibleStyle
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.themedColor

/**
 * Shows a title and a button with no icon; fillMaxWidth is appended to the caller's modifier.
 */
@Composable
fun PrimaryEmptyState(
    actionText: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    arrangement: Arrangement.Vertical = Arrangement.Top,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    EmptyState(
        modifier = modifier.fillMaxWidth(),
        title = title,
        subtitle = subtitle,
        iconTheme = null,
        actionText = actionText,
        onActionClick = onActionClick,
        arrangement = arrangement,
        alignment = alignment,
        icon = null
    )
}

/**
 * Shows text only, with no icon and no action. Only this overload exposes typography, which styles
 * the subtitle, and fontScale, which EmptyStateLayout uses as the dp height of the gap between
 * title and subtitle; with the default 0f there is no added gap.
 */
@Composable
fun PrimaryEmptyState(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    typography: TextStyle = AppTheme.smallTextStyle(MaterialTheme.typography),
    fontScale: Float = 0f,
    arrangement: Arrangement.Vertical = Arrangement.Top,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    EmptyState(
        modifier = modifier.fillMaxWidth(),
        title = title,
        subtitle = subtitle,
        iconTheme = null,
        actionText = null,
        onActionClick = null,
        arrangement = arrangement,
        alignment = alignment,
        icon = null,
        fontScale = fontScale,
        typography = typography
    )
}

/**
 * Shows an icon, a title and a subtitle without a button; although the texts are non-null here, an
 * empty or blank title or subtitle is still dropped by the checks in EmptyState.
 */
@Composable
fun SuccessState(
    title: String,
    subtitle: String,
    icon: ImageVector,
    iconTheme: EmptyStateIconTheme,
    modifier: Modifier = Modifier,
    arrangement: Arrangement.Vertical = Arrangement.Top,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    EmptyState(
        icon = icon,
        iconTheme = iconTheme,
        title = title,
        subtitle = subtitle,
        actionText = null,
        onActionClick = null,
        modifier = modifier.fillMaxWidth(),
        arrangement = arrangement,
        alignment = alignment
    )
}

/**
 * Works like the overload above but adds a button; a blank actionText hides the button even when
 * onActionClick is given.
 */
@Composable
fun SuccessState(
    title: String,
    subtitle: String,
    icon: ImageVector,
    iconTheme: EmptyStateIconTheme,
    actionText: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    arrangement: Arrangement.Vertical = Arrangement.Top,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    EmptyState(
        icon = icon,
        iconTheme = iconTheme,
        title = title,
        subtitle = subtitle,
        actionText = actionText,
        onActionClick = onActionClick,
        modifier = modifier.fillMaxWidth(),
        arrangement = arrangement,
        alignment = alignment
    )
}

/**
 * Puts text in the subtitle slot, so it takes the subtitle color and the default small text style
 * rather than the title style. Unlike the other variants it does not append fillMaxWidth, and it
 * defaults to centered vertical arrangement.
 */
@Composable
fun SecondaryEmptyState(
    text: String,
    icon: ImageVector,
    iconTheme: EmptyStateIconTheme,
    modifier: Modifier = Modifier,
    arrangement: Arrangement.Vertical = Arrangement.Center,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    EmptyState(
        subtitle = text,
        iconTheme = iconTheme,
        title = null,
        actionText = null,
        onActionClick = null,
        modifier = modifier,
        arrangement = arrangement,
        alignment = alignment,
        icon = icon
    )
}

/**
 * Builds one lambda per slot, then passes EmptyStateLayout only those whose input is present. The
 * lambdas capture the parameters, so they render the same values the null and blank checks at the
 * end were made on.
 */
@Composable
private fun EmptyState(
    title: String?,
    subtitle: String?,
    icon: ImageVector?,
    iconTheme: EmptyStateIconTheme?,
    actionText: String?,
    onActionClick: (() -> Unit)?,
    fontScale: Float = 0f,
    modifier: Modifier,
    arrangement: Arrangement.Vertical,
    alignment: Alignment.Horizontal,
    typography: TextStyle = AppTheme.smallTextStyle(MaterialTheme.typography),
) {

    // The empty-string fallback is not reached, because a blank title never gets this slot. On the
    // light theme the title and subtitle take the palette's text roles (its gray600 and gray400 are
    // near-white steps, unreadable on the light background).
    val titleComposable: @Composable ColumnScope.() -> Unit = {
        Text(
            text = title ?: "",
            color = themedColor(GrayPalette.textOnLight, GrayPalette.titleDark),
            textAlign = TextAlign.Center,
            style = AppTheme.titleTextStyle(MaterialTheme.typography)
        )
    }

    val subtitleComposable: @Composable ColumnScope.() -> Unit = {
        Text(
            text = subtitle ?: "",
            color = themedColor(GrayPalette.textSecondaryLight, GrayPalette.subtitleDark),
            textAlign = TextAlign.Center,
            style = typography
        )
    }

    val actionComposable: @Composable ColumnScope.() -> Unit = {
        AppButton(
            text = actionText ?: "",
            style = InvisibleStyle,
            // Without a handler the button gets a no-op click action
            onClick = onActionClick ?: remember { {} }
        )
    }

    // Draws the circle and icon only when both icon and theme are given; every public overload
    // passes them together, either both set or, in PrimaryEmptyState, both null.
    val iconComposable: @Composable ColumnScope.() -> Unit = {
        if (icon != null && iconTheme != null) {
            // The 10.dp padding around the 32.dp icon gives a circle 52.dp across.
            Box(
                modifier = Modifier
                    .background(iconTheme.background(), CircleShape)
                    .padding(10.dp)
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = iconTheme.tint()
                )
            }
        }
    }

    // For example, a title of "" and a subtitle of "No items" leave the title slot null, so only
    // the subtitle, plus any icon or button, is laid out.
    EmptyStateLayout(
        title = if (title.isNullOrBlank()) null else titleComposable,
        subtitle = if (subtitle.isNullOrBlank()) null else subtitleComposable,
        icon = if (icon == null) null else iconComposable,
        action = if (actionText.isNullOrBlank()) null else actionComposable,
        arrangement = arrangement,
        alignment = alignment,
        modifier = modifier,
        fontScale = fontScale
    )
}

@Composable
private fun EmptyStateLayout(
    title: (@Composable ColumnScope.() -> Unit)?,
    subtitle: (@Composable ColumnScope.() -> Unit)?,
    icon: (@Composable ColumnScope.() -> Unit)?,
    action: (@Composable ColumnScope.() -> Unit)?,
    arrangement: Arrangement.Vertical,
    alignment: Alignment.Horizontal,
    modifier: Modifier = Modifier,
    fontScale: Float = 0f,
) {
    // verticalScroll comes before padding, so the 24.dp side padding and the 48.dp top and bottom
    // padding belong to the scrolled content and scroll with it.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 48.dp),
        verticalArrangement = arrangement,
        horizontalAlignment = alignment
    ) {

        if (icon != null) {
            icon()
            // The 16.dp gap follows the icon only when the icon slot exists, so without an icon
            // the first text starts right at the top padding.
            HeightSpacer(16.dp)
        }

        if (title != null) {
            title()
        }
        // This spacer is emitted even when the title or subtitle is missing, so a non-zero
        // fontScale still adds that many dp between the neighboring slots; at the default 0f its
        // height is 0.dp.
        HeightSpacer(fontScale.dp)
        if (subtitle != null) {
            subtitle()
        }
        if (action != null) {
            // The 16.dp gap above the button is added only together with the button, so a layout
            // without an action ends right after the subtitle.
            HeightSpacer(16.dp)
            action()
        }
    }
}
