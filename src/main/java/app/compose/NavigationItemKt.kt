/*
 * Builds one navigation row: a tinted icon, a one-line label and, optionally, an expand arrow, an
 * animated section below the row and a divider. The two public functions differ only in how they
 * turn their icon source into a Painter. Both resolve the label from a string resource and pass
 * everything to the private body composable. The body keeps a remembered expanded flag for each
 * row, and that flag drives both the arrow crossfade and the section's visibility.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.mediumLightTextStyle
import app.theme2.themedColor
import com.torletor.core.ui.common.components.basic.DividerThickness

/**
 * Chooses toggle or click behaviour on each composition from whether expandContent is null. When
 * expandContent is present, this row never calls onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun navigationItemBody(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    expandContent: (@Composable ColumnScope.() -> Unit)? = null,
    showDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Remembered at this call site, so each row keeps its own open or closed state across
    // recompositions and starts collapsed.
    val expanded = remember { mutableStateOf(false) }
    // Items with expandable content toggle their section instead of invoking onClick
    val interactionModifier = if (expandContent != null) {
        // Flips the current value instead of using the callback argument. Both give the same
        // result, since toggleable passes the negated value.
        Modifier.toggleable(value = expanded.value, onValueChange = { expanded.value = !expanded.value })
    } else {
        Modifier.clickable(onClick = onClick)
    }
    Column {
        // The caller's modifier is applied before the interaction modifier, so any padding it adds
        // lies outside the touch area. The 12dp vertical padding comes after it and lies inside,
        // making the touch area 24dp taller than the content.
        Row(
            modifier = modifier
                .then(interactionModifier)
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.Center) { content() }
            Spacer(Modifier.width(16.dp))
            val typography = MaterialTheme.typography
            Text(
                text = label,
                color = themedColor(GrayPalette.gray50, GrayPalette.gray800),
                style = typography.mediumLightTextStyle,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            if (expandContent != null) {
                // The weighted spacer takes whatever width is left after the unweighted children,
                // which pushes the arrow to the row's right edge.
                Spacer(modifier = Modifier.weight(1f))
                // The expand icon is not held to the minimum touch target size
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentEnforcement provides false
                ) {
                    // Keyed on expanded.value, so each toggle fades between the up and down arrows
                    // over 500 ms.
                    Crossfade(
                        targetState = expanded.value,
                        animationSpec = tween(500),
                        label = "Expand Icon animation"
                    ) { isExpanded ->
                        Icon(
                            imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                            contentDescription = null
                        )
                    }
                }
            }
        }
        if (expandContent != null) {
            // Placed in the outer Column after the Row, so the section opens under the whole row,
            // indented 8dp on each side.
            AnimatedVisibility(visible = expanded.value) {
                Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                    expandContent()
                }
            }
        }
        // Comes last, after any expanded section, so the divider separates the whole item, open or
        // closed, from the next one.
        if (showDivider) DividerThickness()
    }
}

@Composable
fun iconNavigationItemFromResource(
    modifier: Modifier = Modifier,
    iconRes: Int,
    labelRes: Int,
    showDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // No expandContent is passed, so rows built here take the clickable path and call onClick.
    navigationItemBody(
        content = { navigationIcon(painterResource(iconRes)) },
        modifier = modifier,
        label = stringResource(labelRes),
        showDivider = showDivider,
        onClick = onClick
    )
}

@Composable
fun iconNavigationItemFromVector(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    labelRes: Int,
    showDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // rememberVectorPainter keeps the painter for this imageVector across recompositions instead
    // of building a new one each time.
    navigationItemBody(
        content = { navigationIcon(rememberVectorPainter(imageVector)) },
        modifier = modifier,
        label = stringResource(labelRes),
        showDivider = showDivider,
        onClick = onClick
    )
}

/**
 * Draws a fixed 24dp by 24dp icon with no content description. themedColor picks the tint from a
 * warning and an error status color.
 */
@Composable
private fun navigationIcon(painter: Painter) {
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .height(24.dp)
            .width(24.dp),
        tint = themedColor(StatusPalette.warning, StatusPalette.error)
    )
}
